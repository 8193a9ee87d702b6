/*
 * Declares the typed binding for the fragment_search_history layout. It exposes the header and
 * list views found in the inflated hierarchy and holds a bindable view model and list adapter.
 * Every static factory funnels into ViewDataBinding's inflateInternal or bind with that one layout
 * id, so the object returned is always the concrete subclass. Setting the view model or adapter
 * goes through the abstract setters, which the subclass implements to schedule a rebind; the
 * getters here only return the last stored reference.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerSearchHistory;

  /**
   * Protected so the subclass setter can store it; getViewModel returns it unchanged, and it is
   * null until a view model is set.
   */
  @Bindable
  protected SearchHistoryViewModel mViewModel;

  @Bindable
  protected SearchHistoryRecordAdapter mAdapter;

  /**
   * The subclass passes in views it has already located, and _localFieldCount tells the base class
   * how many observable slots to reserve for change tracking.
   */
  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, RecyclerView recyclerSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerSearchHistory = recyclerSearchHistory;
  }

  public abstract void setViewModel(@Nullable SearchHistoryViewModel viewModel);

  @Nullable
  public SearchHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SearchHistoryRecordAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is built standalone, with no layout params taken
    // from a container, and is not attached anywhere.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, null, false, component);
  }

  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
  }

  public abstract void setAdapter(@Nullable SearchHistoryRecordAdapter adapter);
}
