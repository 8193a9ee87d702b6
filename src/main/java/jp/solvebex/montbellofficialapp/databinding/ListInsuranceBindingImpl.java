/*
 * Binds the insurance list row layout to its view fields and declares no data variables. The
 * constructor collects 22 view slots and hands them to the parent in its parameter order, then
 * requests a first bind. With no variables, the bind pass only clears the dirty flag, so this
 * class writes nothing to the row's views beyond clearing the root's tag. mDirtyFlags is the only
 * state, guarded by the instance lock, and a nonzero value is what hasPendingBindings reports.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class ListInsuranceBindingImpl extends ListInsuranceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root,
        // so the ids take 1 through 21, which is why mapBindings is asked for 22 slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.insurance_layout, 1);
        sViewsWithIds.put(R.id.expired_badge, 2);
        sViewsWithIds.put(R.id.expire_range, 3);
        sViewsWithIds.put(R.id.insurance_content_layout, 4);
        sViewsWithIds.put(R.id.kind_name, 5);
        sViewsWithIds.put(R.id.kind_official_name, 6);
        sViewsWithIds.put(R.id.alert_message, 7);
        sViewsWithIds.put(R.id.account_layout, 8);
        sViewsWithIds.put(R.id.img_account, 9);
        sViewsWithIds.put(R.id.insurant_item_name, 10);
        sViewsWithIds.put(R.id.insurant_name, 11);
        sViewsWithIds.put(R.id.start_date, 12);
        sViewsWithIds.put(R.id.img_point_layout_up_layout, 13);
        sViewsWithIds.put(R.id.img_point_layout_up, 14);
        sViewsWithIds.put(R.id.expandableLayout, 15);
        sViewsWithIds.put(R.id.insurance_end_date_layout, 16);
        sViewsWithIds.put(R.id.end_date, 17);
        sViewsWithIds.put(R.id.policy_number, 18);
        sViewsWithIds.put(R.id.detail_btn, 19);
        sViewsWithIds.put(R.id.update_btn, 20);
        sViewsWithIds.put(R.id.update_message, 21);
    }

    public ListInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-entry array by the slot
        // numbers above; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ListInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the parent's parameter order and the view's type in the
        // layout; bindings[0] is the root FrameLayout, passed as selectLayout. The 0 is the number
        // of observed local fields, since this binding watches none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.selectLayout.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0b1 is the only flag this binding uses; it stands for a full rebind.
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value from the
            // field initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as set, so a caller testing
        // the result sees true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
