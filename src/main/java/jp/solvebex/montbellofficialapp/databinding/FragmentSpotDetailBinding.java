/*
 * Gives typed access to the views of the fragment_spot_detail layout and holds a
 * SpotDetailViewModel for the AndroidX data binding framework. Callers get an instance from one of
 * the static inflate or bind factories. Each factory hands the layout resource id to a
 * ViewDataBinding routine, which finds the views and passes them to the protected constructor. The
 * constructor stores each view in a public final field. Callers then supply the model through
 * setViewModel and can read it back with getViewModel.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel;

/**
 * The class is abstract because setViewModel has no body here, so the framework must create a
 * concrete subclass rather than this type.
 */
public abstract class FragmentSpotDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is final and set only in the constructor, so a binding keeps the same
   * views for its whole life.
   */
  @NonNull
  public final LinearLayout accessLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ConstraintLayout attributeLayout;

  @NonNull
  public final LinearLayout bikouLayout;

  @NonNull
  public final ConstraintLayout contentsShopDetail;

  @NonNull
  public final ImageView distance;

  @NonNull
  public final LinearLayout eventListContainer;

  @NonNull
  public final FrameLayout eventTitleFrame;

  @NonNull
  public final LinearLayout favoriteArea;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final LinearLayout friendAreaCardContainer;

  @NonNull
  public final LinearLayout friendAreaTitleLayout;

  @NonNull
  public final LinearLayout friendShopTitleLayout;

  @NonNull
  public final LinearLayout friendareaActivityListContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageGalleryLayout;

  @NonNull
  public final FrameLayout informationFrame;

  @NonNull
  public final RecyclerView nearFriendShopRecycler;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final TextView shopLink;

  @NonNull
  public final LinearLayout shopLinkLayout;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView textActivity;

  @NonNull
  public final TextView textActivityTitle;

  @NonNull
  public final TextView textFriendAreaName;

  @NonNull
  public final TextView textFriendAreaTitle;

  @NonNull
  public final TextView textFriendShopTitle;

  @NonNull
  public final TextView textInformationTitle;

  @NonNull
  public final TextView textMap;

  @NonNull
  public final TextView textShopName;

  @Bindable
  protected SpotDetailViewModel mViewModel;

  /**
   * The framework passes views in this parameter order. Any mismatch with the layout would put a
   * view into the wrong field. _localFieldCount tells the base class how many observed local
   * fields to track.
   */
  protected FragmentSpotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessLayout, LinearLayout addressLayout, ConstraintLayout attributeLayout,
      LinearLayout bikouLayout, ConstraintLayout contentsShopDetail, ImageView distance,
      LinearLayout eventListContainer, FrameLayout eventTitleFrame, LinearLayout favoriteArea,
      ImageView favoriteIcon, TextView favoriteText, LinearLayout friendAreaCardContainer,
      LinearLayout friendAreaTitleLayout, LinearLayout friendShopTitleLayout,
      LinearLayout friendareaActivityListContainer, ImageView image,
      LinearLayout imageGalleryLayout, FrameLayout informationFrame,
      RecyclerView nearFriendShopRecycler, ConstraintLayout notLoginTop, LinearLayout parkingLayout,
      LinearLayout phoneLayout, RecyclerView recyclerViewGallery, ScrollView scrollView,
      TextView shopInfo, TextView shopLink, LinearLayout shopLinkLayout, LinearLayout siteLayout,
      FlexboxLayout tagContainer, TextView textActivity, TextView textActivityTitle,
      TextView textFriendAreaName, TextView textFriendAreaTitle, TextView textFriendShopTitle,
      TextView textInformationTitle, TextView textMap, TextView textShopName) {
    // Java requires the super call first. The base class records the root view before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessLayout = accessLayout;
    this.addressLayout = addressLayout;
    this.attributeLayout = attributeLayout;
    this.bikouLayout = bikouLayout;
    this.contentsShopDetail = contentsShopDetail;
    this.distance = distance;
    this.eventListContainer = eventListContainer;
    this.eventTitleFrame = eventTitleFrame;
    this.favoriteArea = favoriteArea;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.friendAreaCardContainer = friendAreaCardContainer;
    this.friendAreaTitleLayout = friendAreaTitleLayout;
    this.friendShopTitleLayout = friendShopTitleLayout;
    this.friendareaActivityListContainer = friendareaActivityListContainer;
    this.image = image;
    this.imageGalleryLayout = imageGalleryLayout;
    this.informationFrame = informationFrame;
    this.nearFriendShopRecycler = nearFriendShopRecycler;
    this.notLoginTop = notLoginTop;
    this.parkingLayout = parkingLayout;
    this.phoneLayout = phoneLayout;
    this.recyclerViewGallery = recyclerViewGallery;
    this.scrollView = scrollView;
    this.shopInfo = shopInfo;
    this.shopLink = shopLink;
    this.shopLinkLayout = shopLinkLayout;
    this.siteLayout = siteLayout;
    this.tagContainer = tagContainer;
    this.textActivity = textActivity;
    this.textActivityTitle = textActivityTitle;
    this.textFriendAreaName = textFriendAreaName;
    this.textFriendAreaTitle = textFriendAreaTitle;
    this.textFriendShopTitle = textFriendShopTitle;
    this.textInformationTitle = textInformationTitle;
    this.textMap = textMap;
    this.textShopName = textShopName;
  }

  /**
   * There is no body here, so each subclass decides how the model is stored and rebound.
   * getViewModel reads mViewModel, so an implementation must assign that field for the getter to
   * see the new model.
   */
  public abstract void setViewModel(@Nullable SpotDetailViewModel viewModel);

  @Nullable
  public SpotDetailViewModel getViewModel() {
    // Returns null if no model has been set yet, or if null was passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. If root is null,
    // LayoutInflater ignores attachToRoot, and no parent layout params are applied.
    return ViewDataBinding.<FragmentSpotDetailBinding>inflateInternal(inflater, R.layout.fragment_spot_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the root view gets no layout params from a parent until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentSpotDetailBinding>inflateInternal(inflater, R.layout.fragment_spot_detail, null, false, component);
  }

  public static FragmentSpotDetailBinding bind(@NonNull View view) {
    // Use this on a view that was already inflated from fragment_spot_detail, such as the root
    // handed to a fragment's onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. It only holds when
    // the view is the root of fragment_spot_detail.
    return (FragmentSpotDetailBinding)bind(component, view, R.layout.fragment_spot_detail);
  }
}
