/*
 * Shows one AttributeInfo in a list_genre row: the date TextView gets attribute_name, and the
 * check ImageView is visible only when the item's check flag is true. setViewModel stores the
 * item, raises bit 0x1 and asks for a rebind, while invalidateAll raises 0x2. executeBindings
 * takes and clears the bits under the lock and writes both views when either bit is set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo;

public class ListGenreBindingImpl extends ListGenreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cell is found by id, in slot 3. Slots 0 to 2 come from layout markers, so the array
        // length is 4.
        sViewsWithIds.put(R.id.cell, 3);
    }

    public ListGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row's root FrameLayout, exposed as otherCell.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // cell is skipped because it was found by id, not by tag.
        this.check.setTag(null);
        this.date.setTag(null);
        this.otherCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. 0x2 passes the 0x3 mask, so the first pass
                // sets both views.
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
        // 15 is the id of the "viewModel" variable
        if (15 == variableId) {
            setViewModel((AttributeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AttributeInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Deferred to the next frame, so back-to-back setViewModel calls yield one pass.
        super.requestRebind();
    }

    /**
     * There are no observed fields, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits together with the snapshot lets a change during the pass schedule
            // a new pass.
            mDirtyFlags = 0;
        }
        int viewModelCheckVisibility = 0;
        boolean viewModelCheck = false;
        jp.solvebex.montbellofficialapp.model.response.AttributeInfo viewModel = mViewModel;
        java.lang.String viewModelAttributeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, check stays false and the name stays null, so the mark is
                // hidden and the text cleared.
                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheck = viewModel.getCheck();
                    // read viewModel.attribute_name
                    viewModelAttributeName = viewModel.getAttribute_name();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCheck) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.check ? View.VISIBLE : View.GONE
            viewModelCheckVisibility = ((viewModelCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: check true gives VISIBLE; false, or no item, gives GONE, and then the mark
            // takes no space in the row.
            this.check.setVisibility(viewModelCheckVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelAttributeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
