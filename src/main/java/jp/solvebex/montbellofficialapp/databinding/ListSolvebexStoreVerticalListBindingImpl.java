/*
 * Fills one row of the store list from four variables: a ShopListInfo holding the store data, a
 * ShopListItemViewModel holding the favourite state, a tag list, and a shop type id. Each setter
 * sets its own bit in mDirtyFlags (0x1 layoutViewModel, 0x2 tagList, 0x4 shopTypeId, 0x8
 * viewModel), and invalidateAll sets 0x10. executeBindings snapshots and clears the bits under the
 * object's lock. It then uses three masks so that each group of views is rewritten only when one
 * of its inputs, or everything, changed: the store texts, image and attribute visibility, then the
 * favourite icon, then the tag container.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class ListSolvebexStoreVerticalListBindingImpl extends ListSolvebexStoreVerticalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 8 to 13, and the eight tagged views take slots 0 to 7, giving the 14
        // entries passed to mapBindings.
        sViewsWithIds.put(R.id.shopNameLayout, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.textContainer, 10);
        sViewsWithIds.put(R.id.rightPanel, 11);
        sViewsWithIds.put(R.id.detail_btn_layout, 12);
        sViewsWithIds.put(R.id.detail_btn, 13);
    }
    /**
     * The root ConstraintLayout from slot 0. The superclass constructor does not receive it, so
     * this class keeps its own reference in order to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListSolvebexStoreVerticalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListSolvebexStoreVerticalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view class it holds, in the order of the superclass
        // constructor's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Removes the binding tags from the eight tag-located views; views found by id are left as
        // they are.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopImage.setTag(null);
        this.shopName.setTag(null);
        this.tagContainer.setTag(null);
        this.textAttribute.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the icon, texts and tags are set even if some variables are
        // never supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings (0x11, 0x18, 0x16)
                // includes it, so a full pass refreshes every group.
                mDirtyFlags = 0x10L;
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
        if (11 == variableId) {
            setLayoutViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.ShopListItemViewModel) variable);
        }
        else if (14 == variableId) {
            // The cast is unchecked, so element types are not verified here.
            setTagList((java.util.List<java.lang.String>) variable);
        }
        else if (13 == variableId) {
            setShopTypeId((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.model.response.ShopListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.ShopListItemViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x11, so this setter alone affects just the favourite
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTagList(@Nullable java.util.List<java.lang.String> TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x16 only, so a new tag list re-runs bindShopTags and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShopTypeId(int ShopTypeId) {
        this.mShopTypeId = ShopTypeId;
        synchronized(this) {
            // Bit 0x4 is also in mask 0x16, which lets the tags be redrawn for the new shop type
            // with the current list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.model.response.ShopListInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x18, covering the texts, the image and the attribute visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so all views in this pass see one consistent set
        // of values.
        jp.solvebex.montbellofficialapp.ui.shop_area_map.ShopListItemViewModel layoutViewModel = mLayoutViewModel;
        java.util.List<java.lang.String> tagList = mTagList;
        int shopTypeId = mShopTypeId;
        int favoritedVisibleGone = 0;
        int textAttributeAttrToVisibleGone = 0;
        jp.solvebex.montbellofficialapp.model.response.ShopListInfo viewModel = mViewModel;
        java.lang.String viewModelPutDistanceShort = null;
        java.lang.String viewModelShopName = null;
        java.lang.String viewModelPutAddressNonZip = null;
        boolean favoritedValue = false;
        java.lang.String viewModelImgFile = null;
        java.lang.String viewModelAttributeStr = null;

        // 0x11 is set when layoutViewModel changed or everything was invalidated. A null
        // layoutViewModel counts as not favourited, so the icon is hidden.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read layoutViewModel.favorited
                    favoritedValue = (layoutViewModel != null) ? layoutViewModel.isFavorited() : false;
            if((dirtyFlags & 0x11L) != 0) {
                if(favoritedValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // visible only when favorited
                    favoritedVisibleGone = favoritedValue ? View.VISIBLE : View.GONE;
        }
        // 0x18 is set when viewModel changed or everything was invalidated. A null viewModel
        // leaves every string null, which clears the texts and passes null to loadImage.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.attributeStr
                    viewModelAttributeStr = viewModel.getAttributeStr();
                    // read viewModel.putDistanceShort()
                    viewModelPutDistanceShort = viewModel.putDistanceShort();
                    // read viewModel.shop_name
                    viewModelShopName = viewModel.getShop_name();
                    // read viewModel.putAddressNonZip()
                    viewModelPutAddressNonZip = viewModel.putAddressNonZip();
                    // read viewModel.img_file
                    viewModelImgFile = viewModel.getImg_file();
                }

                // read attributeStr.length(); a null string counts as empty
                boolean attributeStrLength = false;
                // attributeStrLength is true when the string is empty. For example, "abc" gives
                // length 3, so the flag is false and the attribute text is VISIBLE; "" or null
                // gives 0, so the flag is true and the text is GONE.
                attributeStrLength = ((viewModelAttributeStr != null) ? viewModelAttributeStr.length() : 0) == 0;
            if((dirtyFlags & 0x18L) != 0) {
                if(attributeStrLength) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // hidden when attributeStr is empty
                    textAttributeAttrToVisibleGone = attributeStrLength ? View.GONE : View.VISIBLE;
        }
        // Store fields are rewritten only under 0x18. For example, setTagList alone leaves 0x2,
        // and 0x2 & 0x18 = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelPutAddressNonZip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelPutDistanceShort);
            // Receives the image file value exactly as read, null included.
            jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselBindingAdapterKt.loadImage(this.shopImage, viewModelImgFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, viewModelShopName);
            // The text is written even when it is about to be hidden, so a row reused for an empty
            // attribute does not keep stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttribute, viewModelAttributeStr);
            this.textAttribute.setVisibility(textAttributeAttrToVisibleGone);
        }
        // For example, setLayoutViewModel gives 0x1, and 0x1 & 0x11 = 1, so only the icon's
        // visibility is updated here.
        if ((dirtyFlags & 0x11L) != 0) {

            this.favoriteIcon.setVisibility(favoritedVisibleGone);
        }
        // 0x16 combines tagList (0x2), shopTypeId (0x4) and invalidate-all (0x10). bindShopTags
        // always receives both current values, so changing either redraws the tags; for example,
        // 0x4 & 0x16 = 0x4.
        if ((dirtyFlags & 0x16L) != 0) {

            jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselBindingAdapterKt.bindShopTags(this.tagContainer, tagList, shopTypeId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewModel
        flag 1 (0x2L): tagList
        flag 2 (0x4L): shopTypeId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): layoutViewModel.favorited false
        flag 6 (0x40L): layoutViewModel.favorited true
        flag 7 (0x80L): attributeStr not empty
        flag 8 (0x100L): attributeStr empty
    flag mapping end*/
}
