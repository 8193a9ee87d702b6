/*
 * Declares the binding for the fragment_member layout: 85 final view references, a bindable
 * MemberViewModel and a bindable InsuranceRecordAdapter. The protected constructor takes every
 * view positionally and stores each one in its field. Subclasses implement setViewModel and
 * setInsuranceAdapter, and the getters only return the stored variables. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_member, passing DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.member.InsuranceRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.member.MemberViewModel;
import jp.solvebex.montbellofficialapp.util.ClockView;
import jp.solvebex.montbellofficialapp.util.CountDownView;

import net.cachapa.expandablelayout.ExpandableLayout;

import slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds no binding logic of its own. How the views react to mViewModel and mInsuranceAdapter is
 * left to the subclass that implements the two abstract setters.
 */
public abstract class FragmentMemberBinding extends ViewDataBinding {
  /**
   * Every view field here is public, final and marked NonNull, and is written once by the
   * constructor, so a binding's view references cannot be replaced after creation.
   */
  @NonNull
  public final ImageView barcode;

  /**
   * The top and bottom layout fields come in parallel member, Gakujin and Youth sets, and
   * topInsuranceLayout has no bottom partner. This class sets no visibility or content on any of
   * them.
   */
  @NonNull
  public final ConstraintLayout bottomGakujinLayout;

  @NonNull
  public final ConstraintLayout bottomMemberLayout;

  @NonNull
  public final ConstraintLayout bottomYouthLayout;

  /**
   * All seven btn-prefixed fields, and inquiryFormBtn further down, are MaterialButton.
   * changeButton is a plain android.widget.Button, so MaterialButton-only methods do not compile
   * on it.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnJoinChange;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnMyPage;

  @NonNull
  public final MaterialButton btnReSign;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * CountDownView, like ClockView in nowTime, is one of the app's own view classes. This binding
   * only holds the reference and never calls it.
   */
  @NonNull
  public final CountDownView cardUseTime;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView debugText;

  /**
   * ExpandableLayout comes from the net.cachapa library and slideLayout's SlidingUpPanelLayout
   * from the slidinguppanel package. The inflated views must be of these exact types, or casting
   * them into the fields fails.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView expirationPeriod;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final ImageView freecallImg;

  @NonNull
  public final LinearLayout gakujinDateOfExpiry;

  @NonNull
  public final TextView gakujinHint;

  @NonNull
  public final LinearLayout gakujinLimit;

  @NonNull
  public final LinearLayout gakujinStatusLayout;

  @NonNull
  public final LinearLayout gakujinStatusLayout2;

  @NonNull
  public final ConstraintLayout handle;

  @NonNull
  public final ImageView imgPointLayoutUp;

  @NonNull
  public final ImageView inquiry1Image;

  @NonNull
  public final ImageView inquiry2Image;

  /**
   * inquiryBtn and inquiryCloseBtn are declared as ImageView, so only View and ImageView methods
   * apply to them.
   */
  @NonNull
  public final ImageView inquiryBtn;

  @NonNull
  public final ImageView inquiryCloseBtn;

  /**
   * inquiryContent is a ScrollView, while layout_2 is an androidx NestedScrollView. The two types
   * are not interchangeable, so neither can be cast to the other.
   */
  @NonNull
  public final ScrollView inquiryContent;

  @NonNull
  public final MaterialButton inquiryFormBtn;

  @NonNull
  public final LinearLayout inquiryLayout;

  @NonNull
  public final TextView insuranceFreecall;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  /**
   * This class never hands mInsuranceAdapter to this RecyclerView. Attaching the adapter falls to
   * the subclass or the caller.
   */
  @NonNull
  public final RecyclerView insuranceRecycler;

  @NonNull
  public final TextView janCodeStr;

  @NonNull
  public final NestedScrollView layout_2;

  @NonNull
  public final TextView mbcUpdateFlgText;

  @NonNull
  public final TextView memberStoreHintKeizoku;

  @NonNull
  public final TextView memberStoreHintResign;

  @NonNull
  public final TextView memberTextView;

  @NonNull
  public final ConstraintLayout memberTop;

  @NonNull
  public final ClockView nowTime;

  /**
   * point, pointUnit and pointHintText are TextViews that this class never writes, so any number
   * or text shown in them is set outside this class.
   */
  @NonNull
  public final TextView point;

  @NonNull
  public final FrameLayout pointHint;

  @NonNull
  public final TextView pointHintText;

  @NonNull
  public final LinearLayout pointHintTextLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointUnit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rectangle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SlidingUpPanelLayout slideLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout statusLayout2;

  @NonNull
  public final TextView textGakujinMemberDeadline;

  @NonNull
  public final TextView textGakujinMemberId;

  @NonNull
  public final TextView textMemberDeadline;

  @NonNull
  public final TextView textMemberId;

  @NonNull
  public final TextView textMemberName;

  @NonNull
  public final TextView textMemberStatus;

  @NonNull
  public final ConstraintLayout topGakujinLayout;

  @NonNull
  public final ConstraintLayout topInsuranceLayout;

  @NonNull
  public final TextView topInsuranceSubTitle;

  @NonNull
  public final TextView topInsuranceTitle;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ConstraintLayout topMemberLayout;

  @NonNull
  public final ConstraintLayout topYouthLayout;

  @NonNull
  public final TextView userStatusLayout;

  /**
   * This is the androidx ViewPager rather than ViewPager2, so it takes a PagerAdapter and not a
   * RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Five youth value TextViews have a Label partner: Birth, Expires, Member, Name and Number.
   * youthImg is the only ImageView among the youth fields.
   */
  @NonNull
  public final TextView youthBirth;

  @NonNull
  public final TextView youthBirthLabel;

  @NonNull
  public final TextView youthCardCaution;

  @NonNull
  public final TextView youthCardName;

  @NonNull
  public final TextView youthExpires;

  @NonNull
  public final TextView youthExpiresLabel;

  @NonNull
  public final ImageView youthImg;

  @NonNull
  public final TextView youthMember;

  @NonNull
  public final TextView youthMemberLabel;

  @NonNull
  public final TextView youthName;

  @NonNull
  public final TextView youthNameLabel;

  @NonNull
  public final TextView youthNumber;

  @NonNull
  public final TextView youthNumberLabel;

  @NonNull
  public final TextView youthText;

  @NonNull
  public final TextView youthTextError;

  @Bindable
  protected MemberViewModel mViewModel;

  /**
   * Nothing in this class links this adapter to insuranceRecycler or to mViewModel; it is only
   * stored and returned.
   */
  @Bindable
  protected InsuranceRecordAdapter mInsuranceAdapter;

  /**
   * The 85 view parameters follow the fields in alphabetical order. Since 35 of them are TextView,
   * swapping two arguments of the same type still compiles but wires the wrong view, so a
   * subclass's super call must keep this exact order.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcode, ConstraintLayout bottomGakujinLayout, ConstraintLayout bottomMemberLayout,
      ConstraintLayout bottomYouthLayout, MaterialButton btnApply, MaterialButton btnJoinChange,
      MaterialButton btnLogin, MaterialButton btnMyPage, MaterialButton btnReSign,
      MaterialButton btnSearch, MaterialButton btnSubscribe, CountDownView cardUseTime,
      Button changeButton, TextView debugText, ExpandableLayout expandableLayout,
      TextView expirationPeriod, LinearLayout expiryLayout, ImageView freecallImg,
      LinearLayout gakujinDateOfExpiry, TextView gakujinHint, LinearLayout gakujinLimit,
      LinearLayout gakujinStatusLayout, LinearLayout gakujinStatusLayout2, ConstraintLayout handle,
      ImageView imgPointLayoutUp, ImageView inquiry1Image, ImageView inquiry2Image,
      ImageView inquiryBtn, ImageView inquiryCloseBtn, ScrollView inquiryContent,
      MaterialButton inquiryFormBtn, LinearLayout inquiryLayout, TextView insuranceFreecall,
      ConstraintLayout insuranceLayout, RecyclerView insuranceRecycler, TextView janCodeStr,
      NestedScrollView layout_2, TextView mbcUpdateFlgText, TextView memberStoreHintKeizoku,
      TextView memberStoreHintResign, TextView memberTextView, ConstraintLayout memberTop,
      ClockView nowTime, TextView point, FrameLayout pointHint, TextView pointHintText,
      LinearLayout pointHintTextLayout, LinearLayout pointLayout, TextView pointUnit,
      ProgressBar progress, ImageView rectangle, ConstraintLayout rootLayout,
      SlidingUpPanelLayout slideLayout, LinearLayout statusLayout, LinearLayout statusLayout2,
      TextView textGakujinMemberDeadline, TextView textGakujinMemberId,
      TextView textMemberDeadline, TextView textMemberId, TextView textMemberName,
      TextView textMemberStatus, ConstraintLayout topGakujinLayout,
      ConstraintLayout topInsuranceLayout, TextView topInsuranceSubTitle,
      TextView topInsuranceTitle, FrameLayout topLayout, ConstraintLayout topMemberLayout,
      ConstraintLayout topYouthLayout, TextView userStatusLayout, ViewPager viewPager,
      TextView youthBirth, TextView youthBirthLabel, TextView youthCardCaution,
      TextView youthCardName, TextView youthExpires, TextView youthExpiresLabel,
      ImageView youthImg, TextView youthMember, TextView youthMemberLabel, TextView youthName,
      TextView youthNameLabel, TextView youthNumber, TextView youthNumberLabel, TextView youthText,
      TextView youthTextError) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track;
    // this class passes it up unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once here or the class does not compile. The order
    // of these assignments has no effect.
    this.barcode = barcode;
    this.bottomGakujinLayout = bottomGakujinLayout;
    this.bottomMemberLayout = bottomMemberLayout;
    this.bottomYouthLayout = bottomYouthLayout;
    this.btnApply = btnApply;
    this.btnJoinChange = btnJoinChange;
    this.btnLogin = btnLogin;
    this.btnMyPage = btnMyPage;
    this.btnReSign = btnReSign;
    this.btnSearch = btnSearch;
    this.btnSubscribe = btnSubscribe;
    this.cardUseTime = cardUseTime;
    this.changeButton = changeButton;
    this.debugText = debugText;
    this.expandableLayout = expandableLayout;
    this.expirationPeriod = expirationPeriod;
    this.expiryLayout = expiryLayout;
    this.freecallImg = freecallImg;
    this.gakujinDateOfExpiry = gakujinDateOfExpiry;
    this.gakujinHint = gakujinHint;
    this.gakujinLimit = gakujinLimit;
    this.gakujinStatusLayout = gakujinStatusLayout;
    this.gakujinStatusLayout2 = gakujinStatusLayout2;
    this.handle = handle;
    this.imgPointLayoutUp = imgPointLayoutUp;
    this.inquiry1Image = inquiry1Image;
    this.inquiry2Image = inquiry2Image;
    this.inquiryBtn = inquiryBtn;
    this.inquiryCloseBtn = inquiryCloseBtn;
    this.inquiryContent = inquiryContent;
    this.inquiryFormBtn = inquiryFormBtn;
    this.inquiryLayout = inquiryLayout;
    this.insuranceFreecall = insuranceFreecall;
    this.insuranceLayout = insuranceLayout;
    this.insuranceRecycler = insuranceRecycler;
    this.janCodeStr = janCodeStr;
    this.layout_2 = layout_2;
    this.mbcUpdateFlgText = mbcUpdateFlgText;
    this.memberStoreHintKeizoku = memberStoreHintKeizoku;
    this.memberStoreHintResign = memberStoreHintResign;
    this.memberTextView = memberTextView;
    this.memberTop = memberTop;
    this.nowTime = nowTime;
    this.point = point;
    this.pointHint = pointHint;
    this.pointHintText = pointHintText;
    this.pointHintTextLayout = pointHintTextLayout;
    this.pointLayout = pointLayout;
    this.pointUnit = pointUnit;
    this.progress = progress;
    this.rectangle = rectangle;
    this.rootLayout = rootLayout;
    this.slideLayout = slideLayout;
    this.statusLayout = statusLayout;
    this.statusLayout2 = statusLayout2;
    this.textGakujinMemberDeadline = textGakujinMemberDeadline;
    this.textGakujinMemberId = textGakujinMemberId;
    this.textMemberDeadline = textMemberDeadline;
    this.textMemberId = textMemberId;
    this.textMemberName = textMemberName;
    this.textMemberStatus = textMemberStatus;
    this.topGakujinLayout = topGakujinLayout;
    this.topInsuranceLayout = topInsuranceLayout;
    this.topInsuranceSubTitle = topInsuranceSubTitle;
    this.topInsuranceTitle = topInsuranceTitle;
    this.topLayout = topLayout;
    this.topMemberLayout = topMemberLayout;
    this.topYouthLayout = topYouthLayout;
    this.userStatusLayout = userStatusLayout;
    this.viewPager = viewPager;
    this.youthBirth = youthBirth;
    this.youthBirthLabel = youthBirthLabel;
    this.youthCardCaution = youthCardCaution;
    this.youthCardName = youthCardName;
    this.youthExpires = youthExpires;
    this.youthExpiresLabel = youthExpiresLabel;
    this.youthImg = youthImg;
    this.youthMember = youthMember;
    this.youthMemberLabel = youthMemberLabel;
    this.youthName = youthName;
    this.youthNameLabel = youthNameLabel;
    this.youthNumber = youthNumber;
    this.youthNumberLabel = youthNumberLabel;
    this.youthText = youthText;
    this.youthTextError = youthTextError;
  }

  /**
   * getViewModel returns mViewModel, so it reflects a new view model only if the implementation of
   * this method writes that field.
   */
  public abstract void setViewModel(@Nullable MemberViewModel viewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: getInsuranceAdapter returns whatever the implementation last
   * stored in mInsuranceAdapter, or null before any call.
   */
  public abstract void setInsuranceAdapter(@Nullable InsuranceRecordAdapter insuranceAdapter);

  @Nullable
  public InsuranceRecordAdapter getInsuranceAdapter() {
    return mInsuranceAdapter;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout params, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_member through DataBindingUtil and returns the
    // result typed as this class.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root gets no layout params from a
    // container until the caller adds it.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast throws ClassCastException if the binding
    // found for the view is not a FragmentMemberBinding.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
