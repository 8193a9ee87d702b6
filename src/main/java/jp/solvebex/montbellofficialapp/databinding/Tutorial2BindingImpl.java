/*
 * Concrete binding for tutorial2. mapBindings locates the root and the two id-bearing children,
 * the children go to the base class fields, and invalidateAll then sets a dirty bit and requests a
 * pass. Variable id 15 is the only one setVariable accepts, and it forwards to setViewModel, which
 * stores the model without setting a dirty bit or requesting a pass. All access to mDirtyFlags
 * holds the binding's monitor.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * No view reads the view model, so a binding pass only resets the dirty flags.
 */
public class Tutorial2BindingImpl extends Tutorial2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the mapBindings result: 1 for phone_img and 2 for bottom_white.
        sViewsWithIds.put(R.id.phone_img, 1);
        sViewsWithIds.put(R.id.bottom_white, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Tutorial2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 slots: index 0 for the root and 1 and 2 for the children registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Tutorial2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (bottom_white) is passed before slot 1 (phone_img) to fit the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with a single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, flag 1 below; the viewModel bit 0x1 is not set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing; for id 15, a non-null object that is not a
        // TutorialPageViewModel makes the cast throw ClassCastException.
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.tutorial.TutorialPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.tutorial.TutorialPageViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no pass is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
