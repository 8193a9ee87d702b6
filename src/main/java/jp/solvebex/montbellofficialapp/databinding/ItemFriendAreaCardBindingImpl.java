/*
 * Binds a FriendAreaList to a card: the lead text goes to description, the image file to image
 * through loadImage, and the name to title. setArea stores the list, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the pending bits under the instance
 * lock. It writes all three views when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;

public class ItemFriendAreaCardBindingImpl extends ItemFriendAreaCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // text_container has an id but no binding expression, so it gets slot 4, after the bound
        // views in slots 0 to 3.
        sViewsWithIds.put(R.id.text_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFriendAreaCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots, which the private constructor casts in the superclass
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFriendAreaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so every view is rewritten
                // on the next pass.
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
        // Id 7 is also the id setArea passes to notifyPropertyChanged; any other id returns false
        // and leaves the binding unchanged.
        if (7 == variableId) {
            setArea((jp.solvebex.montbellofficialapp.model.response.FriendAreaList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable jp.solvebex.montbellofficialapp.model.response.FriendAreaList Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock means a setArea during this pass sets fresh bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.model.response.FriendAreaList area = mArea;
        java.lang.String areaFriendarea_name = null;
        java.lang.String areaLead_text = null;
        java.lang.String areaImg_file = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null area leaves all three strings null, so the views are still written, from null
            // values, rather than skipped.
            if (area != null) {
                // read area.getFriendarea_name()
                areaFriendarea_name = area.getFriendarea_name();
                // read area.lead_text
                areaLead_text = area.getLead_text();
                // read area.img_file
                areaImg_file = area.getImg_file();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, areaLead_text);
            // The image file name, which may be null, is handed to loadImage.
            jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselBindingAdapterKt.loadImage(this.image, areaImg_file);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, areaFriendarea_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
