/*
 * Declares the binding for a row showing an area and its store count. It exposes five views: the
 * base LinearLayout root, the check and next ImageViews, and the count and name TextViews. It also
 * holds one SearchShopForArea viewModel variable, set by the subclass and read back by
 * getViewModel. The inflate and bind overloads all route to the list_solvebex_store_count_for_area
 * layout, using the default component when none is given.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.SearchShopForArea;

public abstract class ListSolvebexStoreCountForAreaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout base;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  /**
   * Changed only through the subclass's setViewModel, which also schedules the rebind.
   */
  @Bindable
  protected SearchShopForArea mViewModel;

  /**
   * Views arrive in the order the subclass casts them from its bindings array; the parent
   * constructor runs before they are stored.
   */
  protected ListSolvebexStoreCountForAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout base, ImageView check, TextView count, TextView name,
      ImageView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.check = check;
    this.count = count;
    this.name = name;
    this.next = next;
  }

  public abstract void setViewModel(@Nullable SearchShopForArea viewModel);

  @Nullable
  public SearchShopForArea getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListSolvebexStoreCountForAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreCountForAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_count_for_area, root, attachToRoot, component);
  }

  @NonNull
  public static ListSolvebexStoreCountForAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreCountForAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_count_for_area, null, false, component);
  }

  @NonNull
  public static ListSolvebexStoreCountForAreaBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for any custom binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreCountForAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_solvebex_store_count_for_area.
    return (ListSolvebexStoreCountForAreaBinding)bind(component, view, R.layout.list_solvebex_store_count_for_area);
  }
}
