/*
 * Declares the binding for the store area row, exposing its area TextView and the solvebexStore
 * FrameLayout and holding two AreaInfo variables, listener and viewModel. Subclasses supply the
 * setters, while the getters just return the held fields. Every static inflate and bind overload
 * ends in inflateInternal or bind with the list_solvebex_store_area layout, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.AreaInfo;

public abstract class ListSolvebexStoreAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final FrameLayout solvebexStore;

  /**
   * Set only through the subclass's setListener; getListener returns it as held.
   */
  @Bindable
  protected AreaInfo mListener;

  @Bindable
  protected AreaInfo mViewModel;

  /**
   * The parent constructor runs first, then the views chosen by the subclass are stored;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ListSolvebexStoreAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, FrameLayout solvebexStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.solvebexStore = solvebexStore;
  }

  public abstract void setListener(@Nullable AreaInfo listener);

  @Nullable
  public AreaInfo getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable AreaInfo viewModel);

  @Nullable
  public AreaInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListSolvebexStoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here must name the row that holds area and solvebexStore, or the view casts
    // fail.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_area, root, attachToRoot, component);
  }

  @NonNull
  public static ListSolvebexStoreAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_area, null, false, component);
  }

  @NonNull
  public static ListSolvebexStoreAreaBinding bind(@NonNull View view) {
    // Uses the default component, so any custom binding adapters come from DataBindingUtil's
    // global setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_solvebex_store_area. The result is cast to this type.
    return (ListSolvebexStoreAreaBinding)bind(component, view, R.layout.list_solvebex_store_area);
  }
}
