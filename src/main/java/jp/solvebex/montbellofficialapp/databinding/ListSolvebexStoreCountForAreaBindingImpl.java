/*
 * Draws the count-for-area row from a SearchShopForArea. setViewModel stores the model, sets dirty
 * bit 0b1 and schedules a bind. executeBindings then reads the count, name, text color, background
 * color and two icon visibilities and writes them to the views in one step, formatting the count
 * through the shop_area_search_count string resource. mDirtyFlags, guarded by the instance lock,
 * is the only shared state, and invalidateAll sets bit 0b10.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.SearchShopForArea;

public class ListSolvebexStoreCountForAreaBindingImpl extends ListSolvebexStoreCountForAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used: the six views are found by binding tags, base in slot 0, the inner
        // ConstraintLayout in 1, name 2, count 3, check 4 and next 5, hence 6 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ListSolvebexStoreCountForAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListSolvebexStoreCountForAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.base.setTag(null);
        this.check.setTag(null);
        this.count.setTag(null);
        // Cast here because the parent has no field for it; it must be assigned before its tag is
        // cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, which the 0b11 mask in
                // executeBindings covers.
                mDirtyFlags = 0b10L;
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
        // binding variable id 15 = viewModel
        if (15 == variableId) {
            setViewModel((SearchShopForArea) variable);
        }
        else {
            // Returning false tells the caller the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchShopForArea ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees the new model.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewModelCount = 0;
        java.lang.String viewModelCountInt0 = null;
        int viewModelCheckButtonVisible = 0;
        jp.solvebex.montbellofficialapp.model.SearchShopForArea viewModel = mViewModel;
        int viewModelChkNextButtonVisible = 0;
        java.lang.String viewModelName = null;
        int viewModelSetText = 0;
        int viewModelSetBG = 0;

        if ((dirtyFlags & 0b11L) != 0) {



                // With a null viewModel the defaults stay: count 0, both visibilities 0
                // (View.VISIBLE), both colors 0 (transparent) and a null name.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.checkButtonVisible
                    viewModelCheckButtonVisible = viewModel.checkButtonVisible();
                    // read viewModel.chkNextButtonVisible
                    viewModelChkNextButtonVisible = viewModel.chkNextButtonVisible();
                    // read viewModel.setText
                    viewModelSetText = viewModel.setText();
                    // read viewModel.setBG
                    viewModelSetBG = viewModel.setBG();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


            // This runs even when viewModel is null, so the count text is formatted with 0 rather
            // than left empty; the count is passed as a long.
            viewModelCountInt0 = getRoot().getContext().getString(R.string.shop_area_search_count, viewModelCount);
        }
        if ((dirtyFlags & 0b11L) != 0) {

            // The ints from checkButtonVisible and chkNextButtonVisible go straight to
            // setVisibility, so they must be View.VISIBLE, INVISIBLE or GONE.
            this.check.setVisibility(viewModelCheckButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, viewModelCountInt0);
            // setBG returns a color int that is wrapped in a ColorDrawable for the background;
            // setText likewise returns a color int, used as the name's text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSetBG));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            this.name.setTextColor(viewModelSetText);
            this.next.setVisibility(viewModelChkNextButtonVisible);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel or invalidateAll can trigger a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
