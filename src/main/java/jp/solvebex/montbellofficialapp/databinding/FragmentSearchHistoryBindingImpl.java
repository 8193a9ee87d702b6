/*
 * Wires a delete-all text view, the history RecyclerView and its adapter to a
 * SearchHistoryViewModel. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. Slot 0 observes the view model's recordModels LiveData and slot 1 the view model
 * itself, so a new list value or a view model change re-pushes the list into the RecyclerView.
 * Clicks on the delete-all text come back through _internalCallbackOnClick to whichever view model
 * is current.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header has an id but no expression, so it lands in slot 3 of the array filled by
        // mapBindings; the constructor reads the root, the delete-all text and the RecyclerView
        // from slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView deleteAllText;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // status
    private long mDirtyFlags = -1L;
    /**
     * Creates an instance of {@code FragmentSearchHistoryBinding}.
     *
     * @param bindingComponent The binding component assiciated with this view.
     * @param view             The view associated with this binding.
     */
    public FragmentSearchHistoryBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentSearchHistoryBindingImpl(
            DataBindingComponent bindingComponent,
             View view,
             Object[] bindings
    ) {
        super(bindingComponent, view, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteAllText = (android.widget.TextView) bindings[1];
        this.deleteAllText.setTag(null);
        this.recyclerSearchHistory.setTag(null);
        setRootTag(view);
        // listeners
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone makes executeBindings take every branch,
                // because each mask it tests (0xb, 0x8, 0xc) includes 0x8.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 selects the adapter and id 15 the view model. Any other id returns false,
        // so the caller knows the variable is not part of this layout.
        if (2 == variableId) {
            setAdapter((SearchHistoryRecordAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable SearchHistoryRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchHistoryViewModel ViewModel) {
        // Registers the view model in slot 1 before storing it, so the view model's own change
        // notifications reach onFieldChange case 1 and set 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0, marking its bit and returning true so the base
        // class schedules a rebind; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>>) object, fieldId);
            case 1 :
                return onChangeViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>> ViewModelRecordModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter that runs during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryRecordAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel viewModel = mViewModel;
        java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory> adapterSetViewModelsViewModelRecordModelsValue = null;
        androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>> viewModelRecordModels = null;

        // 0xb covers recordModels, viewModel and full rebind. Example: after setViewModel the
        // flags are 0x2. 0x2 & 0xb is non-zero, so the list is re-read and pushed, while 0x2 & 0xc
        // and 0x2 & 0x8 are zero, so the adapter and click listener are left alone.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordModels
                    viewModelRecordModels = viewModel.getRecordModels();
                }
                // Re-registering slot 0, even with null, drops the observer on any previous
                // LiveData and watches the new one, so later value changes arrive in
                // onChangeViewModelRecordModels.
                updateLiveDataRegistration(0, viewModelRecordModels);


                if (viewModelRecordModels != null) {
                    // read viewModel.recordModels.getValue()
                    adapterSetViewModelsViewModelRecordModelsValue = viewModelRecordModels.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteAllText.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter is set before setViewModels receives the list, so within one pass a new
            // adapter is already in place when the list arrives.
            this.recyclerSearchHistory.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet.
            jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModelKt.setViewModels(this.recyclerSearchHistory, adapterSetViewModelsViewModelRecordModelsValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time, so a click before a view model is set, or after it is
        // cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onClickDeleteAll();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recordModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
