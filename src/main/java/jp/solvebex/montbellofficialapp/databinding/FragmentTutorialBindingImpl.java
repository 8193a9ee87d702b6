/*
 * Ties the two tutorial TextViews to a TutorialViewModel through fixed OnClickListener callbacks
 * that look the model up only when tapped. Nothing in the layout is observed, so the only dirty
 * bits are 0x1 from setViewModel and 0x2 from invalidateAll. executeBindings attaches the
 * listeners only when 0x2 is set, which first happens through the constructor's invalidateAll
 * call.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Sets the skip (slot 1) and next (slot 2) clicks, which call the view model at click time.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager, the tab indicator and the four indicator images carry ids only and take slots
        // 3 to 8. Slots 0 to 2 are the root and the two clickable TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorialViewPager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.indicator_no1, 5);
        sViewsWithIds.put(R.id.indicator_no2, 6);
        sViewsWithIds.put(R.id.indicator_no3, 7);
        sViewsWithIds.put(R.id.indicator_no4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two TextViews and the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base constructor's argument order, hence the explicit index
        // in each cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 2);
        // Sets only 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1, which changes nothing, since 0x2 alone covers
                // the only block executeBindings has.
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
        // 15 is the id that setViewModel also sends through notifyPropertyChanged. Other ids
        // return false and leave the binding untouched.
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.tutorial.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches no block in executeBindings, so a new view model triggers a pass
            // that changes no view. Clicks still reach the new model, because the handlers read
            // mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a setter running concurrently
            // cannot lose its bit between the read and the reset.
            mDirtyFlags = 0;
        }
        // The click listeners read mViewModel at click time, so they are set once on a full
        // refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the skip TextView arrives as source id 1 and calls onClickSkip. With
        // no view model set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.solvebex.montbellofficialapp.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                if ((viewModel) != (null)) {

                    viewModel.onClickSkip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.solvebex.montbellofficialapp.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                if ((viewModel) != (null)) {

                    viewModel.onClickNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
