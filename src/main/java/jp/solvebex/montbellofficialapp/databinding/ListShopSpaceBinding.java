/*
 * Gives callers a typed binding for the list_shop_space layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_shop_space, and every bind overload ends in
 * ViewDataBinding's bind with that same layout id. The shorter forms only add DataBindingUtil's
 * default component, so a caller inflates or binds and then works with the root view.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Base type for the list_shop_space layout, the spacer row of the shop-area menu. It has no views
 * with ids and no variables.
 */
public abstract class ListShopSpaceBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks;
   * ListShopSpaceBindingImpl passes 0.
   */
  protected ListShopSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListShopSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShopSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ListShopSpaceBinding>inflateInternal(inflater, R.layout.list_shop_space, root, attachToRoot, component);
  }

  @NonNull
  public static ListShopSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShopSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the XML layout parameters of the spacer's root are not
    // applied until someone adds it to a parent.
    return ViewDataBinding.<ListShopSpaceBinding>inflateInternal(inflater, R.layout.list_shop_space, null, false, component);
  }

  public static ListShopSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListShopSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated list_shop_space layout for the cast to hold.
    return (ListShopSpaceBinding)bind(component, view, R.layout.list_shop_space);
  }
}
