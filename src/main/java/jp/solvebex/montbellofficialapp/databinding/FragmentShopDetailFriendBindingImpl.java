/*
 * Binds a shop detail screen to a ShopDetailFriendViewModel. The constructor maps the inflated
 * layout into view fields and numbered click callbacks. setViewModel and the three observed
 * LiveData sources (tag list, favorite flag, activity string) each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings takes and clears those bits under the lock, reads only the
 * values the set bits cover, works out texts, drawables and visibilities, and pushes them into the
 * views. Clicks come back through _internalCallbackOnClick by source id, or through
 * OnClickListenerImpl for the address, and go to whatever view model is current when the click
 * happens.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendViewModel;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendViewModelKt;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailViewModelKt;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt;

/**
 * Implements OnClickListener.Listener so that one _internalCallbackOnClick method can serve every
 * numbered callback; mViewModel is a field inherited from FragmentShopDetailFriendBinding.
 */
public class FragmentShopDetailFriendBindingImpl extends FragmentShopDetailFriendBinding implements OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have no binding expressions to their slots in the bindings
     * array, indices 29 to 39, so mapBindings still finds them and the superclass gets references
     * to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.not_login_top, 30);
        sViewsWithIds.put(R.id.text_club_member_layout, 31);
        sViewsWithIds.put(R.id.separator2, 32);
        sViewsWithIds.put(R.id.information_frame, 33);
        sViewsWithIds.put(R.id.text_information_title, 34);
        sViewsWithIds.put(R.id.jet_link, 35);
        sViewsWithIds.put(R.id.friend_shop_title_layout, 36);
        sViewsWithIds.put(R.id.text_friend_shop_title, 37);
        sViewsWithIds.put(R.id.friend_area_card_container, 38);
        sViewsWithIds.put(R.id.shop_link, 39);
    }
    // views
    private final TextView mboundView16;
    /**
     * Holds shop_hours; mboundView20 and mboundView22 show the putShopHoliday() and putParking()
     * results, and mboundView24 shows shop_url as an underlined link.
     */
    private final TextView mboundView18;
    private final TextView mboundView20;
    private final TextView mboundView22;
    private final TextView mboundView24;
    /**
     * Gets no data, only the click callback with source id 8, which calls onClickClose.
     */
    private final ImageView mboundView27;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAddressAndroidViewViewOnClickListener;
    /**
     * The number in each field name does not match the source id passed to OnClickListener; the id
     * is what _internalCallbackOnClick switches on, e.g. mCallback15 carries id 3 and mCallback13
     * carries id 1.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    /**
     * Bits: 0x1 tag list changed, 0x2 favorite flag changed, 0x4 activity string changed, 0x8 view
     * model replaced, 0x10 full refresh. Reads and writes hold the lock on this. The -1 start
     * value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopDetailFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 40 slots, indices 0 to 39, one per view in the layout; bound views are found
        // by their tags, while the ids in sViewsWithIds fill slots 29 to 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding can observe, matching localFieldId 0 to 2
        // in onFieldChange; the casts must line up with the view types at each index, or a
        // ClassCastException is thrown during construction.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[33]
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[35]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[30]
            , (LinearLayout) bindings[21]
            , (ScrollView) bindings[29]
            , (View) bindings[32]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[23]
            , (FlexboxLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[17]
            );
        // The bound views carry tags used only to locate them while the layout is mapped; each is
        // set back to null once the reference is held.
        this.contentsShopDetail.setTag(null);
        this.distance.setTag(null);
        this.favoriteArea.setTag(null);
        this.favoriteIcon.setTag(null);
        this.favoriteText.setTag(null);
        this.holidayLayout.setTag(null);
        this.image.setTag(null);
        this.jetLayout.setTag(null);
        this.jetText.setTag(null);
        // Views that the superclass does not expose are kept as fields here, taken from the same
        // bindings array by index.
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.parkingLayout.setTag(null);
        this.shopLinkLayout.setTag(null);
        this.siteLayout.setTag(null);
        this.tagContainer.setTag(null);
        this.telLayout.setTag(null);
        this.textActivity.setTag(null);
        this.textClubMember.setTag(null);
        this.textClubMemberDetail.setTag(null);
        this.textClubMemberLink.setTag(null);
        this.textComment.setTag(null);
        this.textMap.setTag(null);
        this.textPostAddress.setTag(null);
        this.textShopName.setTag(null);
        this.timeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 7);
        mCallback17 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 9);
        mCallback20 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 6);
        // Marks a full refresh, so the first binding pass sets all texts, visibilities and click
        // listeners even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x10 alone is enough because every group mask in
                // executeBindings (0x19, 0x18, 0x1a, 0x1c and 0x10) includes it, so one bit
                // triggers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch-free 0x10 of a full refresh, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the id for the view model variable, the same one announced in setViewModel; any
        // other id returns false so the caller knows the variable was not taken. A value of the
        // wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setViewModel((ShopDetailFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShopDetailFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the view model and re-register its three
            // LiveData sources against the new instance.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 15 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 tag
        // list, 1 favorite flag, 2 activity string; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTagList((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFavorite((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelActStr((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagList(LiveData<List<String>> ViewModelTagList, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty; returning
        // true lets the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(MutableLiveData<Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActStr(LiveData<String> ViewModelActStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopDetailFriendViewModel viewModel = mViewModel;
        List<String> viewModelTagListValue = null;
        GetShopDetail viewModelShopDetail = null;
        OnClickListenerImpl viewModelOnClickAddressAndroidViewViewOnClickListener = null;
        Drawable favoriteIconDrawable = null;
        String favoriteTextString = null;
        String viewModelActStrValue = null;
        String viewModelPutShopHoliday = null;
        String viewModelPutParking = null;
        String viewModelAddress = null;
        String shopDetailShopInformation = null;
        String viewModelShopDetailShopUrl = null;
        String viewModelShopDetailShopName = null;
        String viewModelShopDetailImgFile = null;
        String viewModelShopDetailShopHours = null;
        String viewModelShopDetailJetAreaName = null;
        String viewModelShopDetailShopTel = null;
        String viewModelShopDetailFriendshopSpecial = null;
        String viewModelShopDetailJetUrl = null;
        boolean viewModelShopDetailJetAreaNameEmpty = false;
        boolean jetEmpty = false;
        int parkingVisibility = 0;
        int holidayVisibility = 0;
        int siteVisibility = 0;
        int timeVisibility = 0;
        int telVisibility = 0;
        int clubMemberVisibility = 0;
        int actStrVisibility = 0;
        int jetVisibility = 0;

        // 0x1f covers all five bits; the higher bits OR-ed below exist only in this local copy and
        // are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is tag list, view model or full refresh; for example setViewModel alone sets
            // 0x8, and 0x8 & 0x19 is non-zero, so the list is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<List<String>> viewModelTagList = null;
                if (viewModel != null) {
                    // read ViewModel.tagList
                    viewModelTagList = viewModel.getTagList();
                }
                // Registering slot 0 before reading means later changes to this LiveData reach
                // onFieldChange; passing null, when no view model is set, drops the previous
                // observation.
                updateLiveDataRegistration(0, viewModelTagList);
                if (viewModelTagList != null) {
                    // read ViewModel.tagList.getValue()
                    viewModelTagListValue = viewModelTagList.getValue();
                }
            }
            // 0x18 is view model or full refresh. shopDetail and the put methods are plain reads,
            // not observed, so a change to them shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shopDetail
                        viewModelShopDetail = viewModel.getShopDetail();
                        // read ViewModel.putShopHoliday()
                        viewModelPutShopHoliday = viewModel.putShopHoliday();
                        // read ViewModel.putParking()
                        viewModelPutParking = viewModel.putParking();
                        // Keeps one address listener instance and reuses it on each rebind, only
                        // changing the view model it forwards to.
                        if (this.mViewModelOnClickAddressAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnClickAddressAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null when given null, but this branch runs only with a
                        // non-null view model, so here it returns the shared instance.
                        viewModelOnClickAddressAndroidViewViewOnClickListener = this.mViewModelOnClickAddressAndroidViewViewOnClickListener.setValue(viewModel);
                        // read ViewModel.setAddress()
                        viewModelAddress = viewModel.setAddress();
                    }

                    Integer viewModelShopDetailParkingFlg = null;
                    if (viewModelShopDetail != null) {
                        // read ViewModelShopDetail.shop_information
                        shopDetailShopInformation = viewModelShopDetail.getShop_information();
                        // read ViewModelShopDetail.parking_flg
                        viewModelShopDetailParkingFlg = viewModelShopDetail.getParking_flg();
                        // read ViewModelShopDetail.shop_url
                        viewModelShopDetailShopUrl = viewModelShopDetail.getShop_url();
                        // read ViewModelShopDetail.shop_name
                        viewModelShopDetailShopName = viewModelShopDetail.getShop_name();
                        // read ViewModelShopDetail.img_file
                        viewModelShopDetailImgFile = viewModelShopDetail.getImg_file();
                        // read ViewModelShopDetail.shop_hours
                        viewModelShopDetailShopHours = viewModelShopDetail.getShop_hours();
                        // read ViewModelShopDetail.jet_area_name
                        viewModelShopDetailJetAreaName = viewModelShopDetail.getJet_area_name();
                        // read ViewModelShopDetail.shop_tel
                        viewModelShopDetailShopTel = viewModelShopDetail.getShop_tel();
                        // read ViewModelShopDetail.friendshop_special
                        viewModelShopDetailFriendshopSpecial = viewModelShopDetail.getFriendshop_special();
                    }

                    // The branch bits OR-ed in these blocks record which side of each test was
                    // taken, in the local copy only.
                    boolean viewModelPutShopHolidayNull = viewModelPutShopHoliday == null;
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelPutShopHolidayNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    boolean viewModelShopDetailParkingFlgNull = viewModelShopDetailParkingFlg == null;
                    // read ViewModel.putShopHoliday() == null ? View.GONE : View.VISIBLE
                    holidayVisibility = viewModelPutShopHolidayNull ? View.GONE : View.VISIBLE;
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailParkingFlgNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // Null strings count as length 0, so null and empty both take the empty
                    // branch; e.g. shop_url null gives length 0, site row GONE.
                    int viewModelShopDetailShopUrlLength = viewModelShopDetailShopUrl != null ? viewModelShopDetailShopUrl.length() : 0;
                    int viewModelShopDetailShopHoursLength = viewModelShopDetailShopHours != null ? viewModelShopDetailShopHours.length() : 0;
                    int viewModelShopDetailJetAreaNameLength = viewModelShopDetailJetAreaName != null ? viewModelShopDetailJetAreaName.length() : 0;
                    int viewModelShopDetailShopTelLength = viewModelShopDetailShopTel != null ? viewModelShopDetailShopTel.length() : 0;
                    int viewModelShopDetailFriendshopSpecialLength = viewModelShopDetailFriendshopSpecial != null ? viewModelShopDetailFriendshopSpecial.length() : 0;
                    // read ViewModelShopDetail.parking_flg == null ? View.GONE : View.VISIBLE
                    parkingVisibility = viewModelShopDetailParkingFlgNull ? View.GONE : View.VISIBLE;

                    boolean viewModelShopDetailShopUrlEmpty = viewModelShopDetailShopUrlLength == 0;
                    boolean viewModelShopDetailShopHoursEmpty = viewModelShopDetailShopHoursLength == 0;
                    viewModelShopDetailJetAreaNameEmpty = viewModelShopDetailJetAreaNameLength == 0;
                    boolean viewModelShopDetailShopTelEmpty = viewModelShopDetailShopTelLength == 0;
                    boolean viewModelShopDetailFriendshopSpecialEmpty = viewModelShopDetailFriendshopSpecialLength == 0;

                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailShopUrlEmpty) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailShopHoursEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Of the branch bits in these blocks, only 0x20000 is tested again later, to
                    // decide whether jet_url is read at all.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailJetAreaNameEmpty) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                // jet_url is only read when jet_area_name is not empty
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailShopTelEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelShopDetailFriendshopSpecialEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // Each row is hidden when its string is null or empty; e.g. shop_tel "0120"
                    // has length 4 and shows telLayout, while shop_tel null hides it.
                    siteVisibility = viewModelShopDetailShopUrlEmpty ? View.GONE : View.VISIBLE;
                    timeVisibility = viewModelShopDetailShopHoursEmpty ? View.GONE : View.VISIBLE;
                    telVisibility = viewModelShopDetailShopTelEmpty ? View.GONE : View.VISIBLE;
                    // One friendshop_special test drives three views: textClubMember,
                    // textClubMemberDetail and textClubMemberLink.
                    clubMemberVisibility = viewModelShopDetailFriendshopSpecialEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x1a is favorite flag, view model or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    MutableLiveData<Boolean> viewModelIsFavorite = null;
                    if (viewModel != null) {
                        // read ViewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                    updateLiveDataRegistration(1, viewModelIsFavorite);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isFavorite.getValue())
                    boolean viewModelIsFavoriteValue = ViewDataBinding.safeUnbox(viewModelIsFavorite != null ? viewModelIsFavorite.getValue() : null);
                    // Because safeUnbox turns a missing value into false, a view model with no
                    // favorite value yet shows the empty star and the register text.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsFavoriteValue) {
                                dirtyFlags |= 0x110000L;
                        }
                        else {
                                dirtyFlags |= 0x88000L;
                        }
                    }
                    // Resolves the drawable from the icon's own context each pass, so a flag
                    // change swaps star and empty_star.
                    favoriteIconDrawable = viewModelIsFavoriteValue ? AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.star)
                            : AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.empty_star);
                    // The label reads as the opposite action of the current state: delete while
                    // the shop is a favorite, register otherwise.
                    favoriteTextString = favoriteText.getResources().getString(viewModelIsFavoriteValue
                            ? R.string.shop_detail_favorite_delete : R.string.shop_detail_favorite_regist);
            }
            // 0x1c is activity string, view model or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<String> viewModelActStr = null;
                    if (viewModel != null) {
                        // read ViewModel.actStr
                        viewModelActStr = viewModel.getActStr();
                    }
                    updateLiveDataRegistration(2, viewModelActStr);
                    if (viewModelActStr != null) {
                        // read ViewModel.actStr.getValue()
                        viewModelActStrValue = viewModelActStr.getValue();
                    }
                    // Empty or null activity text hides textActivity; e.g. "" has length 0, so
                    // GONE.
                    boolean viewModelActStrEmpty = (viewModelActStrValue != null ? viewModelActStrValue.length() : 0) == 0;
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelActStrEmpty) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    actStrVisibility = viewModelActStrEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Set only when this pass evaluated the shop detail and jet_area_name was non-empty; e.g.
        // jet_area_name "A" with jet_url null reads null, length 0, so jetEmpty becomes true.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModelShopDetail != null) {
                    // read ViewModelShopDetail.jet_url
                    viewModelShopDetailJetUrl = viewModelShopDetail.getJet_url();
                }
                jetEmpty = (viewModelShopDetailJetUrl != null ? viewModelShopDetailJetUrl.length() : 0) == 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // An empty jet_area_name skips the jet_url read above, so jetEmpty is forced here;
                // both strings must be non-empty for the jet row to show.
                if (viewModelShopDetailJetAreaNameEmpty) {
                    jetEmpty = true;
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(jetEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // hidden when either jet_area_name or jet_url is empty
                jetVisibility = jetEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners and underline styling are applied only on a full refresh (0x10),
            // since the callbacks are fixed objects that look up the view model themselves when
            // clicked.
            this.distance.setOnClickListener(mCallback13);
            this.favoriteArea.setOnClickListener(mCallback14);
            this.jetLayout.setOnClickListener(mCallback19);
            this.mboundView16.setOnClickListener(mCallback17);
            // The tel and site texts are drawn underlined through setUnderlineSpot, matching their
            // role as links for onClickTelLink and onClickWebSite.
            SpotDetailViewModelKt.setUnderlineSpot(this.mboundView16, true);
            this.mboundView24.setOnClickListener(mCallback18);
            SpotDetailViewModelKt.setUnderlineSpot(this.mboundView24, true);
            this.mboundView27.setOnClickListener(mCallback20);
            this.shopLinkLayout.setOnClickListener(mCallback21);
            this.textClubMemberLink.setOnClickListener(mCallback16);
            this.textMap.setOnClickListener(mCallback15);
        }
        // View updates come after all values are computed, each group guarded by the same mask
        // that computed its values, so views not covered by this pass keep their previous content.
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
            TextViewBindingAdapter.setText(this.favoriteText, favoriteTextString);
        }
        // On this path every value was computed from the current view model; with no view model
        // they stay null or 0, so texts are cleared and the visibility values are 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            this.holidayLayout.setVisibility(holidayVisibility);
            // setImage receives img_file as read, possibly null, and handles loading it into the
            // image view.
            ShopDetailViewModelKt.setImage(this.image, viewModelShopDetailImgFile);
            this.jetLayout.setVisibility(jetVisibility);
            TextViewBindingAdapter.setText(this.jetText, viewModelShopDetailJetAreaName);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelShopDetailShopTel);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelShopDetailShopHours);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelPutShopHoliday);
            TextViewBindingAdapter.setText(this.mboundView22, viewModelPutParking);
            TextViewBindingAdapter.setText(this.mboundView24, viewModelShopDetailShopUrl);
            this.parkingLayout.setVisibility(parkingVisibility);
            this.siteLayout.setVisibility(siteVisibility);
            this.telLayout.setVisibility(telVisibility);
            this.textClubMember.setVisibility(clubMemberVisibility);
            TextViewBindingAdapter.setText(this.textClubMemberDetail, viewModelShopDetailFriendshopSpecial);
            this.textClubMemberDetail.setVisibility(clubMemberVisibility);
            this.textClubMemberLink.setVisibility(clubMemberVisibility);
            TextViewBindingAdapter.setText(this.textComment, shopDetailShopInformation);
            // Passing null here, when there is no view model, removes any earlier address listener
            // from textPostAddress.
            this.textPostAddress.setOnClickListener(viewModelOnClickAddressAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.textPostAddress, viewModelAddress);
            TextViewBindingAdapter.setText(this.textShopName, viewModelShopDetailShopName);
            this.timeLayout.setVisibility(timeVisibility);
        }
        // The tag container is rebuilt from the list value, which is null when there is no view
        // model or the LiveData holds no value yet.
        if ((dirtyFlags & 0x19L) != 0) {
            ShopDetailFriendViewModelKt.setTagViewsFriend(this.tagContainer, viewModelTagListValue);
        }
        // Text and visibility are set together so the activity line appears only with content.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textActivity, viewModelActStrValue);
            this.textActivity.setVisibility(actStrVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time, so a callback created before setViewModel still
        // reaches the current instance; with none set the click is ignored.
        ShopDetailFriendViewModel viewModel = mViewModel;
        // Source ids match the constructor: 1 distance, 2 favorite area, 3 textMap, 4 club member
        // link, 5 tel, 6 website, 7 jet row, 8 close image, 9 shop link. Ids 1 and 3 both open
        // navigation.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onClickNavi();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onClickFavorite();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onClickNavi();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onClockClubHelpLink();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onClickTelLink();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onClickWebSite();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onClickJet();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.onClickShopLink();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Forwards the address click together with the clicked view, which the numbered callbacks do
     * not pass on.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ShopDetailFriendViewModel value;
        /**
         * Returning null for a null view model lets the caller set a null listener, so no click
         * can reach an absent view model.
         */
        public OnClickListenerImpl setValue(ShopDetailFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is always non-null here, since the instance is only handed out by setValue
            // after a non-null assignment.
            value.onClickAddress(arg0);
        }
    }
}
