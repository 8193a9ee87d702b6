/*
 * Declares the binding for the vertical shop list row. It exposes thirteen views of that row and
 * four bindable variables: a ShopListInfo viewModel, a ShopListItemViewModel layoutViewModel, a
 * list of tag strings and an int shopTypeId. Subclasses implement the setters and the bind pass,
 * while the getters here return the held fields. Every static inflate and bind overload routes to
 * the list_solvebex_store_vertical_list layout, passing DataBindingUtil's default component when
 * none is given.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.ShopListItemViewModel;

public abstract class ListSolvebexStoreVerticalListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final FrameLayout detailBtnLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ConstraintLayout shopNameLayout;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView textAttribute;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Row data, set only through the subclass's setViewModel.
   */
  @Bindable
  protected ShopListInfo mViewModel;

  /**
   * Held apart from viewModel; getLayoutViewModel returns the same instance that was set.
   */
  @Bindable
  protected ShopListItemViewModel mLayoutViewModel;

  /**
   * May be null; getTagList returns the list as held, not a copy.
   */
  @Bindable
  protected List<String> mTagList;

  /**
   * A primitive, so it reads 0 until set and has no null state, unlike the other three variables.
   */
  @Bindable
  protected int mShopTypeId;

  /**
   * Views arrive in declared order, cast by the subclass from its bindings array, so the subclass
   * call must follow this parameter order exactly; the parent constructor runs before they are
   * stored.
   */
  protected ListSolvebexStoreVerticalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, ConstraintLayout contentLayout, TextView detailBtn,
      FrameLayout detailBtnLayout, TextView distanceText, ImageView favoriteIcon,
      ConstraintLayout rightPanel, ImageView shopImage, TextView shopName,
      ConstraintLayout shopNameLayout, LinearLayout tagContainer, TextView textAttribute,
      LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.contentLayout = contentLayout;
    this.detailBtn = detailBtn;
    this.detailBtnLayout = detailBtnLayout;
    this.distanceText = distanceText;
    this.favoriteIcon = favoriteIcon;
    this.rightPanel = rightPanel;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.shopNameLayout = shopNameLayout;
    this.tagContainer = tagContainer;
    this.textAttribute = textAttribute;
    this.textContainer = textContainer;
  }

  public abstract void setViewModel(@Nullable ShopListInfo viewModel);

  @Nullable
  public ShopListInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable ShopListItemViewModel layoutViewModel);

  @Nullable
  public ShopListItemViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setTagList(@Nullable List<String> tagList);

  @Nullable
  public List<String> getTagList() {
    return mTagList;
  }

  /**
   * Takes a plain int, so callers cannot clear it the way the nullable setters allow.
   */
  public abstract void setShopTypeId(int shopTypeId);

  public int getShopTypeId() {
    return mShopTypeId;
  }

  @NonNull
  public static ListSolvebexStoreVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row's root must match the view types the subclass casts, or inflation fails at the cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_vertical_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListSolvebexStoreVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the caller to attach the row, for example through a
    // RecyclerView adapter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_solvebex_store_vertical_list, null, false, component);
  }

  @NonNull
  public static ListSolvebexStoreVerticalListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for any custom binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSolvebexStoreVerticalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_solvebex_store_vertical_list.
    return (ListSolvebexStoreVerticalListBinding)bind(component, view, R.layout.list_solvebex_store_vertical_list);
  }
}
