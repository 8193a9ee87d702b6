package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Binds the splash layout. The progress bar is shown only while viewModel.loadingState is
 * LOADING. The view model is an Observable, so each change it notifies schedules a rebind.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 hold the bound views (root, progress), so the id-only view starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count: 2 bound views plus the 1 entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: slot 0 is viewModel itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, contained in every mask of executeBindings, so it forces a full
                // pass.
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
        // 15: viewModel
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.SplashViewModel ViewModel) {
        // Slot 0 listens to the view model's property changes from now on; a previous model is
        // released.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 15 is the viewModel id also handled in setVariable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.solvebex.montbellofficialapp.SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.solvebex.montbellofficialapp.SplashViewModel ViewModel, int fieldId) {
        // SplashViewModel notifies with id 0 (every property), which marks the view model dirty.
        if (fieldId == jp.solvebex.montbellofficialapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.loadingState
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingState = null;
        // viewModel.loadingState == LoadingState.LOADING
        boolean viewModelLoadingStateLoadingStateLOADING = false;
        // viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
        int viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE = 0;
        // viewModel
        jp.solvebex.montbellofficialapp.SplashViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }

                // viewModel.loadingState == LoadingState.LOADING
                viewModelLoadingStateLoadingStateLOADING = (viewModelLoadingState) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
                // A null viewModel leaves loadingState null, which is not LOADING, so the
                // progress bar becomes GONE.
                viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE = ((viewModelLoadingStateLoadingStateLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.progress.setVisibility(viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
