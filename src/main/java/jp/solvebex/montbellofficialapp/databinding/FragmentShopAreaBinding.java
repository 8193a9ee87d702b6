/*
 * Declares the typed binding for the fragment_shop_area layout. It exposes the header, list,
 * separator and top container views and holds three bindable references: a view model, a
 * RecyclerView adapter and a ShopAreaFragment. All static factories resolve to ViewDataBinding's
 * inflateInternal or bind with that layout id. The abstract setters are implemented by the
 * concrete subclass, which decides which of them trigger a rebind.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaFragment;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaViewModel;

public abstract class FragmentShopAreaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  /**
   * shopAreaTop is also the layout root; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout shopAreaTop;

  @Bindable
  protected ShopAreaViewModel mViewModel;

  @Bindable
  protected ShopAreaRecyclerViewAdapter mAdapter;

  /**
   * getFragment returns this as last set; it is null until setFragment is called.
   */
  @Bindable
  protected ShopAreaFragment mFragment;

  /**
   * separator accepts any View, so passing the views in the wrong order can still compile. Keep
   * the argument order matched to the field assignments below.
   */
  protected FragmentShopAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout header, RecyclerView recycler, View separator, ConstraintLayout shopAreaTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recycler = recycler;
    this.separator = separator;
    this.shopAreaTop = shopAreaTop;
  }

  public abstract void setViewModel(@Nullable ShopAreaViewModel viewModel);

  @Nullable
  public ShopAreaViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ShopAreaRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public ShopAreaFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller choose the binding component; the others pass
    // DataBindingUtil's default.
    return ViewDataBinding.<FragmentShopAreaBinding>inflateInternal(inflater, R.layout.fragment_shop_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is built standalone and the caller must attach
    // it.
    return ViewDataBinding.<FragmentShopAreaBinding>inflateInternal(inflater, R.layout.fragment_shop_area, null, false, component);
  }

  public static FragmentShopAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (FragmentShopAreaBinding)bind(component, view, R.layout.fragment_shop_area);
  }

  public abstract void setAdapter(@Nullable ShopAreaRecyclerViewAdapter adapter);

  public abstract void setFragment(@Nullable ShopAreaFragment fragment);
}
