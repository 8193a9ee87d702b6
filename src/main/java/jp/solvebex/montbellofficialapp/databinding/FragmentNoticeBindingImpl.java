/*
 * Concrete notice binding that keeps pending work as bits in mDirtyFlags and, on execution,
 * refreshes only the views those bits affect. Setters and listener callbacks set bits and request
 * a rebind; executeBindings snapshots and clears them under the lock, then reads the adapter, the
 * view model's record list and loading state and applies them to the recycler and progress bar.
 * Slot 0 watches the record LiveData and slot 1 the view model; bits are 0x1 list, 0x2 view model,
 * 0x4 adapter, 0x8 everything.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions go to indexes 3 to 7, empty included; indexes 0 to
     * 2 (root, recycler, progress) are located by layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.arrow_layout, 4);
        sViewsWithIds.put(R.id.arrow_left, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.empty, 7);
    }

    public FragmentNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indexes 0 to 7, one more than the news binding because of the empty
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[6]
        );
        // The tags only served to find these views while mapping.
        this.noticeTop.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 so the first pass runs every branch: adapter, list and progress
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 already stands for all bits, so it replaces the flags outright.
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
        // Ids match the ones the setters announce, 2 for the adapter and 15 for the view model;
        // unknown ids return false, and a mistyped value throws on the cast.
        if (2 == variableId) {
            setAdapter((jp.solvebex.montbellofficialapp.ui.notice.NoticeRecordAdapter) variable);
        } else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.notice.NoticeRecordAdapter Adapter) {
        // Bit 0x4 reaches only the recycler.setAdapter branch, leaving list and loading state
        // untouched.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel ViewModel) {
        // Re-registers slot 1 on the new view model first, so change notices from the old one stop
        // reaching this binding.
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
        // Slot 0 is the record LiveData, slot 1 the view model; returning true asks the base class
        // to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModel((jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo>> ViewModelRecordModels, int fieldId) {
        // Any field id other than 0 returns false without touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel ViewModel, int fieldId) {
        // Shares bit 0x2 with setViewModel, so the list and the loading state are both re-read.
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
            // Clearing inside the same lock keeps a change made during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.notice.NoticeRecordAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo>> viewModelRecordModels = null;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        java.util.List<jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo> viewModelRecordModelsGetValue = null;
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingState = null;

        // Mask 0xb covers 0x1, 0x2 and 0x8; when only the adapter changed (0x4) the list is
        // neither re-read nor re-applied.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordModels
                    viewModelRecordModels = viewModel.getRecordModels();
                }
                // Slot 0 follows whatever LiveData the current view model returns; null when there
                // is no view model, which leaves no LiveData observed.
                updateLiveDataRegistration(0, viewModelRecordModels);


                if (viewModelRecordModels != null) {
                    // read viewModel.recordModels.getValue()
                    viewModelRecordModelsGetValue = viewModelRecordModels.getValue();
                }
        }
        // Mask 0xa covers 0x2 and 0x8, so a list change alone (0x1) keeps the current progress
        // visibility.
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
        // Only a LOADING state shows the progress bar; a null view model or any other state hides
        // it with GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.progress.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        // Runs for 0x4 or 0x8; a null adapter is set as is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recycler.setAdapter(adapter);
        }
        // Passes the freshly read list, possibly null, on to NoticeViewModelKt.setViewModels with
        // the recycler.
        if ((dirtyFlags & 0xbL) != 0) {

            jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModelKt.setViewModels(this.recycler, viewModelRecordModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
