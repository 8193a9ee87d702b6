/*
 * Fills one list row from a FriendareaActivityList item. The constructor maps the inflated views
 * into a 17-slot array, hands them to the superclass fields and calls invalidateAll. setActivity
 * later stores a new item, raises bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the pending bits under the object lock, reads the item's fields, and pushes text,
 * visibility, the main image and the homepage link into the views. mDirtyFlags is the state these
 * steps share: 0x1 marks a new item and 0x2 a full refresh, and either one runs the whole pass.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.FriendareaActivityList;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt;

/**
 * Binding for one friend-area activity row. Only the activity variable can be set and no
 * observable fields are watched, so every update comes through setActivity or invalidateAll.
 */
public class ItemFriendareaActivityBindingImpl extends ItemFriendareaActivityBinding {

    /**
     * Null because the layout pulls in no nested binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found here by id in slots 13 to 16. Slots 0 to 12
        // are filled by mapBindings from markers in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_recommend_label, 13);
        sViewsWithIds.put(R.id.separator2, 14);
        sViewsWithIds.put(R.id.image_gallery_layout, 15);
        sViewsWithIds.put(R.id.recycler_view_gallery, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the row's root from slot 0 and mboundView3 the container in slot 3. Neither
     * has a public field, and mboundView3 is only shown or hidden with the recommended-time
     * section.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemFriendareaActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array length: slots 0 to 16, where 16 is the largest slot put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemFriendareaActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow slot numbers, not order,
        // and each must match the view type at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Views located through layout markers get their tags cleared once mapped, leaving the tag
        // free. Views found only by id (slots 13 to 16) are skipped.
        this.bikouLayout.setTag(null);
        this.hpLayout.setTag(null);
        this.imageMain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.separator1.setTag(null);
        this.textActivityTitle.setTag(null);
        this.textBikou.setTag(null);
        this.textCourseGuide.setTag(null);
        this.textHp.setTag(null);
        this.textIntroduction.setTag(null);
        this.textRecommendTime.setTag(null);
        this.titleCourseGuide.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view returns
        // it instead of building a new one.
        setRootTag(root);
        // Raises the full-refresh bit, so the first pass binds every view, including the one-time
        // underline step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. A pending 0x1
                // bit is dropped, which loses nothing because 0x2 also passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (1 == variableId) {
            // A value that is not a FriendareaActivityList throws ClassCastException here. Null is
            // accepted, and the next pass then blanks the texts and hides the optional sections.
            setActivity((FriendareaActivityList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable FriendareaActivityList Activity) {
        // The field is written before the bit is raised, so the pass that the bit triggers reads
        // this item.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so there is nothing to react to, and false means
        // no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together, so a setActivity that runs during the pass
            // raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityBikou = null;
        java.lang.String activityCourseGuide = null;
        java.lang.String activityFriendareaActivityName = null;
        int mainImageNo = 0;
        java.lang.String activityWebsiteUrl = null;
        java.lang.String activityIntroduction = null;
        jp.solvebex.montbellofficialapp.model.response.FriendareaActivityList activity = mActivity;
        java.lang.String activityRecommendTime = null;
        java.lang.String activityWebsiteName = null;
        boolean activityWebsiteNameLength0 = false;
        java.lang.String hpLinkText = null;
        int activityCourseGuideLength = 0;
        boolean activityBikouEmpty = false;
        boolean activityWebsiteUrlEmpty = false;
        boolean activityRecommendTimeEmpty = false;
        int activityBikouLength = 0;
        int activityWebsiteUrlLength = 0;
        int activityWebsiteNameLength = 0;
        int activityRecommendTimeLength = 0;
        boolean activityCourseGuideEmpty = false;
        int courseGuideVisibility = 0;
        int bikouVisibility = 0;
        int websiteUrlVisibility = 0;
        int recommendTimeVisibility = 0;

        // Runs on a new item (0x1) or a full refresh (0x2). A null item leaves every string null
        // and mainImageNo at 0, so every length is 0: the course guide, bikou, homepage and
        // recommended-time sections are hidden, and hpLinkText ends up null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity.bikou
                    activityBikou = activity.getBikou();
                    // read activity.course_guide
                    activityCourseGuide = activity.getCourse_guide();
                    // read activity.friendarea_activity_name
                    activityFriendareaActivityName = activity.getFriendarea_activity_name();
                    // read activity.main_image_no
                    mainImageNo = activity.getMain_image_no();
                    // read activity.website_url
                    activityWebsiteUrl = activity.getWebsite_url();
                    // read activity.introduction
                    activityIntroduction = activity.getIntroduction();
                    // read activity.recommend_time
                    activityRecommendTime = activity.getRecommend_time();
                    // read activity.website_name
                    activityWebsiteName = activity.getWebsite_name();
                }


                // read activity.bikou.length()
                activityBikouLength = (activityBikou != null) ? activityBikou.length() : 0;
                // read activity.course_guide.length()
                activityCourseGuideLength = (activityCourseGuide != null) ? activityCourseGuide.length() : 0;
                // read activity.website_url.length()
                activityWebsiteUrlLength = (activityWebsiteUrl != null) ? activityWebsiteUrl.length() : 0;
                // read activity.website_name.length()
                activityWebsiteNameLength = (activityWebsiteName != null) ? activityWebsiteName.length() : 0;
                // read activity.recommend_time.length()
                activityRecommendTimeLength = (activityRecommendTime != null) ? activityRecommendTime.length() : 0;
            // read activity.bikou.length() == 0
            activityBikouEmpty = (activityBikouLength) == (0);
            // read activity.website_url.length() == 0
            activityWebsiteUrlEmpty = (activityWebsiteUrlLength) == (0);
            // read activity.recommend_time.length() == 0
            activityRecommendTimeEmpty = (activityRecommendTimeLength) == (0);
            // read activity.website_name.length() > 0
            activityWebsiteNameLength0 = (activityWebsiteNameLength) > (0);
            // read activity.course_guide.length() == 0
            activityCourseGuideEmpty = (activityCourseGuideLength) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(activityCourseGuideEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(activityWebsiteNameLength0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(activityBikouEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(activityWebsiteUrlEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(activityRecommendTimeEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
            // read activity.course_guide.length() == 0 ? View.GONE : View.VISIBLE
            courseGuideVisibility = ((activityCourseGuideEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read activity.bikou.length() == 0 ? View.GONE : View.VISIBLE
            bikouVisibility = ((activityBikouEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read activity.website_url.length() == 0 ? View.GONE : View.VISIBLE
            websiteUrlVisibility = ((activityWebsiteUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read activity.recommend_time.length() == 0 ? View.GONE : View.VISIBLE
            recommendTimeVisibility = ((activityRecommendTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read activity.website_name.length() > 0 ? activity.website_name : activity.website_url
            hpLinkText = ((activityWebsiteNameLength0) ? (activityWebsiteName) : (activityWebsiteUrl));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.bikouLayout.setVisibility(bikouVisibility);
            // The homepage row follows the URL, not the name. With name "Shop" and an empty URL
            // the row is hidden; with an empty name and a non-empty URL the row shows, with the
            // URL as its text.
            this.hpLayout.setVisibility(websiteUrlVisibility);
            // Receives the image number and the whole item, which may be null.
            SpotDetailViewModelKt.setSpotActivityImage(this.imageMain, mainImageNo, activity);
            this.mboundView3.setVisibility(recommendTimeVisibility);
            // One value drives separator1, textCourseGuide and titleCourseGuide, so the course
            // guide title, text and divider appear or vanish together.
            this.separator1.setVisibility(courseGuideVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityTitle, activityFriendareaActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBikou, activityBikou);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCourseGuide, activityCourseGuide);
            this.textCourseGuide.setVisibility(courseGuideVisibility);
            // The shown text and the URL are passed separately, so the text can be the website
            // name while the URL still comes from website_url.
            SpotDetailViewModelKt.setTextWithLink(this.textHp, hpLinkText, activityWebsiteUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIntroduction, activityIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRecommendTime, activityRecommendTime);
            this.titleCourseGuide.setVisibility(courseGuideVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Sits behind bit 0x2 alone because it does not depend on the item. It runs after
            // invalidateAll, at construction or on an explicit call, but not after setActivity
            // alone.
            SpotDetailViewModelKt.setUnderlineSpot(this.textHp, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
