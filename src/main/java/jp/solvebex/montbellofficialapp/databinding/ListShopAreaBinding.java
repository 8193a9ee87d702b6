/*
 * Exposes the ImageView of list_shop_area that carries an id as the image field. It also keeps the
 * ShopArea row that ListShopAreaBindingImpl binds into the other views. All inflate and bind
 * overloads resolve against R.layout.list_shop_area, using DataBindingUtil's default component
 * unless one is passed.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.ShopArea;

/**
 * Base type for the list_shop_area layout, one menu row of the shop-area menu. It holds one
 * ShopArea variable; the row's icon is set from code.
 */
public abstract class ListShopAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The row last passed to setViewModel. It is null before the first call.
   */
  @Bindable
  protected ShopArea mViewModel;

  /**
   * image is the only view with an id and arrives from slot 4 of the mapped array.
   */
  protected ListShopAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable ShopArea viewModel);

  @Nullable
  public ShopArea getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListShopAreaBinding>inflateInternal(inflater, R.layout.list_shop_area, root, attachToRoot, component);
  }

  @NonNull
  public static ListShopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListShopAreaBinding>inflateInternal(inflater, R.layout.list_shop_area, null, false, component);
  }

  public static ListShopAreaBinding bind(@NonNull View view) {
    // Expects the root of an inflated list_shop_area view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListShopAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListShopAreaBinding)bind(component, view, R.layout.list_shop_area);
  }
}
