/*
 * Locates the views of fragment_barcode_input_view and binds nothing. mapBindings fills eleven
 * slots: slot 0 holds the root FrameLayout and slots 1 to 10 hold the views listed by id. The
 * constructor hands those to the base class. With no variables, observables or listeners,
 * executeBindings only clears the dirty flags, and invalidateAll and hasPendingBindings serve just
 * the library's rebind bookkeeping.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentBarcodeInputViewBindingImpl extends FragmentBarcodeInputViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the array from mapBindings, and the constructor reads
        // the same indices, so changing only one side would cast the wrong view.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.arrow_layout, 2);
        sViewsWithIds.put(R.id.arrow_left, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.edit_barcode, 7);
        sViewsWithIds.put(R.id.btnJanSearch, 8);
        sViewsWithIds.put(R.id.btnBackToCamera, 9);
        sViewsWithIds.put(R.id.input_upperView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBarcodeInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 is one more than the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root carried a binding tag to clear; every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind; it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id while storing nothing, since this layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false from this point; no view is
            // updated in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
