/*
 * Binds a ShopDetailViewModel to the shop detail screen's views: shop name, image, address, phone,
 * hours, holiday, parking, information text, up to three friend-town entries, an attribute area, a
 * tag list and a favorite toggle. Setting the view model, or a change in an observed LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and refreshes only the view groups whose bits are set. Two LiveData sources are
 * observed: the tag list as local field 0 and the favorite state as local field 1. The other
 * detail fields are read only when the view model is bound. Clicks reach the view model through
 * numbered callbacks routed by _internalCallbackOnClick, plus one address listener that holds the
 * view model directly.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailViewModel;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailViewModelKt;

/**
 * Each click callback built in the constructor is given this object and its number, and reports
 * clicks back through the OnClickListener.Listener interface to _internalCallbackOnClick.
 */
public class FragmentShopDetailBindingImpl extends FragmentShopDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions. The numbers are their slots in the
        // bindings array, 31 to 35, after the bound views in slots 0 to 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 31);
        sViewsWithIds.put(R.id.not_login_top, 32);
        sViewsWithIds.put(R.id.separator1, 33);
        sViewsWithIds.put(R.id.separator3, 34);
        sViewsWithIds.put(R.id.shop_link, 35);
    }
    // views
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView19;
    /**
     * mboundView29 has no field in the parent binding and only receives the click routed to
     * onClickClose. mboundView13 above both shows shop_tel and receives the onClickTelLink click.
     */
    @NonNull
    private final ImageView mboundView29;
    // variables
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Each callback keeps one listener for the view's lifetime. The number it was built with, not
     * the digit in its field name, picks the case in _internalCallbackOnClick: mCallback3 is case
     * 1 and mCallback11 is case 9.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAddressAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's invalidateAll then replaces this with just 0x8. Base bits are 0x1 tag list
     * changed, 0x2 favorite changed, 0x4 view model replaced and 0x8 full rebind. Higher bits are
     * only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 36 views of the inflated layout into an array indexed by the slot numbers
        // used below. sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable local fields to track: the tag list (id
        // 0) and the favorite LiveData (id 1), handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[32]
            , (LinearLayout) bindings[18]
            , (ScrollView) bindings[31]
            , (View) bindings[33]
            , (View) bindings[34]
            , (TextView) bindings[10]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[30]
            , (FlexboxLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            );
        // Clears the view tags that mapBindings used to locate each bound view, so the views carry
        // no leftover tag.
        this.attributeLayout.setTag(null);
        this.contentsShopDetail.setTag(null);
        this.distance.setTag(null);
        this.favoriteArea.setTag(null);
        this.favoriteIcon.setTag(null);
        this.favoriteText.setTag(null);
        this.friendTown1.setTag(null);
        this.friendTown1layout.setTag(null);
        this.friendTown1link.setTag(null);
        this.friendTown2.setTag(null);
        this.friendTown2layout.setTag(null);
        this.friendTown2link.setTag(null);
        this.friendTown3.setTag(null);
        this.friendTown3layout.setTag(null);
        this.friendTown3link.setTag(null);
        this.holidayLayout.setTag(null);
        this.image.setTag(null);
        // These five bound views have no field in the parent binding, so they are kept here as
        // final fields.
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.parkingLayout.setTag(null);
        this.shopInfo.setTag(null);
        this.shopLinkLayout.setTag(null);
        this.tagContainer.setTag(null);
        this.telLayout.setTag(null);
        this.textMap.setTag(null);
        this.textPostAddress.setTag(null);
        this.textShopName.setTag(null);
        this.timeLayout.setTag(null);
        // Marks the root view so the binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first bind with bit 0x8, which fills every view group and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. 0x8 alone passes every mask
                // tested in executeBindings (0xf, 0xd, 0xc, 0xe and 0x8), so it already covers any
                // bit it discards.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, that is, between a change and the next executeBindings.
        // The lock pairs with the writers, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 15, the viewModel; any other id returns false and changes nothing.
     * For id 15 the value must be a ShopDetailViewModel or null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: id of the viewModel variable
        if (15 == variableId) {
            setViewModel((ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, sets bit 0x4 so the detail, tag and favorite groups are rebuilt,
     * and notifies observers of property 15. Null is accepted: the next bind then clears the
     * texts, hides the length-based rows, shows the empty star and drops both LiveData
     * observations.
     */
    @Override
    public void setViewModel(@Nullable ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData to its handler by local field id. Returning true
     * tells the base class that the binding needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTagList((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFavorite((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagList(LiveData<List<String>> ViewModelTagList, int fieldId) {
        switch (fieldId) {
            // Only the BR._all field id marks the binding dirty. Any other id returns false and
            // leaves the views as they are.
            case jp.solvebex.montbellofficialapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same pattern for the favorite LiveData. It sets 0x2, which passes only the 0xe
     * and 0xf masks, so only the favorite icon and text are refreshed.
     */
    private boolean onChangeViewModelIsFavorite(MutableLiveData<Boolean> ViewModelIsFavorite, int fieldId) {
        switch (fieldId) {
            case jp.solvebex.montbellofficialapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single view model even if setViewModel runs in
        // the meantime.
        ShopDetailViewModel viewModel = mViewModel;
        String viewModelShopDetailAttributeId = null;
        List<String> viewModelTagListGetValue = null;
        GetShopDetail viewModelShopDetail = null;
        OnClickListenerImpl viewModelOnClickAddressAndroidViewViewOnClickListener = null;
        boolean viewModelShopDetailShopScaleFlgInt0 = false;
        Drawable viewModelIsFavoriteDrawableStarDrawableEmptyStar = null;
        String viewModelIsFavoriteStringShopDetailFavorite = null;
        String viewModelShopHoliday = null;
        String viewModelPutParking = null;
        String viewModelPostalAddress = null;
        String viewModelShopDetailFriendtownName3 = null;
        String viewModelShopDetailShopInformationString = null;
        String viewModelShopDetailShopName = null;
        String viewModelShopDetailImgFile = null;
        String viewModelShopDetailShopHours = null;
        String viewModelShopDetailFriendtownName2 = null;
        String viewModelShopDetailTel = null;
        String viewModelShopDetailFriendtownName1 = null;
        int viewModelShopDetailFriendtownName3Visibility = 0;
        int viewModelShopDetailParkingFlgVisibility = 0;
        int viewModelShopHolidayVisibility = 0;
        int viewModelShopDetailFriendtownName1Visibility = 0;
        int viewModelShopDetailShopHoursVisibility = 0;
        int viewModelShopDetailFriendtownName2Visibility = 0;
        int viewModelShopDetailTelVisibility = 0;

        // 0xf covers all four base bits, and the inner masks pick the groups: 0xd (tag list, view
        // model, full) for tags, 0xc (view model, full) for detail fields, and 0xe (favorite, view
        // model, full) for the favorite toggle. A LiveData change alone therefore skips re-reading
        // the detail fields.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<String>> viewModelTagList = null;
                if (viewModel != null) {
                    // read viewModel.tagList
                    viewModelTagList = viewModel.getTagList();
                }
                // Points the local field 0 observation at the current tag LiveData; a null
                // argument drops any earlier observation. The value is read after registering and
                // may itself be null.
                updateLiveDataRegistration(0, viewModelTagList);
                if (viewModelTagList != null) {
                    viewModelTagListGetValue = viewModelTagList.getValue();
                }
            }
            // Detail fields are not observed. They are re-read only when the view model is set or
            // everything is invalidated, so changes inside shopDetail appear only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopDetail
                    viewModelShopDetail = viewModel.getShopDetail();
                    viewModelShopHoliday = viewModel.putShopHoliday();
                    viewModelPutParking = viewModel.putParking();
                    // One OnClickListenerImpl is reused across binds, and only its view-model
                    // reference is swapped.
                    if (mViewModelOnClickAddressAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAddressAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside this null check setValue always receives a non-null view model and
                    // returns the same instance. When viewModel is null the local stays null, and
                    // the address view gets no listener.
                    viewModelOnClickAddressAndroidViewViewOnClickListener = mViewModelOnClickAddressAndroidViewViewOnClickListener.setValue(viewModel);
                    // The holiday, parking and address texts come from view model methods rather
                    // than from shopDetail fields.
                    viewModelPostalAddress = viewModel.setAddress();
                }
                String viewModelShopDetailShopInformation = null;
                Integer viewModelShopDetailParkingFlg = null;
                Integer viewModelShopDetailShopScaleFlg = null;
                // With no shopDetail every field below stays null, which makes each length 0 and
                // hides the optional rows.
                if (viewModelShopDetail != null) {
                    viewModelShopDetailFriendtownName3 = viewModelShopDetail.getFriendtown_name3();
                    viewModelShopDetailShopInformation = viewModelShopDetail.getShop_information();
                    viewModelShopDetailParkingFlg = viewModelShopDetail.getParking_flg();
                    viewModelShopDetailShopName = viewModelShopDetail.getShop_name();
                    viewModelShopDetailImgFile = viewModelShopDetail.getImg_file();
                    viewModelShopDetailShopHours = viewModelShopDetail.getShop_hours();
                    viewModelShopDetailFriendtownName2 = viewModelShopDetail.getFriendtown_name2();
                    viewModelShopDetailShopScaleFlg = viewModelShopDetail.getShop_scale_flg();
                    viewModelShopDetailTel = viewModelShopDetail.getShop_tel();
                    viewModelShopDetailFriendtownName1 = viewModelShopDetail.getFriendtown_name1();
                }
                // The bits set from here on go only into the local dirtyFlags and record which
                // branch each condition took. Of these, only 0x2000000 and 0x800000 are tested
                // again further down.
                boolean viewModelShopHolidayIsNull = viewModelShopHoliday == null;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopHolidayIsNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                int viewModelShopDetailFriendtownName3Length = viewModelShopDetailFriendtownName3 != null ? viewModelShopDetailFriendtownName3.length() : 0;
                viewModelShopDetailShopInformationString = viewModelShopDetailShopInformation != null ? viewModelShopDetailShopInformation.toString() : null;
                boolean viewModelShopDetailParkingFlgIsNull = viewModelShopDetailParkingFlg == null;
                // safeUnbox turns a null shop_scale_flg into 0, so a missing value is treated like
                // 0.
                int viewModelShopDetailShopScaleFlgInt = ViewDataBinding.safeUnbox(viewModelShopDetailShopScaleFlg);
                // The holiday row hides only for null text. An empty string still leaves it
                // VISIBLE, unlike the length-based rows below.
                viewModelShopHolidayVisibility = viewModelShopHolidayIsNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailParkingFlgIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                int viewModelShopDetailShopHoursLength = viewModelShopDetailShopHours != null ? viewModelShopDetailShopHours.length() : 0;
                int viewModelShopDetailFriendtownName2Length = viewModelShopDetailFriendtownName2 != null ? viewModelShopDetailFriendtownName2.length() : 0;
                int viewModelShopDetailTelLength = viewModelShopDetailTel != null ? viewModelShopDetailTel.length() : 0;
                int viewModelShopDetailFriendtownName1Length = viewModelShopDetailFriendtownName1 != null ? viewModelShopDetailFriendtownName1.length() : 0;
                // Null and empty strings both count as empty here, because the lengths above
                // default to 0 for null.
                boolean viewModelShopDetailFriendtownName3Empty = viewModelShopDetailFriendtownName3Length == 0;
                // The parking row depends only on parking_flg being present: null gives GONE,
                // while any number, 0 included, gives VISIBLE.
                viewModelShopDetailParkingFlgVisibility = viewModelShopDetailParkingFlgIsNull ? View.GONE : View.VISIBLE;
                viewModelShopDetailShopScaleFlgInt0 = viewModelShopDetailShopScaleFlgInt == 0;
                boolean viewModelShopDetailShopHoursEmpty = viewModelShopDetailShopHoursLength == 0;
                boolean viewModelShopDetailFriendtownName2Empty = viewModelShopDetailFriendtownName2Length == 0;
                boolean viewModelShopDetailTelEmpty = viewModelShopDetailTelLength == 0;
                boolean viewModelShopDetailFriendtownName1Empty = viewModelShopDetailFriendtownName1Length == 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailFriendtownName3Empty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Bit 0x2000000 records a shop_scale_flg of 0, and it is what later allows
                // line_fo_flg to be read.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailShopScaleFlgInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailShopHoursEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailFriendtownName2Empty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailTelEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelShopDetailFriendtownName1Empty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Example: shop_tel null or "" gives GONE for telLayout, while "012" gives
                // VISIBLE. Each friend-town name's visibility also drives its link view.
                viewModelShopDetailFriendtownName3Visibility = viewModelShopDetailFriendtownName3Empty ? View.GONE : View.VISIBLE;
                viewModelShopDetailShopHoursVisibility = viewModelShopDetailShopHoursEmpty ? View.GONE : View.VISIBLE;
                viewModelShopDetailFriendtownName2Visibility = viewModelShopDetailFriendtownName2Empty ? View.GONE : View.VISIBLE;
                viewModelShopDetailTelVisibility = viewModelShopDetailTelEmpty ? View.GONE : View.VISIBLE;
                viewModelShopDetailFriendtownName1Visibility = viewModelShopDetailFriendtownName1Empty ? View.GONE : View.VISIBLE;
            }
            // The favorite group is rebuilt on favorite changes (0x2) as well as on a view model
            // set or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Boolean> viewModelIsFavorite = null;
                if (viewModel != null) {
                    // read viewModel.isFavorite
                    viewModelIsFavorite = viewModel.isFavorite();
                }
                // Observes the favorite LiveData as local field 1, so later value changes reach
                // onChangeViewModelIsFavorite.
                updateLiveDataRegistration(1, viewModelIsFavorite);
                // read safeUnbox(viewModel.isFavorite.getValue())
                boolean viewModelIsFavoriteGetValue = ViewDataBinding.safeUnbox(viewModelIsFavorite != null ? viewModelIsFavorite.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsFavoriteGetValue) {
                            dirtyFlags |= 0x280000L;
                    }
                    else {
                            dirtyFlags |= 0x140000L;
                    }
                }
                // read safeUnbox(viewModel.isFavorite.getValue()) ? @drawable/star : @drawable/empty_star
                viewModelIsFavoriteDrawableStarDrawableEmptyStar = viewModelIsFavoriteGetValue ? AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.star) : AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.empty_star);
                // read safeUnbox(viewModel.isFavorite.getValue()) ? @string/shop_detail_favorite_delete : @string/shop_detail_favorite_regist
                viewModelIsFavoriteStringShopDetailFavorite = viewModelIsFavoriteGetValue ? favoriteText.getResources().getString(R.string.shop_detail_favorite_delete) : favoriteText.getResources().getString(R.string.shop_detail_favorite_regist);
            }
        }
        // read shop_scale_flg == 0 && line_fo_flg == 0
        boolean viewModelShopDetailLineFoFlgInt0 = false;
        // line_fo_flg is read only when shop_scale_flg was 0 (bit 0x2000000), giving the condition
        // shop_scale_flg == 0 && line_fo_flg == 0. A null line_fo_flg also counts as 0.
        if ((dirtyFlags & 0x2000000L) != 0) {
            viewModelShopDetailLineFoFlgInt0 = ViewDataBinding.safeUnbox(viewModelShopDetail != null ? viewModelShopDetail.getLine_fo_flg() : null) == 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Completes the &&: a non-zero scale flag forces false, whatever line_fo_flg holds.
            if (!viewModelShopDetailShopScaleFlgInt0) {
                viewModelShopDetailLineFoFlgInt0 = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelShopDetailLineFoFlgInt0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            // Outside a detail rebind this value goes unused, because the attribute visibility is
            // applied only under 0xc.
            viewModelShopDetailLineFoFlgInt0 = false;
        }
        // read viewModel.shopDetail.attribute_id.length() == 0
        boolean viewModelShopDetailAttributeIdEmpty = false;
        // attribute_id is fetched only when both flags were 0 (bit 0x800000); null and empty both
        // count as empty.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewModelShopDetail != null) {
                viewModelShopDetailAttributeId = viewModelShopDetail.getAttribute_id();
            }
            viewModelShopDetailAttributeIdEmpty = (viewModelShopDetailAttributeId != null ? viewModelShopDetailAttributeId.length() : 0) == 0;
        }
        int attributeLayoutVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            if (!viewModelShopDetailLineFoFlgInt0) {
                viewModelShopDetailAttributeIdEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelShopDetailAttributeIdEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Trace: shop_scale_flg 0, line_fo_flg 0 and attribute_id "" give INVISIBLE.
            // shop_scale_flg 1, line_fo_flg 1 or a non-empty attribute_id give VISIBLE. A null
            // shopDetail reads every flag as 0 and also gives INVISIBLE. INVISIBLE keeps the
            // area's space, unlike the GONE used for the other rows.
            attributeLayoutVisibility = viewModelShopDetailAttributeIdEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Applies all detail texts and visibilities in one block. Every value used here is
            // computed in the 0xc branch above, so these calls must stay under the same mask.
            this.attributeLayout.setVisibility(attributeLayoutVisibility);
            TextViewBindingAdapter.setText(this.friendTown1, viewModelShopDetailFriendtownName1);
            this.friendTown1.setVisibility(viewModelShopDetailFriendtownName1Visibility);
            this.friendTown1link.setVisibility(viewModelShopDetailFriendtownName1Visibility);
            TextViewBindingAdapter.setText(this.friendTown2, viewModelShopDetailFriendtownName2);
            this.friendTown2.setVisibility(viewModelShopDetailFriendtownName2Visibility);
            this.friendTown2link.setVisibility(viewModelShopDetailFriendtownName2Visibility);
            TextViewBindingAdapter.setText(this.friendTown3, viewModelShopDetailFriendtownName3);
            this.friendTown3.setVisibility(viewModelShopDetailFriendtownName3Visibility);
            this.friendTown3link.setVisibility(viewModelShopDetailFriendtownName3Visibility);
            this.holidayLayout.setVisibility(viewModelShopHolidayVisibility);
            // ShopDetailViewModelKt.setImage receives img_file as it is, including null when no
            // detail is loaded.
            ShopDetailViewModelKt.setImage(this.image, viewModelShopDetailImgFile);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelShopDetailTel);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelShopDetailShopHours);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelShopHoliday);
            TextViewBindingAdapter.setText(this.mboundView19, viewModelPutParking);
            this.parkingLayout.setVisibility(viewModelShopDetailParkingFlgVisibility);
            TextViewBindingAdapter.setText(this.shopInfo, viewModelShopDetailShopInformationString);
            this.telLayout.setVisibility(viewModelShopDetailTelVisibility);
            // With a null view model both the listener and the text are null, so the address view
            // then stops reacting to clicks.
            this.textPostAddress.setOnClickListener(viewModelOnClickAddressAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.textPostAddress, viewModelPostalAddress);
            TextViewBindingAdapter.setText(this.textShopName, viewModelShopDetailShopName);
            this.timeLayout.setVisibility(viewModelShopDetailShopHoursVisibility);
        }
        // Click listeners are attached only on a full invalidation. Each callback looks up
        // mViewModel at click time, so a view model change needs no rebind of listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.distance.setOnClickListener(mCallback3);
            this.favoriteArea.setOnClickListener(mCallback4);
            this.friendTown1layout.setOnClickListener(mCallback7);
            this.friendTown2layout.setOnClickListener(mCallback8);
            this.friendTown3layout.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback6);
            this.mboundView29.setOnClickListener(mCallback10);
            this.shopLinkLayout.setOnClickListener(mCallback11);
            this.textMap.setOnClickListener(mCallback5);
        }
        // The favorite icon and label are set from the values chosen in the 0xe branch.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, viewModelIsFavoriteDrawableStarDrawableEmptyStar);
            TextViewBindingAdapter.setText(this.favoriteText, viewModelIsFavoriteStringShopDetailFavorite);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the tag list value, possibly null, to ShopDetailViewModelKt.setTagViews along
            // with the flexbox container.
            ShopDetailViewModelKt.setTagViews(this.tagContainer, viewModelTagListGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view model that handles address clicks; it is replaced on each detail rebind.
         */
        private ShopDetailViewModel value;
        /**
         * Returns null instead of this for a null view model, so the caller ends up clearing the
         * view's listener; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(ShopDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates with no null check and passes the clicked view. Only instances returned by
            // setValue with a non-null view model are ever attached.
            value.onClickAddress(arg0);
        }
    }
    // Callbacks
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Reads the current view model at click time. A click before setViewModel, or after
        // setting null, does nothing.
        ShopDetailViewModel callbackArg01 = mViewModel;

        // Case numbers are the ids given to the OnClickListener instances in the constructor.
        // Cases 1 (distance) and 3 (textMap) both call onClickNavi, 2 is favoriteArea, 4 is the
        // phone text, 5 to 7 are the friend-town rows, 8 is mboundView29 and 9 is the shop link.
        switch(id) {
            case 1: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickNavi();
                }
                break;
            }
            case 2: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickFavorite();
                }
                break;
            }
            case 3: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickNavi();
                }
                break;
            }
            case 4: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickTelLink();
                }
                break;
            }
            case 5: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickFriendTown1();
                }
                break;
            }
            case 6: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickFriendTown2();
                }
                break;
            }
            case 7: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickFriendTown3();
                }
                break;
            }
            case 8: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickClose();
                }
                break;
            }
            case 9: {
                if (callbackArg01 != null) {
                    callbackArg01.onClickShopLink();
                }
                break;
            }
            default:
                break;
        }
    }
}
