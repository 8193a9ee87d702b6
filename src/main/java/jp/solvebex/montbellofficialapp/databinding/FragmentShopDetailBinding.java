/*
 * Declares the typed binding for the fragment_shop_detail layout. It gives direct references to
 * the layout's views: text and image views, row containers, separators, a flexbox tag container
 * and the enclosing ScrollView. Its only bindable variable is a ShopDetailViewModel. The abstract
 * setViewModel is implemented by a concrete subclass, while getViewModel returns the stored
 * reference. The static factories all resolve to ViewDataBinding's inflateInternal or bind with
 * the fragment_shop_detail layout id.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailViewModel;

public abstract class FragmentShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attributeLayout;

  @NonNull
  public final ConstraintLayout contentsShopDetail;

  /**
   * distance is an ImageView, so it takes images, not text.
   */
  @NonNull
  public final ImageView distance;

  @NonNull
  public final LinearLayout favoriteArea;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  /**
   * friendTown1, friendTown1layout and friendTown1link are a TextView, a ConstraintLayout and an
   * ImageView. The 2 and 3 sets repeat the same three types, so code written for one set fits the
   * others.
   */
  @NonNull
  public final TextView friendTown1;

  @NonNull
  public final ConstraintLayout friendTown1layout;

  @NonNull
  public final ImageView friendTown1link;

  @NonNull
  public final TextView friendTown2;

  @NonNull
  public final ConstraintLayout friendTown2layout;

  @NonNull
  public final ImageView friendTown2link;

  @NonNull
  public final TextView friendTown3;

  @NonNull
  public final ConstraintLayout friendTown3layout;

  @NonNull
  public final ImageView friendTown3link;

  @NonNull
  public final LinearLayout holidayLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final TextView shopLink;

  @NonNull
  public final LinearLayout shopLinkLayout;

  /**
   * FlexboxLayout comes from the Google flexbox library, so this layout needs that library at
   * runtime.
   */
  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final TextView textMap;

  @NonNull
  public final TextView textPostAddress;

  @NonNull
  public final TextView textShopName;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Null until setViewModel runs; getViewModel returns exactly what was last stored here.
   */
  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * Thirty-one views follow in alphabetical order. Several share a type, such as the TextViews and
   * ConstraintLayouts, so swapping two of them still compiles but stores the wrong view; keep the
   * argument order matched to the assignments below.
   */
  protected FragmentShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attributeLayout, ConstraintLayout contentsShopDetail, ImageView distance,
      LinearLayout favoriteArea, ImageView favoriteIcon, TextView favoriteText,
      TextView friendTown1, ConstraintLayout friendTown1layout, ImageView friendTown1link,
      TextView friendTown2, ConstraintLayout friendTown2layout, ImageView friendTown2link,
      TextView friendTown3, ConstraintLayout friendTown3layout, ImageView friendTown3link,
      LinearLayout holidayLayout, ImageView image, ConstraintLayout notLoginTop,
      LinearLayout parkingLayout, ScrollView scrollView, View separator1, View separator3,
      TextView shopInfo, TextView shopLink, LinearLayout shopLinkLayout,
      FlexboxLayout tagContainer, LinearLayout telLayout, TextView textMap,
      TextView textPostAddress, TextView textShopName, LinearLayout timeLayout) {
    // _localFieldCount is passed through first, so the base class sizes its observer slots before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeLayout = attributeLayout;
    this.contentsShopDetail = contentsShopDetail;
    this.distance = distance;
    this.favoriteArea = favoriteArea;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.friendTown1 = friendTown1;
    this.friendTown1layout = friendTown1layout;
    this.friendTown1link = friendTown1link;
    this.friendTown2 = friendTown2;
    this.friendTown2layout = friendTown2layout;
    this.friendTown2link = friendTown2link;
    this.friendTown3 = friendTown3;
    this.friendTown3layout = friendTown3layout;
    this.friendTown3link = friendTown3link;
    this.holidayLayout = holidayLayout;
    this.image = image;
    this.notLoginTop = notLoginTop;
    this.parkingLayout = parkingLayout;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator3 = separator3;
    this.shopInfo = shopInfo;
    this.shopLink = shopLink;
    this.shopLinkLayout = shopLinkLayout;
    this.tagContainer = tagContainer;
    this.telLayout = telLayout;
    this.textMap = textMap;
    this.textPostAddress = textPostAddress;
    this.textShopName = textShopName;
    this.timeLayout = timeLayout;
  }

  /**
   * setViewModel is the only variable setter this layout declares.
   */
  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes an explicit binding component; the non-deprecated overloads
    // call it with the default.
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, null, false, component);
  }

  public static FragmentShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_shop_detail instead of inflating a new one,
    // and casts the result to this type.
    return (FragmentShopDetailBinding)bind(component, view, R.layout.fragment_shop_detail);
  }
}
