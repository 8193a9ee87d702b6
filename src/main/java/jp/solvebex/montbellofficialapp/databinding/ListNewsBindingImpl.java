/*
 * Binds a news item to its row by copying the item's title and display date into two text views.
 * It locates the row's views once. Setting the item, or invalidating everything, sets bits in
 * mDirtyFlags and asks the framework to rebind. executeBindings later takes and clears those bits
 * under the object's lock and writes the text views only when a relevant bit is set. The root
 * FrameLayout and both text views are found by binding tags, and the other three views by their
 * ids.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class ListNewsBindingImpl extends ListNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 come from
        // binding tags instead, so together they cover all six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.badge, 5);
    }

    public ListNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to collect the six views, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags mapBindings used to find these views.
        this.name.setTag(null);
        this.selectLayout.setTag(null);
        this.textMini.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Makes the first pass write both text views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it replaces any pending bits, which
                // loses nothing because 0x2 alone passes the 0x3 mask in executeBindings.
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
            setViewModel((jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock that executeBindings holds while it reads and clears
        // the flags, so a concurrent pass cannot drop it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind that updates the views.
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
            // Snapshot then clear. A change arriving during this pass sets fresh bits and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDispDate = null;
        jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo viewModel = mViewModel;
        java.lang.String viewModelTitleText = null;

        // 0x3 covers the item bit and the invalidate-all bit. For example, after setViewModel the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so the text views are cleared instead of
                // keeping the previous row's text.
                if (viewModel != null) {
                    // read viewModel.disp_date
                    viewModelDispDate = viewModel.getDisp_date();
                    // read viewModel.title_text
                    viewModelTitleText = viewModel.getTitle_text();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // title_text goes to name and disp_date goes to textMini.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMini, viewModelDispDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
