/*
 * Gives list-item code typed access to the views of the item_event_list layout, along with two
 * bound variables: a FriendareaEventList entry in mActivity and a SpotDetailViewModel in
 * mViewModel. The static inflate and bind methods are the only ways to get an instance, and all of
 * them end at R.layout.item_event_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass implements both setters and decides how the two variables reach the views; the getters
 * here only return the stored fields. Each view field is final and is set once by the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.FriendareaEventList;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel;

public abstract class ItemEventListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bikouLayout;

  @NonNull
  public final LinearLayout detailToggleLayout;

  @NonNull
  public final View fadeViewSchedule;

  @NonNull
  public final LinearLayout hpLayout;

  @NonNull
  public final LinearLayout imageGalleryLayout;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final LinearLayout meetingPointLayout;

  @NonNull
  public final LinearLayout organizerLayout;

  @NonNull
  public final LinearLayout participationFeeLayout;

  @NonNull
  public final RecyclerView recyclerViewEventGallery;

  @NonNull
  public final LinearLayout reserveInquiryLayout;

  @NonNull
  public final FrameLayout schedulePreviewContainer;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final LinearLayout subjectConditionLayout;

  @NonNull
  public final TextView textActivityTitle;

  @NonNull
  public final TextView textBikou;

  @NonNull
  public final TextView textCourseGuide;

  @NonNull
  public final TextView textCourseGuide2;

  @NonNull
  public final TextView textEventActivity;

  @NonNull
  public final TextView textHp;

  @NonNull
  public final TextView textIntroduction;

  @NonNull
  public final TextView textMeetingPont;

  @NonNull
  public final TextView textOrganizer;

  @NonNull
  public final TextView textParticipationFee;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textReserveInquiry;

  @NonNull
  public final TextView textSubjectCondition;

  @NonNull
  public final TextView titleCourseGuide;

  @NonNull
  public final TextView titleSchedule;

  /**
   * Holds the list entry this item shows. It is null until setActivity runs, and is replaced each
   * time the item is bound to another entry.
   */
  @Bindable
  protected FriendareaEventList mActivity;

  /**
   * Holds the view model for this item. It is set separately from mActivity, so either one may be
   * null while the other is set.
   */
  @Bindable
  protected SpotDetailViewModel mViewModel;

  /**
   * Stores each argument, in order, in the final field of the same name. The caller must pass the
   * views in exactly this parameter order, because several parameters share a type (LinearLayout,
   * View, TextView) and a swap would not be caught by type checks.
   */
  protected ItemEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bikouLayout, LinearLayout detailToggleLayout, View fadeViewSchedule,
      LinearLayout hpLayout, LinearLayout imageGalleryLayout, ImageView imageMain,
      LinearLayout meetingPointLayout, LinearLayout organizerLayout,
      LinearLayout participationFeeLayout, RecyclerView recyclerViewEventGallery,
      LinearLayout reserveInquiryLayout, FrameLayout schedulePreviewContainer, View separator1,
      View separator2, View separator3, LinearLayout subjectConditionLayout,
      TextView textActivityTitle, TextView textBikou, TextView textCourseGuide,
      TextView textCourseGuide2, TextView textEventActivity, TextView textHp,
      TextView textIntroduction, TextView textMeetingPont, TextView textOrganizer,
      TextView textParticipationFee, TextView textReadMore, TextView textReserveInquiry,
      TextView textSubjectCondition, TextView titleCourseGuide, TextView titleSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikouLayout = bikouLayout;
    this.detailToggleLayout = detailToggleLayout;
    this.fadeViewSchedule = fadeViewSchedule;
    this.hpLayout = hpLayout;
    this.imageGalleryLayout = imageGalleryLayout;
    this.imageMain = imageMain;
    this.meetingPointLayout = meetingPointLayout;
    this.organizerLayout = organizerLayout;
    this.participationFeeLayout = participationFeeLayout;
    this.recyclerViewEventGallery = recyclerViewEventGallery;
    this.reserveInquiryLayout = reserveInquiryLayout;
    this.schedulePreviewContainer = schedulePreviewContainer;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.subjectConditionLayout = subjectConditionLayout;
    this.textActivityTitle = textActivityTitle;
    this.textBikou = textBikou;
    this.textCourseGuide = textCourseGuide;
    this.textCourseGuide2 = textCourseGuide2;
    this.textEventActivity = textEventActivity;
    this.textHp = textHp;
    this.textIntroduction = textIntroduction;
    this.textMeetingPont = textMeetingPont;
    this.textOrganizer = textOrganizer;
    this.textParticipationFee = textParticipationFee;
    this.textReadMore = textReadMore;
    this.textReserveInquiry = textReserveInquiry;
    this.textSubjectCondition = textSubjectCondition;
    this.titleCourseGuide = titleCourseGuide;
    this.titleSchedule = titleSchedule;
  }

  /**
   * Accepts null. The subclass decides how the new entry reaches the views.
   */
  public abstract void setActivity(@Nullable FriendareaEventList activity);

  /**
   * Accepts null. It is independent of setActivity, so the two may be called in either order.
   */
  public abstract void setViewModel(@Nullable SpotDetailViewModel viewModel);

  /**
   * Returns whatever the last setActivity stored, or null if it was never called.
   */
  @Nullable
  public FriendareaEventList getActivity() {
    return mActivity;
  }

  @Nullable
  public SpotDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated item is added to root. For list rows, root is normally
   * the list and attachToRoot false, with the list adding the row itself.
   */
  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed with the layout id to ViewDataBinding, so binding adapters can be
    // taken from it.
    return ViewDataBinding.<ItemEventListBinding>inflateInternal(inflater, R.layout.item_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventListBinding>inflateInternal(inflater, R.layout.item_event_list, null, false, component);
  }

  /**
   * Wraps an item view that is already inflated; the view is expected to be the root of
   * item_event_list.
   */
  public static ItemEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the result is cast down to
    // this class.
    return (ItemEventListBinding)bind(component, view, R.layout.item_event_list);
  }
}
