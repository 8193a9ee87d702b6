/*
 * Gives typed access to the fragment_city_select views: a border View, a header ConstraintLayout,
 * the recyclerCityList RecyclerView and a title TextView. It also holds two bindable values, a
 * CitySelectRecyclerViewAdapter and a CitySelectViewModel. Both are written only through abstract
 * setters, so a subclass can mark them changed and schedule a rebind. The getters return the last
 * value set, or null before that. The static factories inflate or attach to fragment_city_select,
 * and the non-deprecated ones pass the default binding component.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectViewModel;

public abstract class FragmentCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerCityList;

  @NonNull
  public final TextView title;

  @Bindable
  protected CitySelectRecyclerViewAdapter mAdapter;

  @Bindable
  protected CitySelectViewModel mViewModel;

  /**
   * The view fields are final, so only the adapter and the view model can change after
   * construction.
   */
  protected FragmentCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, ConstraintLayout header, RecyclerView recyclerCityList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.header = header;
    this.recyclerCityList = recyclerCityList;
    this.title = title;
  }

  /**
   * In FragmentCitySelectBindingImpl the adapter reaches recyclerCityList on the next binding
   * pass, not during this call.
   */
  public abstract void setAdapter(@Nullable CitySelectRecyclerViewAdapter adapter);

  @Nullable
  public CitySelectRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * In FragmentCitySelectBindingImpl a new view model also changes which record list LiveData is
   * observed.
   */
  public abstract void setViewModel(@Nullable CitySelectViewModel viewModel);

  @Nullable
  public CitySelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentCitySelectBinding>inflateInternal(inflater, R.layout.fragment_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added.
    return ViewDataBinding.<FragmentCitySelectBinding>inflateInternal(inflater, R.layout.fragment_city_select, null, false, component);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_city_select hierarchy.
    return (FragmentCitySelectBinding)bind(component, view, R.layout.fragment_city_select);
  }
}
