/*
 * Binds one carousel shop card to a CarouselViewModel: shop name, address, distance, attribute
 * text, shop image, favorite icon and tag container. Changes are kept as bits in a dirty mask.
 * setViewModel, invalidateAll and the two observed LiveData fields (isFavorited and shopTags) each
 * set a bit, and requestRebind later runs executeBindings. executeBindings copies and clears the
 * mask, then refreshes only the view groups whose bits are set. The plain shopInfo object is not
 * observed, so its values refresh only when the view model is replaced or everything is
 * invalidated.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;

public class CarouselBindingImpl extends CarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions go into slots 8–11 of the 12-slot array that
     * mapBindings fills; slots 0–7 hold the root FrameLayout and the views whose tags the
     * constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.shopNameLayout, 9);
        sViewsWithIds.put(R.id.imageAndTextLayout, 10);
        sViewsWithIds.put(R.id.rightColumn, 11);
    }

    /**
     * Bit meanings: 0x1 means isFavorited changed, 0x2 means shopTags changed, 0x4 means the view
     * model was replaced, and 0x8 means full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true even before the constructor's invalidateAll narrows the mask
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public CarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is isFavorited and slot 1 is
        // shopTags, matching onFieldChange and the two updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Once mapped into fields, the bound views get their tags reset to null, while setRootTag
        // gives the root its tag.
        this.distanceText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.shopImage.setTag(null);
        this.shopName.setTag(null);
        this.tagContainer.setTag(null);
        this.textAddress.setTag(null);
        this.textAttribute.setTag(null);
        this.touchLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view group is filled from whatever view model is set
        // by then.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8 alone; 0x8 lies inside each of the masks 0xc, 0xd and 0xe, so the
     * next pass refreshes every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; each executeBindings zeroes the mask, so this turns false
     * after a pass until a new change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 15 (viewModel) is handled; any other id returns false so the caller knows
     * nothing was set. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: viewModel variable id
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in all three masks, so a new model re-reads shopInfo, re-registers both
     * LiveData observers and refreshes every view group. notifyPropertyChanged(15) tells listeners
     * on this binding that viewModel changed.
     */
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Routes a change by local slot: 0 is isFavorited and 1 is shopTags; any other slot returns
     * false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavorited((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShopTags((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; returning true makes the base class request a rebind, and that
     * pass refreshes just the favorite icon through mask 0xd.
     */
    private boolean onChangeViewModelIsFavorited(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavorited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the favorite handler but sets bit 0x2, so the next pass rebuilds only the tag
     * container through mask 0xe.
     */
    private boolean onChangeViewModelShopTags(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelShopTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock before any view is touched. A change that
     * arrives during the pass therefore sets a fresh bit and schedules another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, 0 and false give a defined result with no model or no shopInfo: empty
        // texts, shop type 0, and hidden image, attribute and favorite views.
        int viewModelShopInfoImgFileIsEmptyViewModelShopInfoImgFileViewVISIBLEViewGONE = 0;
        java.lang.String viewModelShopInfoPutDistance = null;
        int viewModelIsFavoritedViewVISIBLEViewGONE = 0;
        int viewModelShopTypeIdInt0 = 0;
        java.lang.String viewModelShopInfoPutAddressNonZip = null;
        java.lang.String viewModelShopInfoImgFile = null;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelShopTagsGetValue = null;
        java.lang.String viewModelShopInfoAttributeStr = null;
        java.lang.String viewModelShopInfoShop_name = null;
        boolean viewModelShopInfoImgFileIsEmpty = false;
        boolean viewModelIsFavoritedGetValue = false;
        int viewModelShopInfoAttributeStrViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelShopTags = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFavorited = null;
        int viewModelShopInfoAttributeStrLength = 0;
        jp.solvebex.montbellofficialapp.model.response.ShopListInfo viewModelShopInfo = null;

        // 0xf covers every tracked bit; with an empty mask nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means an isFavorited change, a new model or full invalidation. safeUnbox
            // maps a missing LiveData or a null value to false, so the icon is GONE; only true
            // makes it VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFavorited
                    viewModelIsFavorited = viewModel.isFavorited();
                }
                // Registers the current LiveData in slot 0 so its updates reach onFieldChange;
                // passing null when there is no model drops the earlier registration.
                updateLiveDataRegistration(0, viewModelIsFavorited);


                // read viewModel.isFavorited.getValue()
                viewModelIsFavoritedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavorited != null ? viewModelIsFavorited.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsFavoritedGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read isFavorited ? View.VISIBLE : View.GONE
                viewModelIsFavoritedViewVISIBLEViewGONE = ((viewModelIsFavoritedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe means a shopTags change, a new model or full invalidation. shopTypeId is
            // read only here, so a changed type id reaches the tags only on one of those passes.
            // With no model the type id stays 0 and the tag list stays null.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopTags
                    viewModelShopTags = viewModel.getShopTags();
                    // read viewModel.shopTypeId
                    viewModelShopTypeIdInt0 = viewModel.getShopTypeId();
                }
                // Slot 1 follows the same rule as slot 0: the observer tracks whichever LiveData
                // the current model returns, and it gets no value if that LiveData has none.
                updateLiveDataRegistration(1, viewModelShopTags);


                if (viewModelShopTags != null) {
                    // read viewModel.shopTags.getValue()
                    viewModelShopTagsGetValue = viewModelShopTags.getValue();
                }
            }
            // Mask 0xc means only a new model or full invalidation. shopInfo is a plain object, so
            // edits inside it show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopInfo
                    viewModelShopInfo = viewModel.getShopInfo();
                }


                // With shopInfo null every text stays null. Visibility follows below: attributeStr
                // null or "" gives length 0 and hides textAttribute, while "abc" gives 3 and shows
                // it. An img_file that is null or empty hides shopImage.
                if (viewModelShopInfo != null) {
                    // read viewModel.shopInfo.putAddressNonZip()
                    viewModelShopInfoPutAddressNonZip = viewModelShopInfo.putAddressNonZip();
                    // read viewModel.shopInfo.attributeStr
                    viewModelShopInfoAttributeStr = viewModelShopInfo.getAttributeStr();
                    // read viewModel.shopInfo.shop_name
                    viewModelShopInfoShop_name = viewModelShopInfo.getShop_name();
                    // read viewModel.shopInfo.putDistance()
                    viewModelShopInfoPutDistance = viewModelShopInfo.putDistance();
                    // read viewModel.shopInfo.img_file
                    viewModelShopInfoImgFile = viewModelShopInfo.getImg_file();
                }


                // read viewModel.shopInfo.attributeStr != null ? viewModel.shopInfo.attributeStr.length() : 0
                viewModelShopInfoAttributeStrLength = ((viewModelShopInfoAttributeStr) != null) ? (viewModelShopInfoAttributeStr.length()) : (0);
                // read TextUtils.isEmpty(viewModel.shopInfo.img_file)
                viewModelShopInfoImgFileIsEmpty = android.text.TextUtils.isEmpty(viewModelShopInfoImgFile);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelShopInfoImgFileIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelShopInfoAttributeStrLength == 0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.shopInfo.img_file) ? View.GONE : View.VISIBLE
                viewModelShopInfoImgFileIsEmptyViewModelShopInfoImgFileViewVISIBLEViewGONE = ((viewModelShopInfoImgFileIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.shopInfo.attributeStr length == 0 ? View.GONE : View.VISIBLE
                viewModelShopInfoAttributeStrViewVISIBLEViewGONE = ((viewModelShopInfoAttributeStrLength == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // loadImage still receives the path when the image is hidden, including a null path.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelShopInfoPutDistance);
            this.shopImage.setVisibility(viewModelShopInfoImgFileIsEmptyViewModelShopInfoImgFileViewVISIBLEViewGONE);
            jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselBindingAdapterKt.loadImage(this.shopImage, viewModelShopInfoImgFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, viewModelShopInfoShop_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, viewModelShopInfoPutAddressNonZip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttribute, viewModelShopInfoAttributeStr);
            this.textAttribute.setVisibility(viewModelShopInfoAttributeStrViewVISIBLEViewGONE);
        }
        // Runs on isFavorited changes without touching the shopInfo views.
        if ((dirtyFlags & 0xdL) != 0) {

            this.favoriteIcon.setVisibility(viewModelIsFavoritedViewVISIBLEViewGONE);
        }
        // bindShopTags gets the tag list (possibly null) and the shop type id from the same pass.
        if ((dirtyFlags & 0xeL) != 0) {

            jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselBindingAdapterKt.bindShopTags(this.tagContainer, viewModelShopTagsGetValue, viewModelShopTypeIdInt0);
        }
    }
}
