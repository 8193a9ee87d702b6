/*
 * Provides the six views of the list_search_history row layout and the SearchHistory entry that
 * row displays. Static factories inflate list_search_history, or bind an existing view, through
 * ViewDataBinding.inflateInternal or bind. The variants without a component use DataBindingUtil's
 * default component. Subclasses implement setViewModel, which stores the entry in mViewModel and
 * requests a redraw, and getViewModel returns the stored entry.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.SearchHistory;

public abstract class ListSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cell;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout otherCell;

  /**
   * Nullable search-history entry for this row. Updates should go through setViewModel, because
   * only that path schedules the views to be refreshed.
   */
  @Bindable
  protected SearchHistory mViewModel;

  /**
   * The subclass passes in views it has already located. _localFieldCount is forwarded to
   * ViewDataBinding as the count of observable fields being watched.
   */
  protected ListSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cell, TextView date, TextView delete, ConstraintLayout deleteLayout,
      ImageView image, FrameLayout otherCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.date = date;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.image = image;
    this.otherCell = otherCell;
  }

  public abstract void setViewModel(@Nullable SearchHistory viewModel);

  @Nullable
  public SearchHistory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the row is returned unattached, and root only informs its layout
    // params.
    return ViewDataBinding.<ListSearchHistoryBinding>inflateInternal(inflater, R.layout.list_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means LayoutInflater discards the root view's XML layout params.
    return ViewDataBinding.<ListSearchHistoryBinding>inflateInternal(inflater, R.layout.list_search_history, null, false, component);
  }

  public static ListSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_search_history.
    return (ListSearchHistoryBinding)bind(component, view, R.layout.list_search_history);
  }
}
