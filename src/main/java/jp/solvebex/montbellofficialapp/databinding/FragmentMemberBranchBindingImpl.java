/*
 * Binding for a layout whose only view is a ConstraintLayout root, exposed as memberTop. It
 * accepts one variable, an ActivityRecordAdapter under variable id 2, but only stores it. No dirty
 * bit is set for it and executeBindings touches no view, so each rebind only clears mDirtyFlags.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter;

public class FragmentMemberBranchBindingImpl extends FragmentMemberBranchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMemberBranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array to a single slot, the root; both lookup tables are null
        // because no other view is located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the library placed on the root to find it, so the view's tag is free
        // again.
        this.memberTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than OR-ing it in, so hasPendingBindings reports true until the
            // next executeBindings clears it.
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
        // variable id of the adapter
        if (2 == variableId) {
            // The cast accepts null; any object that is not an ActivityRecordAdapter throws
            // ClassCastException here.
            setAdapter((ActivityRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ActivityRecordAdapter Adapter) {
        // Only stores the adapter: no dirty bit and no requestRebind, so setting it schedules no
        // binding pass.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registers zero observed local fields, so no field
        // change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so a
            // concurrent invalidate is either seen here or left pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
