/*
 * Concrete news binding that records what changed as bits in mDirtyFlags and, when the binding
 * executes, applies only the updates those bits call for. Setters and change callbacks OR in bits
 * and request a rebind; executeBindings takes and clears the flags under the object lock, reads
 * the adapter, the view model's record list and its loading state, and pushes them into the
 * recycler and progress bar. Slot 0 listens to the record LiveData and slot 1 to the view model;
 * bits are 0x1 list, 0x2 view model, 0x4 adapter, 0x8 everything.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to bindings-array indexes 3 to 6; indexes 0 to
     * 2 (root, recycler, progress) are found through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.arrow_layout, 4);
        sViewsWithIds.put(R.id.arrow_left, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    public FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, which the private constructor casts to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[6]
        );
        // These tags served only to locate the views during mapping.
        this.noticeTop.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, which every mask in executeBindings
        // includes, so the first pass sets adapter, list and progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 already implies every other bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one setAdapter announces and 15 the one setViewModel announces; any other id
        // returns false, and a value of the wrong type fails on the cast.
        if (2 == variableId) {
            setAdapter((jp.solvebex.montbellofficialapp.ui.news.NewsRecordAdapter) variable);
        } else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.news.NewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is checked only by the recycler.setAdapter branch, so a new adapter doesn't re-read
     * the view model.
     */
    public void setAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.news.NewsRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.news.NewsViewModel ViewModel) {
        // Moves the slot-1 listener to the new view model before storing it, so the previous one
        // no longer triggers rebinds.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModel((jp.solvebex.montbellofficialapp.ui.news.NewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo>> ViewModelRecordModels, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.solvebex.montbellofficialapp.ui.news.NewsViewModel ViewModel, int fieldId) {
        // Uses bit 0x2, as setViewModel does, so both the list and the loading state are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together means a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.news.NewsRecordAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.news.NewsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo>> viewModelRecordModels = null;
        java.util.List<jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo> viewModelRecordModelsGetValue = null;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingState = null;

        // 0xb is 0x1, 0x2 and 0x8; for example a bare setAdapter leaves only 0x4, so this block
        // and the list update below are skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordModels
                    viewModelRecordModels = viewModel.getRecordModels();
                }
                // Re-points slot 0 at the current LiveData; with no view model it gets null, so no
                // LiveData stays observed.
                updateLiveDataRegistration(0, viewModelRecordModels);


                if (viewModelRecordModels != null) {
                    // read viewModel.recordModels.getValue()
                    viewModelRecordModelsGetValue = viewModelRecordModels.getValue();
                }
        }
        // 0xa is 0x2 and 0x8, so a list update alone doesn't re-read the loading state; that state
        // is read directly, not observed.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }


                // read (viewModel.loadingState) == (LoadingState.LOADING)
                boolean viewModelLoadingStateViewVISIBLEViewGONEJavaLangObjectViewVISIBLEViewGONE = (viewModelLoadingState) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelLoadingStateViewVISIBLEViewGONEJavaLangObjectViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.loadingState) == (LoadingState.LOADING) ? View.VISIBLE : View.GONE
                viewModelLoadingStateViewVISIBLEViewGONE = ((viewModelLoadingStateViewVISIBLEViewGONEJavaLangObjectViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null view model gives a null state, which isn't LOADING, so the progress bar is GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.progress.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        // 0xc is 0x4 and 0x8; a null adapter is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recycler.setAdapter(adapter);
        }
        // The list, possibly null, was read in the block above under the same mask, so it is
        // current here.
        if ((dirtyFlags & 0xbL) != 0) {

            jp.solvebex.montbellofficialapp.ui.news.NewsViewModelKt.setViewModels(this.recycler, viewModelRecordModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
