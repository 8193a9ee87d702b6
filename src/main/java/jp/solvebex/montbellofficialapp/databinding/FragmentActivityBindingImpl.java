/*
 * Binds an ActivityRecordAdapter and the record list of an ActivityViewModel onto the recycler
 * view of the fragment_activity layout. Setters store their value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and applies only the
 * bindings they select. The view model's recordModels LiveData is registered as observed field 0,
 * so a new list value sets its own bit through onFieldChange and triggers another pass.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentActivityBindingImpl extends FragmentActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from ids; slot 0 (activityTop, the root) and slot 1 (recycler) have no
        // id entry here.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.caution_text, 5);
        sViewsWithIds.put(R.id.caution_image, 6);
        sViewsWithIds.put(R.id.fragmentContainer, 7);
    }

    public FragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one slot used for the observed recordModels
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.activityTop.setTag(null);
        // recycler, like the root, is cleared of its layout tag once it has been mapped.
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full invalidation reruns
                // every binding.
                mDirtyFlags = 0x8L;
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
        // 2: adapter variable id, 15: viewModel variable id
        if (2 == variableId) {
            setAdapter((jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.activity.ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 selects only the adapter binding on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.activity.ActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read recordModels again and register it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo>> ViewModelRecordModels, int fieldId) {
        // 0: change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a binding pass is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, then bind outside it; a setter that runs meanwhile
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.activity.ActivityViewModel viewModel = mViewModel;
        java.util.List<jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo> viewModelRecordModelsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo>> viewModelRecordModels = null;

        // 0xd is 0x1, 0x4 and 0x8 combined. For example, after setAdapter alone the bits are 0x2,
        // and 0x2 & 0xd is 0, so the LiveData is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.recordModels
                        viewModelRecordModels = viewModel.getRecordModels();
                    }
                    // Runs even when viewModel or its LiveData is null, so the registration in
                    // slot 0 always matches the current view model.
                    updateLiveDataRegistration(0, viewModelRecordModels);

                    if (viewModelRecordModels != null) {
                        // read ViewModel.recordModels.getValue()
                        viewModelRecordModelsGetValue = viewModelRecordModels.getValue();
                    }
        }
        // 0xa is 0x2 plus 0x8: the adapter changed or everything did; a null adapter is passed on
        // as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gets null when there is no view model, no LiveData or no value yet.
            jp.solvebex.montbellofficialapp.ui.activity.ActivityViewModelKt.setViewModels(this.recycler, viewModelRecordModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordModels
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
