/*
 * Shows a search-history entry by putting its search word into a single text view. The row's six
 * views are located once: the root FrameLayout and that text view by binding tags, and the other
 * four by id. setViewModel and invalidateAll record bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the object's lock and rewrites the text only when a
 * relevant bit is set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class ListSearchHistoryBindingImpl extends ListSearchHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids claim slots 2 to 5, and the two tagged views take slots 0 and 1, giving the six
        // passed to mapBindings.
        sViewsWithIds.put(R.id.cell, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.delete_layout, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    public ListSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the six views in one pass over the hierarchy, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the binding tags from the two tag-located views.
        this.date.setTag(null);
        this.otherCell.setTag(null);
        // Records this binding on the root so that binding the same view later reuses it.
        setRootTag(root);
        // Schedules an initial pass so the text view is written even before an entry arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is stale. Replacing other pending bits loses nothing, since
                // 0x2 alone passes the 0x3 check.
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
            setViewModel((jp.solvebex.montbellofficialapp.model.SearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.model.SearchHistory ViewModel) {
        this.mViewModel = ViewModel;
        // Setting the bit under the lock pairs with the locked read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits at once lets a change made mid-pass schedule a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWord = null;
        jp.solvebex.montbellofficialapp.model.SearchHistory viewModel = mViewModel;

        // For example, a new entry sets 0x1, and 0x1 & 0x3 = 1, so the word is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves the word null, which blanks the text view.
                if (viewModel != null) {
                    // read viewModel.word
                    viewModelWord = viewModel.getWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The search word is written into the view named date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelWord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
