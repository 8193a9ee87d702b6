/*
 * Binds a push-history entry to its row by showing the entry's title and date in two text views.
 * The views are located once, by binding tags for the root and both text views and by ids for the
 * rest. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and resets those bits under the object's lock and refreshes the text
 * only when the entry bit or the invalidate-all bit is set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class ListNoticeBindingImpl extends ListNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map for mapBindings. Tagged views occupy slots 0 to 2, so ids fill 3 to 5 of
        // the six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.badge, 5);
    }

    public ListNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all six views in one walk of the view tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the binding tags that located these three views.
        this.name.setTag(null);
        this.selectLayout.setTag(null);
        this.textMini.setTag(null);
        // Attaches this binding to the root so that binding the same view again returns it.
        setRootTag(root);
        // Guarantees a first pass that writes the text views even if no entry is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Overwriting pending bits is harmless because 0x2 & 0x3
                // is already non-zero.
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
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo ViewModel) {
        this.mViewModel = ViewModel;
        // executeBindings clears the flags under this same lock, which keeps the set and the clear
        // from interleaving.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 15 before the rebind is scheduled.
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
            // Reading and zeroing together means bits set while this pass runs survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // For example, after invalidateAll only 0x2 is set, and 0x2 & 0x3 = 2, so the entry is
        // read even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no entry, title and date stay null and both text views are emptied.
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The entry's title is shown in name and its date in textMini.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMini, viewModelDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
