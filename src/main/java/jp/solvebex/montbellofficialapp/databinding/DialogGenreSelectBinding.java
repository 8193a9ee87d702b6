/*
 * Holds the RecyclerView of the genre selection dialog together with a list adapter and a view
 * model, and offers static factories for R.layout.dialog_genre_select. In
 * DialogGenreSelectBindingImpl, setAdapter and setViewModel set the bindable fields, raise a dirty
 * flag and request a rebind. The pass then installs the adapter on genreList and pushes the
 * model's recordModels list to it. Until both are set, getAdapter and getViewModel return null.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModel;

/**
 * Holds the views of R.layout.dialog_genre_select, the genre filter dialog of the map search, with
 * its list adapter and view model; the concrete subclass does the binding.
 */
public abstract class DialogGenreSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView genreList;

  /**
   * The Impl hands this adapter to genreList when it has changed, or on the initial pass.
   */
  @Bindable
  protected DialogGenreSelectRecordAdapter mAdapter;

  /**
   * The Impl reads recordModels from this model and observes it. The dialog's click handlers call
   * it, and they do nothing while it is null.
   */
  @Bindable
  protected DialogGenreSelectViewModel mViewModel;

  protected DialogGenreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView genreList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view exposed. The dialog's other views stay private to the Impl.
    this.genreList = genreList;
  }

  /**
   * The Impl also notifies bindable property 2, the id that setVariable maps to the adapter.
   */
  public abstract void setAdapter(@Nullable DialogGenreSelectRecordAdapter adapter);

  @Nullable
  public DialogGenreSelectRecordAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The Impl notifies bindable property 15 and marks both the model and its list dirty for the
   * next pass.
   */
  public abstract void setViewModel(@Nullable DialogGenreSelectViewModel viewModel);

  @Nullable
  public DialogGenreSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the dialog view is not
    // added to it.
    return ViewDataBinding.<DialogGenreSelectBinding>inflateInternal(inflater, R.layout.dialog_genre_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the layout's root view are dropped.
    return ViewDataBinding.<DialogGenreSelectBinding>inflateInternal(inflater, R.layout.dialog_genre_select, null, false, component);
  }

  public static DialogGenreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenreSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from
    // R.layout.dialog_genre_select.
    return (DialogGenreSelectBinding)bind(component, view, R.layout.dialog_genre_select);
  }
}
