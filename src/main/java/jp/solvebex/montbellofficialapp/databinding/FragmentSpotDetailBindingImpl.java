/*
 * Binds the views of a spot detail screen to a SpotDetailViewModel. Five LiveData values from the
 * view model (tag list, shop detail, area name, favorite flag and activity string) fill texts,
 * images and row visibility. Seven fixed click listeners and one address listener send taps back
 * to view-model methods. The long bit mask mDirtyFlags is the shared state: setViewModel,
 * invalidateAll and LiveData change callbacks set bits, and requestRebind schedules a pass.
 * executeBindings then snapshots and clears the mask and re-reads and re-applies only the groups
 * whose bits are set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;

/**
 * Also acts as the listener for the numbered OnClickListener callbacks, so that every fixed tap
 * arrives at _internalCallbackOnClick with its source id.
 */
public class FragmentSpotDetailBindingImpl extends FragmentSpotDetailBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots (26 to 43) in the bindings
     * array, so mapBindings can still hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 25 are filled from views the layout tags for binding, and the ids below take
        // the remaining slots up to 43. That is why mapBindings is asked for an array of 44.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 26);
        sViewsWithIds.put(R.id.not_login_top, 27);
        sViewsWithIds.put(R.id.attribute_layout, 28);
        sViewsWithIds.put(R.id.image_gallery_layout, 29);
        sViewsWithIds.put(R.id.recycler_view_gallery, 30);
        sViewsWithIds.put(R.id.friendarea_activity_list_container, 31);
        sViewsWithIds.put(R.id.event_title_frame, 32);
        sViewsWithIds.put(R.id.text_activity_title, 33);
        sViewsWithIds.put(R.id.event_list_container, 34);
        sViewsWithIds.put(R.id.information_frame, 35);
        sViewsWithIds.put(R.id.text_information_title, 36);
        sViewsWithIds.put(R.id.friend_shop_title_layout, 37);
        sViewsWithIds.put(R.id.text_friend_shop_title, 38);
        sViewsWithIds.put(R.id.near_friend_shop_recycler, 39);
        sViewsWithIds.put(R.id.friend_area_title_layout, 40);
        sViewsWithIds.put(R.id.text_friend_area_title, 41);
        sViewsWithIds.put(R.id.friend_area_card_container, 42);
        sViewsWithIds.put(R.id.shop_link, 43);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Holds the telephone text, which gets the tel link listener and an underline.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Holds the access text.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Holds the website label, which shows the site name when present and otherwise the URL.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Holds the parking text.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Holds the remark text from getBikou.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Holds the image whose tap calls onClickClose through callback id 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView24;
    /**
     * Each mCallback field wraps this binding and a fixed source id (34 holds 1 and 40 holds 7). A
     * tap is routed by that id through _internalCallbackOnClick, and the view model is read at
     * click time, not when the listener is built.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Built lazily on the first pass that has a view model and reused afterwards, with only its
     * target view model swapped through setValue.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAddressAndroidViewViewOnClickListener;

    /**
     * Collects the root and its tagged views into a 44-slot array and hands it to the private
     * constructor.
     */
    public FragmentSpotDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentSpotDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (local field ids 0 to 4) that
        // updateLiveDataRegistration and onFieldChange use below. Each argument picks a fixed slot
        // of the bindings array for the matching superclass view field.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views returns their tag slots to
        // ordinary use.
        this.accessLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.bikouLayout.setTag(null);
        this.contentsShopDetail.setTag(null);
        this.distance.setTag(null);
        this.favoriteArea.setTag(null);
        this.favoriteIcon.setTag(null);
        this.favoriteText.setTag(null);
        this.image.setTag(null);
        // Views only this class binds are taken from their slots here and kept as private fields.
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.parkingLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.shopInfo.setTag(null);
        this.shopLinkLayout.setTag(null);
        this.siteLayout.setTag(null);
        this.tagContainer.setTag(null);
        this.textActivity.setTag(null);
        this.textFriendAreaName.setTag(null);
        this.textMap.setTag(null);
        this.textShopName.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 6);
        mCallback37 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 7);
        mCallback38 = new OnClickListener(this, 5);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        // Runs last so that the first pass sees flag 0x40 and wires every listener and view group,
        // once all views and callbacks exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The lock matches the one used by writers of
        // mDirtyFlags.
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
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel ViewModel) {
        // Bit 0x20 joins every group mask except the listener-only 0x40 group. Swapping the view
        // model therefore re-reads all five LiveData values, re-registers observers on the new
        // ones, and rebuilds the address listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 15 changed, then asks for a rebind pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 tags,
        // 1 shop detail, 2 area name, 3 favorite, 4 activity string. An unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTagList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelShopDetail((androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail>) object, fieldId);
            case 2 :
                return onChangeViewModelFriendAreaName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelActStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelTagList, int fieldId) {
        // Only a change reported with fieldId 0 marks the group dirty. Returning true lets the
        // caller request the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDetail(androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail> ViewModelShopDetail, int fieldId) {
        // Sets bit 0x2, so the next pass re-applies every shop-detail text and row visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendAreaName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendAreaName, int fieldId) {
        // Sets bit 0x4, which re-applies only the area name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        // Sets bit 0x8, which swaps the star icon and the favorite label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActStr(androidx.lifecycle.LiveData<java.lang.String> ViewModelActStr, int fieldId) {
        // Sets bit 0x10, which re-applies the activity text and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model, even if setViewModel runs
        // meanwhile. When it is null, every read below stays null, 0 or false.
        jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelTagList = null;
        java.util.List<java.lang.String> viewModelTagListGetValue = null;
        androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail> viewModelShopDetail = null;
        jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail viewModelShopDetailGetValue = null;
        java.lang.String shopDetailParking = null;
        java.lang.String shopDetailFriendareaFieldName = null;
        java.lang.String shopDetailIntroduction = null;
        java.lang.String introductionToString = null;
        java.lang.String shopDetailAccess = null;
        java.lang.String shopDetailTel = null;
        int shopDetailMainImageNo = 0;
        java.lang.String shopDetailAddress = null;
        java.lang.String shopDetailWebsiteName = null;
        java.lang.String shopDetailBikou = null;
        java.lang.String shopDetailWebsiteUrl = null;
        java.lang.String websiteText = null;
        int parkingVisibility = 0;
        int accessVisibility = 0;
        int telVisibility = 0;
        int addressVisibility = 0;
        int bikouVisibility = 0;
        int websiteUrlVisibility = 0;
        android.view.View.OnClickListener viewModelOnClickAddressAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSetAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFriendAreaName = null;
        java.lang.String viewModelFriendAreaNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFavorite = null;
        boolean viewModelIsFavoriteBooleanValue = false;
        android.graphics.drawable.Drawable favoriteIconDrawable = null;
        java.lang.String favoriteTextString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActStr = null;
        java.lang.String viewModelActStrGetValue = null;
        int textActivityVisibility = 0;

        // 0x7f covers all seven flags. For example, a favorite change sets only 0x8, so of the
        // blocks below only the 0x68 ones run.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.tagList
                    viewModelTagList = viewModel.getTagList();
                }
                // Passing null unregisters any observer left from an earlier view model's tag
                // list, so a replaced view model stops driving this screen.
                updateLiveDataRegistration(0, viewModelTagList);


                if (viewModelTagList != null) {
                    // read ViewModel.tagList.getValue()
                    viewModelTagListGetValue = viewModelTagList.getValue();
                }
            }
            // Runs for a full rebind (0x40), a new view model (0x20) or a shop detail change
            // (0x2).
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.shopDetail
                    viewModelShopDetail = viewModel.getShopDetail();
                }
                updateLiveDataRegistration(1, viewModelShopDetail);


                if (viewModelShopDetail != null) {
                    // read ViewModel.shopDetail.getValue()
                    viewModelShopDetailGetValue = viewModelShopDetail.getValue();
                }


                // With no detail loaded, every field stays null and the image number stays 0. All
                // rows below then count as empty and are hidden.
                if (viewModelShopDetailGetValue != null) {
                    shopDetailParking = viewModelShopDetailGetValue.getParking();
                    shopDetailFriendareaFieldName = viewModelShopDetailGetValue.getFriendarea_field_name();
                    shopDetailIntroduction = viewModelShopDetailGetValue.getIntroduction();
                    shopDetailAccess = viewModelShopDetailGetValue.getAccess();
                    shopDetailTel = viewModelShopDetailGetValue.getTel();
                    shopDetailMainImageNo = viewModelShopDetailGetValue.getMain_image_no();
                    shopDetailAddress = viewModelShopDetailGetValue.getAddress();
                    shopDetailWebsiteName = viewModelShopDetailGetValue.getWebsite_name();
                    shopDetailBikou = viewModelShopDetailGetValue.getBikou();
                    shopDetailWebsiteUrl = viewModelShopDetailGetValue.getWebsite_url();
                }


                if (shopDetailIntroduction != null) {
                    introductionToString = shopDetailIntroduction.toString();
                }

                // Null and empty strings are treated alike: both count as length 0.
                boolean parkingEmpty = (shopDetailParking != null ? shopDetailParking.length() : 0) == 0;
                boolean accessEmpty = (shopDetailAccess != null ? shopDetailAccess.length() : 0) == 0;
                boolean telEmpty = (shopDetailTel != null ? shopDetailTel.length() : 0) == 0;
                boolean addressEmpty = (shopDetailAddress != null ? shopDetailAddress.length() : 0) == 0;
                boolean hasWebsiteName = (shopDetailWebsiteName != null ? shopDetailWebsiteName.length() : 0) > 0;
                boolean bikouEmpty = (shopDetailBikou != null ? shopDetailBikou.length() : 0) == 0;
                boolean websiteUrlEmpty = (shopDetailWebsiteUrl != null ? shopDetailWebsiteUrl.length() : 0) == 0;

                dirtyFlags |= parkingEmpty ? 0x40000L : 0x20000L;
                dirtyFlags |= accessEmpty ? 0x400L : 0x200L;
                dirtyFlags |= telEmpty ? 0x4000000L : 0x2000000L;
                dirtyFlags |= addressEmpty ? 0x1000L : 0x800L;
                dirtyFlags |= hasWebsiteName ? 0x100L : 0x80L;
                dirtyFlags |= bikouEmpty ? 0x4000L : 0x2000L;
                dirtyFlags |= websiteUrlEmpty ? 0x400000L : 0x200000L;

                // Each row is hidden when its text is null or empty. For example, a parking value
                // of "" gives parkingLayout GONE.
                parkingVisibility = parkingEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                accessVisibility = accessEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                telVisibility = telEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                addressVisibility = addressEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                bikouVisibility = bikouEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // The site row shows or hides by the URL alone. A site name with an empty URL
                // leaves the row GONE, while an empty name with a URL shows the row with the URL
                // as its text.
                websiteUrlVisibility = websiteUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // the site name is shown when present, otherwise the URL
                websiteText = hasWebsiteName ? shopDetailWebsiteName : shopDetailWebsiteUrl;
            }
            // The address text and its listener depend only on the view model itself, so no
            // LiveData is registered for them. They refresh only on a full rebind or a new view
            // model.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read ViewModel::onClickAddress
                    viewModelOnClickAddressAndroidViewViewOnClickListener = (((mViewModelOnClickAddressAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAddressAndroidViewViewOnClickListener).setValue(viewModel));
                    // read ViewModel.setAddress()
                    viewModelSetAddress = viewModel.setAddress();
                }
            }
            // Runs for 0x40, 0x20 or 0x4 and registers slot 2 so later area name changes come back
            // through onFieldChange.
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.friendAreaName
                    viewModelFriendAreaName = viewModel.getFriendAreaName();
                }
                updateLiveDataRegistration(2, viewModelFriendAreaName);


                if (viewModelFriendAreaName != null) {
                    // read ViewModel.friendAreaName.getValue()
                    viewModelFriendAreaNameGetValue = viewModelFriendAreaName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isFavorite
                    viewModelIsFavorite = viewModel.isFavorite();
                }
                // Registers slot 3 even when the view model is null, which drops any earlier
                // favorite observer.
                updateLiveDataRegistration(3, viewModelIsFavorite);


                // read ViewModel.isFavorite.getValue().booleanValue()
                viewModelIsFavoriteBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavorite != null ? viewModelIsFavorite.getValue() : null);
                // These bits change only the local copy of the mask, which is discarded at the end
                // of the pass.
                dirtyFlags |= viewModelIsFavoriteBooleanValue ? 0x110000L : 0x88000L;
                // The drawable is loaded through AppCompatResources with the icon's own context,
                // picking the star or the empty star from the flag.
                favoriteIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteIcon.getContext(), viewModelIsFavoriteBooleanValue ? R.drawable.star : R.drawable.empty_star);


                // The label is the opposite action: delete when already a favorite, register when
                // not.
                if(viewModelIsFavoriteBooleanValue) {
                    favoriteTextString = favoriteText.getResources().getString(R.string.shop_detail_favorite_delete);
                }
                else {
                    favoriteTextString = favoriteText.getResources().getString(R.string.shop_detail_favorite_regist);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.actStr
                    viewModelActStr = viewModel.getActStr();
                }
                // Slot 4 is registered so changes to the activity string come back as bit 0x10.
                updateLiveDataRegistration(4, viewModelActStr);


                if (viewModelActStr != null) {
                    // read ViewModel.actStr.getValue()
                    viewModelActStrGetValue = viewModelActStr.getValue();
                }


                // read ViewModel.actStr.getValue().length() == 0
                boolean viewModelActStrEmpty = (viewModelActStrGetValue != null ? viewModelActStrGetValue.length() : 0) == 0;
                dirtyFlags |= viewModelActStrEmpty ? 0x1000000L : 0x800000L;
                // read ViewModel.actStr.getValue().length() == 0 ? View.GONE : View.VISIBLE
                textActivityVisibility = viewModelActStrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Views are written only after every value is computed, each group behind the same mask
        // that guarded its reads. On a null detail, the texts are set to null and the image binder
        // gets 0 and null.
        if ((dirtyFlags & 0x62L) != 0) {

            this.accessLayout.setVisibility(accessVisibility);
            this.addressLayout.setVisibility(addressVisibility);
            this.bikouLayout.setVisibility(bikouVisibility);
            // The image is set through setSpotImage, which receives the image number and the whole
            // detail object.
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setSpotImage(this.image, shopDetailMainImageNo, viewModelShopDetailGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, shopDetailTel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, shopDetailAccess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, websiteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, shopDetailParking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, shopDetailBikou);
            this.parkingLayout.setVisibility(parkingVisibility);
            this.phoneLayout.setVisibility(telVisibility);
            // The introduction is shown through the toString copy made above, which stays null
            // when the introduction is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopInfo, introductionToString);
            this.siteLayout.setVisibility(websiteUrlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShopName, shopDetailFriendareaFieldName);
        }
        // Bit 0x40 comes only from invalidateAll, so these fixed listeners and underlines are
        // applied on the first pass and on later full rebinds, never on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // Both the distance view (id 1) and textMap (id 3) lead to onClickNavi.
            this.distance.setOnClickListener(mCallback34);
            this.favoriteArea.setOnClickListener(mCallback35);
            this.mboundView15.setOnClickListener(mCallback37);
            // The telephone and website texts are underlined to mark them as tappable links.
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setUnderlineSpot(this.mboundView15, true);
            this.mboundView19.setOnClickListener(mCallback38);
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setUnderlineSpot(this.mboundView19, true);
            this.mboundView24.setOnClickListener(mCallback39);
            this.shopLinkLayout.setOnClickListener(mCallback40);
            this.textMap.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteText, favoriteTextString);
        }
        // When the view model is null the listener stays null and is passed as such, so the
        // address text has no action.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView13.setOnClickListener(viewModelOnClickAddressAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelSetAddress);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The tag views are rebuilt from the list value, which is null when the view model or
            // its value is missing.
            jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModelKt.setTagViewsSpot(this.tagContainer, viewModelTagListGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivity, viewModelActStrGetValue);
            // Text and visibility are set together, so an empty string leaves a hidden, empty
            // view.
            this.textActivity.setVisibility(textActivityVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFriendAreaName, viewModelFriendAreaNameGetValue);
        }
    }
    /**
     * Receives every numbered callback. sourceId identifies the tapped view: 1 distance, 2
     * favorite area, 3 map text, 4 telephone, 5 website, 6 image mboundView24, 7 shop link. Each
     * case reads mViewModel into a local once, so a concurrent setViewModel cannot null it between
     * the check and the call. An id with no case does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap made before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickClose();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;



                // Only a non-null view model gets the tel link call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickTelLink();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model the shop link tap is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShopLink();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;



                // The website tap is forwarded only when a view model is present.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickWebSite();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A favorite tap does not change the icon here. The icon changes only after the
                // view model updates isFavorite and the observer sets bit 0x8.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickFavorite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;



                // The map text tap goes to the same onClickNavi as the distance view in case 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickNavi();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The distance view tap leads to onClickNavi, as in case 3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickNavi();
                }
                break;
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to, replaced on each pass that rebuilds the address
         * listener.
         */
        private jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel value;
        /**
         * Returns null for a null view model so the caller sets no listener at all. Otherwise it
         * returns this same reused instance.
         */
        public OnClickListenerImpl setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view to onClickAddress. It relies on setValue having been given a
         * non-null view model, which the null return above ensures whenever this listener is
         * attached.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAddress(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelTagList
        flag 1 (0x2L): ViewModelShopDetail
        flag 2 (0x4L): ViewModelFriendAreaName
        flag 3 (0x8L): ViewModelIsFavorite
        flag 4 (0x10L): ViewModelActStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
