/*
 * Fills an event list item layout from a FriendareaEventList: each text field goes into its
 * TextView, and a row is hidden when its source string is null or empty. mapBindings collects the
 * layout's views into a 32-slot array, and the constructor hands that array to
 * ItemEventListBinding before invalidateAll schedules the first pass. setActivity sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the pending bits under the instance
 * lock and rewrites only the views those bits cover. Bit 0x4 marks a full refresh, and only a full
 * refresh also applies the link underlines to textHp and textReadMore.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;

public class ItemEventListBindingImpl extends ItemEventListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 24 to 31, after the
        // expression-bound views in slots 0 to 23; the constructor reads those slots back by the
        // same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 24);
        sViewsWithIds.put(R.id.title_course_guide, 25);
        sViewsWithIds.put(R.id.separator2, 26);
        sViewsWithIds.put(R.id.schedule_preview_container, 27);
        sViewsWithIds.put(R.id.fade_view_schedule, 28);
        sViewsWithIds.put(R.id.detail_toggle_layout, 29);
        sViewsWithIds.put(R.id.image_gallery_layout, 30);
        sViewsWithIds.put(R.id.recycler_view_event_gallery, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 32 slots, one per view known to this layout,
     * before the private constructor casts each slot to its view type.
     */
    public ItemEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must follow the superclass constructor's parameter order; since many
     * parameters share a type, a swapped index still compiles but binds the wrong view or fails
     * with ClassCastException at runtime.
     */
    private ItemEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find it,
        // so the view's tag is free for other use.
        this.bikouLayout.setTag(null);
        this.hpLayout.setTag(null);
        this.imageMain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingPointLayout.setTag(null);
        this.organizerLayout.setTag(null);
        this.participationFeeLayout.setTag(null);
        this.reserveInquiryLayout.setTag(null);
        this.separator3.setTag(null);
        this.subjectConditionLayout.setTag(null);
        this.textActivityTitle.setTag(null);
        this.textBikou.setTag(null);
        this.textCourseGuide.setTag(null);
        this.textCourseGuide2.setTag(null);
        this.textEventActivity.setTag(null);
        this.textHp.setTag(null);
        this.textIntroduction.setTag(null);
        this.textMeetingPont.setTag(null);
        this.textOrganizer.setTag(null);
        this.textParticipationFee.setTag(null);
        this.textReadMore.setTag(null);
        this.textReserveInquiry.setTag(null);
        this.textSubjectCondition.setTag(null);
        this.titleSchedule.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every view, including
        // the underline setup guarded by bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing them: bit 0x4 on its own already satisfies both
        // the 0x5 and the 0x4 tests in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 goes to setActivity and 15 to setViewModel; any other id changes nothing
        // and returns false, so the caller knows the variable was not taken. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((jp.solvebex.montbellofficialapp.model.response.FriendareaEventList) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable jp.solvebex.montbellofficialapp.model.response.FriendareaEventList Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; executeBindings tests it through the 0x5
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 1, that setVariable routes to setActivity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a setter that runs during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass works on one object even if
        // setActivity replaces it meanwhile.
        jp.solvebex.montbellofficialapp.model.response.FriendareaEventList activity = mActivity;
        int activityMain_image_no = 0;
        java.lang.String activityClosing_datetime = null;
        java.lang.String activityReserve_inquiry = null;
        java.lang.String activityIntroduction = null;
        java.lang.String activitySchedule = null;
        java.lang.String activityMeeting_point = null;
        java.lang.String activityEvent_title = null;
        java.lang.String activityOrganizer = null;
        java.lang.String activityParticipation_fee = null;
        java.lang.String activityWeb_site_url = null;
        java.lang.String activityEvent_date = null;
        java.lang.String activitySubject_condition = null;
        java.lang.String activityActStr = null;
        int activityClosing_datetimeVisibility = 0;
        int activityReserve_inquiryVisibility = 0;
        int activityScheduleVisibility = 0;
        int activityMeeting_pointVisibility = 0;
        int activityOrganizerVisibility = 0;
        int activityParticipation_feeVisibility = 0;
        int activityWeb_site_urlVisibility = 0;
        int activitySubject_conditionVisibility = 0;
        int activityActStrVisibility = 0;
        // Values are recomputed only when the activity changed (0x1) or a full refresh was
        // requested (0x4); otherwise every view keeps what the last pass wrote.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null activity every string stays null and the image number stays 0, so every
            // optional row below is hidden and every text is set from null.
            if (activity != null) {
                // read activity.getMain_image_no()
                activityMain_image_no = activity.getMain_image_no();
                // read activity.closing_datetime
                activityClosing_datetime = activity.getClosing_datetime();
                // read activity.reserve_inquiry
                activityReserve_inquiry = activity.getReserve_inquiry();
                // read activity.introduction
                activityIntroduction = activity.getIntroduction();
                // read activity.schedule
                activitySchedule = activity.getSchedule();
                activityMeeting_point = activity.getMeeting_point();
                activityEvent_title = activity.getEvent_title();
                activityOrganizer = activity.getOrganizer();
                activityParticipation_fee = activity.getParticipation_fee();
                activityWeb_site_url = activity.getWeb_site_url();
                activityEvent_date = activity.getEvent_date();
                activitySubject_condition = activity.getSubject_condition();
                activityActStr = activity.getActStr();
            }

            // a missing or empty value hides its row
            boolean activityClosing_datetimeEmpty = (activityClosing_datetime != null ? activityClosing_datetime.length() : 0) == 0;
            boolean activityReserve_inquiryEmpty = (activityReserve_inquiry != null ? activityReserve_inquiry.length() : 0) == 0;
            // For example a schedule of "" gives length 0, so activityScheduleEmpty is true and
            // both separator3 and titleSchedule become GONE; a schedule of "9:00 start" gives a
            // nonzero length and both become VISIBLE.
            boolean activityScheduleEmpty = (activitySchedule != null ? activitySchedule.length() : 0) == 0;
            boolean activityMeeting_pointEmpty = (activityMeeting_point != null ? activityMeeting_point.length() : 0) == 0;
            boolean activityOrganizerEmpty = (activityOrganizer != null ? activityOrganizer.length() : 0) == 0;
            boolean activityParticipation_feeEmpty = (activityParticipation_fee != null ? activityParticipation_fee.length() : 0) == 0;
            boolean activityWeb_site_urlEmpty = (activityWeb_site_url != null ? activityWeb_site_url.length() : 0) == 0;
            boolean activitySubject_conditionEmpty = (activitySubject_condition != null ? activitySubject_condition.length() : 0) == 0;
            boolean activityActStrEmpty = (activityActStr != null ? activityActStr.length() : 0) == 0;

            // Each check records which side of its empty test was taken as one bit of a pair, for
            // example 0x10000 for an empty closing date and 0x8000 for a present one; these bits
            // go into the local copy only, so mDirtyFlags is not touched.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityClosing_datetimeEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityReserve_inquiryEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityScheduleEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityMeeting_pointEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityOrganizerEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityParticipation_feeEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityWeb_site_urlEmpty ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activitySubject_conditionEmpty ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= activityActStrEmpty ? 0x4000L : 0x2000L;
            }

            // GONE rather than INVISIBLE, so a hidden row takes no layout space.
            activityClosing_datetimeVisibility = activityClosing_datetimeEmpty ? View.GONE : View.VISIBLE;
            activityReserve_inquiryVisibility = activityReserve_inquiryEmpty ? View.GONE : View.VISIBLE;
            activityScheduleVisibility = activityScheduleEmpty ? View.GONE : View.VISIBLE;
            activityMeeting_pointVisibility = activityMeeting_pointEmpty ? View.GONE : View.VISIBLE;
            activityOrganizerVisibility = activityOrganizerEmpty ? View.GONE : View.VISIBLE;
            activityParticipation_feeVisibility = activityParticipation_feeEmpty ? View.GONE : View.VISIBLE;
            activityWeb_site_urlVisibility = activityWeb_site_urlEmpty ? View.GONE : View.VISIBLE;
            activitySubject_conditionVisibility = activitySubject_conditionEmpty ? View.GONE : View.VISIBLE;
            activityActStrVisibility = activityActStrEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each row container follows its own field: closing_datetime drives bikouLayout,
            // web_site_url drives hpLayout, and schedule drives both separator3 and titleSchedule.
            this.bikouLayout.setVisibility(activityClosing_datetimeVisibility);
            this.hpLayout.setVisibility(activityWeb_site_urlVisibility);
            // The image number and the whole activity go to setSpotEventImage, which is called
            // even when activity is null.
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setSpotEventImage(this.imageMain, activityMain_image_no, activity);
            this.meetingPointLayout.setVisibility(activityMeeting_pointVisibility);
            this.organizerLayout.setVisibility(activityOrganizerVisibility);
            this.participationFeeLayout.setVisibility(activityParticipation_feeVisibility);
            this.reserveInquiryLayout.setVisibility(activityReserve_inquiryVisibility);
            this.separator3.setVisibility(activityScheduleVisibility);
            this.subjectConditionLayout.setVisibility(activitySubject_conditionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityTitle, activityEvent_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBikou, activityClosing_datetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCourseGuide, activityEvent_date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCourseGuide2, activitySchedule);
            // textEventActivity takes both its text and its visibility from getActStr, whereas the
            // other rows hide a surrounding layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEventActivity, activityActStr);
            this.textEventActivity.setVisibility(activityActStrVisibility);
            // The web site URL is passed as both arguments of setTextWithLink.
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setTextWithLink(this.textHp, activityWeb_site_url, activityWeb_site_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIntroduction, activityIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMeetingPont, activityMeeting_point);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrganizer, activityOrganizer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textParticipationFee, activityParticipation_fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textReserveInquiry, activityReserve_inquiry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubjectCondition, activitySubject_condition);
            this.titleSchedule.setVisibility(activityScheduleVisibility);
        }
        // Only a full refresh reaches this block; a later setActivity sets bit 0x1 alone, so the
        // underlines are applied at construction or after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setUnderlineSpot(this.textHp, true);
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setUnderlineSpot(this.textReadMore, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
