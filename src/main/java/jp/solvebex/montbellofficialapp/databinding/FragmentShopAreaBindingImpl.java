/*
 * Observes the view model's recordModels MutableLiveData in slot 0 and pushes its value into the
 * RecyclerView through ShopAreaViewModelKt.setViewModels; it also installs the adapter on that
 * same RecyclerView. Setters and the LiveData callback set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits and runs only the branches whose masks
 * match. The fragment reference is stored but feeds no binding here.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaFragment;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaRecyclerViewAdapter;
import jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaViewModel;

public class FragmentShopAreaBindingImpl extends FragmentShopAreaBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Header and separator have ids but no expressions, so they take slots 2 and 3. Slot 0 is
        // the root container and slot 1 the RecyclerView.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }
    // status
    private long mDirtyFlags = -1L;
    /**
     * Creates an instance of {@code FragmentShopAreaBinding}.
     *
     * @param bindingComponent The binding component assiciated with this view.
     * @param view             The view associated with this binding.
     */
    public FragmentShopAreaBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentShopAreaBindingImpl(
            DataBindingComponent bindingComponent,
             View view,
             Object[] bindings
    ) {
        // Only one local field is reserved, for the recordModels LiveData. The view model itself
        // is never registered for change callbacks.
        super(bindingComponent, view, 1
                , (FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.recycler.setTag(null);
        this.shopAreaTop.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both 0x19 and 0x14, so a full rebind re-reads the list and
                // re-sets the adapter.
                mDirtyFlags = 0x10L;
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
        // Ids 8, 2 and 15 select the fragment, adapter and view model; any other id returns false.
        if (8 == variableId) {
            setFragment((ShopAreaFragment) variable);
        }
        else if (2 == variableId) {
            setAdapter((ShopAreaRecyclerViewAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((ShopAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShopAreaFragment Fragment) {
        // No dirty bit or rebind follows, so changing only the fragment updates no view.
        this.mFragment = Fragment;
    }
    @Override
    public void setAdapter(@Nullable ShopAreaRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ShopAreaViewModel ViewModel) {
        // Sets 0x8, which only the 0x19 mask tests. A new view model therefore re-reads and
        // re-observes recordModels but leaves the adapter untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.ShopArea>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.ShopArea>> ViewModelRecordModels, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaRecyclerViewAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaViewModel viewModel = mViewModel;
        java.util.List<jp.solvebex.montbellofficialapp.model.ShopArea> adapterSetViewModelsViewModelRecordModelsValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<jp.solvebex.montbellofficialapp.model.ShopArea>> viewModelRecordModels = null;

        // 0x19 covers recordModels, viewModel and full rebind. Example: a LiveData change sets
        // 0x1. 0x1 & 0x19 is non-zero, so the new value is read and pushed, while 0x1 & 0x14 is
        // zero, so the adapter is not reset.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordModels
                    viewModelRecordModels = viewModel.getRecordModels();
                }
                // Registering null when there is no view model stops observing the previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelRecordModels);


                if (viewModelRecordModels != null) {
                    // read viewModel.recordModels.getValue()
                    adapterSetViewModelsViewModelRecordModelsValue = viewModelRecordModels.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null whenever the view model, its LiveData or the current value is missing.
            jp.solvebex.montbellofficialapp.ui.shop_area.ShopAreaViewModelKt.setViewModels(this.recycler, adapterSetViewModelsViewModelRecordModelsValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recordModels
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
