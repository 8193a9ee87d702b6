/*
 * Typed view holder for the fragment_montbellstore layout: one public final field for each exposed
 * view, plus six bindable variables, which are four RecyclerView adapters, a
 * SolvebexStoreViewModel and an int mode. The static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the concrete subclass and passes the located views to the
 * protected constructor in a fixed parameter order. Values are pushed in through the abstract
 * setters that the subclass implements; the getters here only return the last stored value. No
 * binding logic lives in this class.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreAreaRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStorePrefectureListRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreShopDetailListRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel;
import jp.solvebex.montbellofficialapp.util.TransparentFrameLayout;

import slidinguppanel.SlidingUpPanelLayout;

/**
 * The constructor is protected, so instances come from a subclass, normally obtained through
 * inflate or bind rather than new.
 */
public abstract class FragmentMontbellstoreBinding extends ViewDataBinding {

  /**
   * Each public view field is final and annotated non-null; the constructor assigns it once from
   * the parameter of the same name, and it keeps pointing at that view for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.ImageView accordionMenu;

  @NonNull
  public final android.widget.LinearLayout activityFilterLayout;

  @NonNull
  public final android.widget.TextView allPrefectureCaption;

  @NonNull
  public final android.widget.TextView applyButton;

  @NonNull
  public final android.widget.FrameLayout areaClose;

  /**
   * areaList, prefectureRecycler and searchResultList are RecyclerViews; this class never calls
   * setAdapter on them, even though it stores adapter variables further down.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView areaList;

  /**
   * Typed as plain View, like helpScrim, leftSpacer, mapOverlay, mask and progressBack, so only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View areaSeparator;

  @NonNull
  public final android.widget.ScrollView areaShopList;

  @NonNull
  public final android.widget.FrameLayout arrowLayout;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.LinearLayout buttonColumn;

  /**
   * The ImageView fields carry no click handling from this class; any listener has to be attached
   * by whoever holds the binding.
   */
  @NonNull
  public final android.widget.ImageView carouselButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout carouselLayout;

  /**
   * A ViewPager, so its setAdapter takes a PagerAdapter, not one of the RecyclerView adapters held
   * below.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager carouselViewPager;

  @NonNull
  public final android.widget.FrameLayout cityContents;

  @NonNull
  public final android.widget.TextView clearFilterButton;

  /**
   * A Material Components FloatingActionButton, so show and hide calls are available directly on
   * this field.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton compassButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentsHistory;

  @NonNull
  public final android.widget.TextView coutionText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout coutionTextCloseButtonContainer;

  /**
   * The only EditText among these views; its text is whatever was typed, possibly empty, as
   * nothing here filters or validates it.
   */
  @NonNull
  public final android.widget.EditText editSearch;

  @NonNull
  public final android.widget.ImageView favoriteButton;

  @NonNull
  public final android.widget.ImageView filterButton;

  @NonNull
  public final android.widget.ImageView filterButtonCarousel;

  @NonNull
  public final android.widget.LinearLayout filterButtonContainer;

  @NonNull
  public final android.widget.ImageView filterCloseIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterSlider;

  @NonNull
  public final android.widget.TextView filterTitleActivity;

  @NonNull
  public final android.widget.TextView filterTitleFriendShop;

  @NonNull
  public final android.widget.TextView filterTitleHiLight;

  @NonNull
  public final android.widget.TextView filterTitleSolvebexStore;

  /**
   * One of four FlexboxLayout containers; a FlexboxLayout wraps children onto a new line when a
   * row is full, and this class adds no children to any of them.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxActivity;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxFriendShop;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxHiLight;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxSolvebexStore;

  @NonNull
  public final android.widget.TextView freeWordCancel;

  @NonNull
  public final android.widget.TextView friendShopButton;

  @NonNull
  public final android.widget.LinearLayout friendShopFilterLayout;

  @NonNull
  public final android.widget.ImageView genreCheck;

  /**
   * guideSlider, handle and header are ConstraintLayouts, so children inside them are positioned
   * by constraints rather than by order.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout guideSlider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout handle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout header;

  @NonNull
  public final android.widget.TextView headerPromptText;

  @NonNull
  public final android.widget.LinearLayout helpContainer;

  @NonNull
  public final android.widget.LinearLayout helpDialog;

  @NonNull
  public final android.widget.ImageView helpIcon;

  @NonNull
  public final android.widget.TextView helpMessage;

  @NonNull
  public final android.view.View helpScrim;

  @NonNull
  public final android.widget.TextView helpTitle;

  @NonNull
  public final android.widget.TextView hiLightButton;

  @NonNull
  public final android.widget.LinearLayout hiLightFilterLayout;

  @NonNull
  public final android.widget.TextView historySearchBack;

  @NonNull
  public final android.view.View leftSpacer;

  @NonNull
  public final android.widget.ImageView listToCarouselButton;

  @NonNull
  public final android.view.View mapOverlay;

  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.widget.TextView solvebexStoreButton;

  @NonNull
  public final android.widget.LinearLayout solvebexStoreFilterLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout solvebexStoreMapLayout;

  /**
   * Out of alphabetical order, and the constructor parameter sits in the same place between
   * solvebexStoreMapLayout and playerType1Line; a subclass must pass arguments in exactly that
   * order, because neighbours share types and a swap would still compile.
   */
  @NonNull
  public final jp.solvebex.montbellofficialapp.util.TransparentFrameLayout operationPanel;

  @NonNull
  public final android.widget.TextView playerType1Line;

  @NonNull
  public final android.widget.TextView playerType2Line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView prefectureRecycler;

  /**
   * A ProgressBar inside the layout; progressBack and progressLayout are separate fields, so
   * hiding one does not hide the others.
   */
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.view.View progressBack;

  @NonNull
  public final android.widget.FrameLayout progressLayout;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the outermost edge of the views
   * it references, so other views can be constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier rightAnchor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchAreaPrefecture;

  /**
   * The only android.widget.Button among these views; the other clickable-looking fields are
   * TextView or ImageView.
   */
  @NonNull
  public final android.widget.Button searchBtn;

  @NonNull
  public final android.widget.ImageView searchIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResultList;

  @NonNull
  public final android.widget.TextView selectedArea;

  @NonNull
  public final android.widget.FrameLayout shopAreaDetail;

  @NonNull
  public final android.widget.TextView shopAreaNearSearch;

  @NonNull
  public final android.widget.TextView shopAreaNearSearchCarousel;

  @NonNull
  public final android.widget.TextView shopAreaSearchArea;

  @NonNull
  public final android.widget.LinearLayout shopAreaSearchAreaLayout;

  @NonNull
  public final android.widget.TextView shopGenreSearch;

  @NonNull
  public final android.widget.LinearLayout shopGenreSearchLayout;

  /**
   * Typed as slidinguppanel.SlidingUpPanelLayout, so that class's own methods are reachable
   * without a cast.
   */
  @NonNull
  public final slidinguppanel.SlidingUpPanelLayout slideLayout;

  @NonNull
  public final android.widget.ImageView textClearBtn;

  @Bindable
  protected SolvebexStoreAreaRecyclerViewAdapter mAdapterArea;

  @Bindable
  protected CitySelectRecyclerViewAdapter mAdapterPrefectureShopCount;

  @Bindable
  protected SolvebexStorePrefectureListRecyclerViewAdapter mAdapterShopCount;

  @Bindable
  protected SolvebexStoreShopDetailListRecyclerViewAdapter mAdapterShopList;

  @Bindable
  protected SolvebexStoreViewModel mViewModel;

  /**
   * A primitive int, so it has no unset state: before setFromMode runs the getter returns 0, which
   * cannot be told apart from an explicit 0.
   */
  @Bindable
  protected int mFromMode;

  protected FragmentMontbellstoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accordionMenu, LinearLayout activityFilterLayout,
      TextView allPrefectureCaption, TextView applyButton, FrameLayout areaClose, RecyclerView areaList, View areaSeparator,
      ScrollView areaShopList, FrameLayout arrowLayout, ImageView backIcon,
      LinearLayout buttonColumn, ImageView carouselButton, ConstraintLayout carouselLayout,
      ViewPager carouselViewPager, FrameLayout cityContents, TextView clearFilterButton,
      FloatingActionButton compassButton, ConstraintLayout contentsHistory, TextView coutionText,
      ConstraintLayout coutionTextCloseButtonContainer, EditText editSearch,
      ImageView favoriteButton, ImageView filterButton, ImageView filterButtonCarousel,
      LinearLayout filterButtonContainer, ImageView filterCloseIcon,
      ConstraintLayout filterSlider, TextView filterTitleActivity, TextView filterTitleFriendShop,
      TextView filterTitleHiLight, TextView filterTitleSolvebexStore,
      FlexboxLayout flexboxActivity, FlexboxLayout flexboxFriendShop, FlexboxLayout flexboxHiLight,
      FlexboxLayout flexboxSolvebexStore, TextView freeWordCancel, TextView friendShopButton,
      LinearLayout friendShopFilterLayout, ImageView genreCheck, ConstraintLayout guideSlider,
      ConstraintLayout handle, ConstraintLayout header, TextView headerPromptText,
      LinearLayout helpContainer, LinearLayout helpDialog, ImageView helpIcon,
      TextView helpMessage, View helpScrim, TextView helpTitle, TextView hiLightButton,
      LinearLayout hiLightFilterLayout, TextView historySearchBack, View leftSpacer,
      ImageView listToCarouselButton, View mapOverlay, View mask, TextView solvebexStoreButton,
      LinearLayout solvebexStoreFilterLayout, ConstraintLayout solvebexStoreMapLayout,
      TransparentFrameLayout operationPanel, TextView playerType1Line, TextView playerType2Line,
      RecyclerView prefectureRecycler, ProgressBar progress, View progressBack,
      FrameLayout progressLayout,
      Barrier rightAnchor, ConstraintLayout searchAreaPrefecture, Button searchBtn,
      ImageView searchIcon, RecyclerView searchResultList, TextView selectedArea,
      FrameLayout shopAreaDetail, TextView shopAreaNearSearch,
      TextView shopAreaNearSearchCarousel, TextView shopAreaSearchArea,
      LinearLayout shopAreaSearchAreaLayout, TextView shopGenreSearch,
      LinearLayout shopGenreSearchLayout, SlidingUpPanelLayout slideLayout,
      ImageView textClearBtn) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields, and Java requires
    // this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionMenu = accordionMenu;
    this.activityFilterLayout = activityFilterLayout;
    this.allPrefectureCaption = allPrefectureCaption;
    this.applyButton = applyButton;
    this.areaClose = areaClose;
    this.areaList = areaList;
    this.areaSeparator = areaSeparator;
    this.areaShopList = areaShopList;
    this.arrowLayout = arrowLayout;
    this.backIcon = backIcon;
    this.buttonColumn = buttonColumn;
    this.carouselButton = carouselButton;
    this.carouselLayout = carouselLayout;
    this.carouselViewPager = carouselViewPager;
    this.cityContents = cityContents;
    this.clearFilterButton = clearFilterButton;
    this.compassButton = compassButton;
    this.contentsHistory = contentsHistory;
    this.coutionText = coutionText;
    this.coutionTextCloseButtonContainer = coutionTextCloseButtonContainer;
    this.editSearch = editSearch;
    this.favoriteButton = favoriteButton;
    this.filterButton = filterButton;
    this.filterButtonCarousel = filterButtonCarousel;
    this.filterButtonContainer = filterButtonContainer;
    this.filterCloseIcon = filterCloseIcon;
    this.filterSlider = filterSlider;
    this.filterTitleActivity = filterTitleActivity;
    this.filterTitleFriendShop = filterTitleFriendShop;
    this.filterTitleHiLight = filterTitleHiLight;
    this.filterTitleSolvebexStore = filterTitleSolvebexStore;
    this.flexboxActivity = flexboxActivity;
    this.flexboxFriendShop = flexboxFriendShop;
    this.flexboxHiLight = flexboxHiLight;
    this.flexboxSolvebexStore = flexboxSolvebexStore;
    this.freeWordCancel = freeWordCancel;
    this.friendShopButton = friendShopButton;
    this.friendShopFilterLayout = friendShopFilterLayout;
    this.genreCheck = genreCheck;
    this.guideSlider = guideSlider;
    this.handle = handle;
    this.header = header;
    this.headerPromptText = headerPromptText;
    this.helpContainer = helpContainer;
    this.helpDialog = helpDialog;
    this.helpIcon = helpIcon;
    this.helpMessage = helpMessage;
    this.helpScrim = helpScrim;
    this.helpTitle = helpTitle;
    this.hiLightButton = hiLightButton;
    this.hiLightFilterLayout = hiLightFilterLayout;
    this.historySearchBack = historySearchBack;
    this.leftSpacer = leftSpacer;
    this.listToCarouselButton = listToCarouselButton;
    this.mapOverlay = mapOverlay;
    this.mask = mask;
    this.solvebexStoreButton = solvebexStoreButton;
    this.solvebexStoreFilterLayout = solvebexStoreFilterLayout;
    this.solvebexStoreMapLayout = solvebexStoreMapLayout;
    this.operationPanel = operationPanel;
    this.playerType1Line = playerType1Line;
    this.playerType2Line = playerType2Line;
    this.prefectureRecycler = prefectureRecycler;
    this.progress = progress;
    this.progressBack = progressBack;
    this.progressLayout = progressLayout;
    this.rightAnchor = rightAnchor;
    this.searchAreaPrefecture = searchAreaPrefecture;
    this.searchBtn = searchBtn;
    this.searchIcon = searchIcon;
    this.searchResultList = searchResultList;
    this.selectedArea = selectedArea;
    this.shopAreaDetail = shopAreaDetail;
    this.shopAreaNearSearch = shopAreaNearSearch;
    this.shopAreaNearSearchCarousel = shopAreaNearSearchCarousel;
    this.shopAreaSearchArea = shopAreaSearchArea;
    this.shopAreaSearchAreaLayout = shopAreaSearchAreaLayout;
    this.shopGenreSearch = shopGenreSearch;
    this.shopGenreSearchLayout = shopGenreSearchLayout;
    this.slideLayout = slideLayout;
    this.textClearBtn = textClearBtn;
  }

  /**
   * Implemented by the concrete binding; this base class only keeps the backing field that the
   * getter below reads.
   */
  public abstract void setAdapterArea(@Nullable SolvebexStoreAreaRecyclerViewAdapter adapterArea);

  @Nullable
  public SolvebexStoreAreaRecyclerViewAdapter getAdapterArea() {
    // Returns the last value stored by the subclass setter without locking; null before any call.
    return mAdapterArea;
  }

  /**
   * Typed as CitySelectRecyclerViewAdapter, so passing any other adapter type does not compile
   * regardless of the variable's name.
   */
  public abstract void setAdapterPrefectureShopCount(
      @Nullable CitySelectRecyclerViewAdapter adapterPrefectureShopCount);

  @Nullable
  public CitySelectRecyclerViewAdapter getAdapterPrefectureShopCount() {
    return mAdapterPrefectureShopCount;
  }

  /**
   * Typed as SolvebexStorePrefectureListRecyclerViewAdapter; match it by type when wiring, not by
   * the setter's name.
   */
  public abstract void setAdapterShopCount(
      @Nullable SolvebexStorePrefectureListRecyclerViewAdapter adapterShopCount);

  @Nullable
  public SolvebexStorePrefectureListRecyclerViewAdapter getAdapterShopCount() {
    return mAdapterShopCount;
  }

  public abstract void setAdapterShopList(
      @Nullable SolvebexStoreShopDetailListRecyclerViewAdapter adapterShopList);

  @Nullable
  public SolvebexStoreShopDetailListRecyclerViewAdapter getAdapterShopList() {
    return mAdapterShopList;
  }

  /**
   * The subclass supplies the behaviour, such as whether a dirty bit is set and a rebind
   * requested.
   */
  public abstract void setViewModel(@Nullable SolvebexStoreViewModel viewModel);

  @Nullable
  public SolvebexStoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFromMode(int fromMode);

  public int getFromMode() {
    // Reads the field directly, so the value is whatever the subclass's setFromMode last stored.
    return mFromMode;
  }

  @NonNull
  public static FragmentMontbellstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMontbellstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params for the inflated root.
    return ViewDataBinding.<FragmentMontbellstoreBinding>inflateInternal(inflater, R.layout.fragment_montbellstore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMontbellstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMontbellstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMontbellstoreBinding>inflateInternal(inflater, R.layout.fragment_montbellstore, null, false, component);
  }

  public static FragmentMontbellstoreBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_montbellstore, using the same default component as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMontbellstoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view's tag to this layout before it builds the
    // binding that is cast here.
    return (FragmentMontbellstoreBinding)bind(component, view, R.layout.fragment_montbellstore);
  }
}
