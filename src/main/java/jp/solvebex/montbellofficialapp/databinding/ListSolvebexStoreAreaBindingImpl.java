/*
 * Fills the store area row from an AreaInfo. setViewModel stores it, sets a dirty bit and
 * schedules a bind, and executeBindings later copies the model's area name into the area TextView.
 * The listener variable is only stored. Dirty bits live in mDirtyFlags under the instance lock:
 * 0b10 marks a new viewModel and 0b100 is set by invalidateAll.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.model.response.AreaInfo;

public class ListSolvebexStoreAreaBindingImpl extends ListSolvebexStoreAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used: the two views are found by their binding tags alone, root in slot 0
        // and area in slot 1, hence 2 slots below.
        sViewsWithIds = null;
    }

    public ListSolvebexStoreAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListSolvebexStoreAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tags the layout used to locate these views, so they hold no leftover tag
        // values.
        this.area.setTag(null);
        this.solvebexStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the full-rebind bit, which the 0b110 mask in
                // executeBindings also covers.
                mDirtyFlags = 0b100L;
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
        // binding variable ids: 12 = listener, 15 = viewModel
        if (12 == variableId) {
            // setListener stores the value without setting a dirty bit or requesting a rebind, so
            // this call does not redraw the row.
            setListener((AreaInfo) variable);
        }
        else if (15 == variableId) {
            setViewModel((AreaInfo) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AreaInfo Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable AreaInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees the change.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAreaName = null;
        jp.solvebex.montbellofficialapp.model.response.AreaInfo viewModel = mViewModel;

        // Example: after setViewModel the flags are 0b10, and 0b10 & 0b110 = 0b10, so the area
        // text is refreshed.
        if ((dirtyFlags & 0b110L) != 0) {



                // With a null viewModel the name stays null, and null is what gets passed to the
                // area TextView.
                if (viewModel != null) {
                    // read viewModel.area_name
                    viewModelAreaName = viewModel.getArea_name();
                }
        }
        if ((dirtyFlags & 0b110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.area, viewModelAreaName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
