/*
 * Binds fragment_city_select to an adapter and a view model. It also watches the view model's
 * record list LiveData, so list changes reach recyclerCityList. Setters and the LiveData observer
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then tests masks so that
 * each view is touched only when one of its inputs changed. Two views, a FrameLayout and an
 * ImageView, share one click path that calls onClickClose on the view model held at click time.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;

public class FragmentCitySelectBindingImpl extends FragmentCitySelectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 come from binding tags (root, the FrameLayout, the ImageView,
        // recyclerCityList) and slots 4 to 6 from these ids, seven in all.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.border, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback44;

    public FragmentCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the record list LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags used to find these views during mapping, leaving the tags free for app
        // use.
        this.recyclerCityList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback44 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls in both masks 0xd and 0xa, so one full pass sets the adapter,
                // re-reads the list and attaches the listeners.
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
        // Only ids 2 and 15 are accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (2 == variableId) {
            setAdapter((jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x2 falls only in mask 0xa, so the next pass resets the adapter without
            // re-reading the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls in mask 0xd, so the next pass re-registers the LiveData of the new
            // view model and rebinds the list, but not the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData that executeBindings registered in slot 0.
                return onChangeViewModelRecordModels((androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>> ViewModelRecordModels, int fieldId) {
        // fieldId 0 is the whole-value change that the LiveData observer reports. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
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
        jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectViewModel viewModel = mViewModel;
        java.util.List viewModelRecordModelsValue = null;
        // Example: after a list change alone the flags are 0x1. Since 0x1 & 0xd is nonzero, the
        // value is re-read; since 0x1 & 0xa is 0, the adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.util.List<jp.solvebex.montbellofficialapp.model.SearchHistory>> viewModelRecordModels = null;
            if (viewModel != null) {
                viewModelRecordModels = viewModel.getRecordModels();
            }
            // observe the record list so changes trigger a rebind
            updateLiveDataRegistration(0, viewModelRecordModels);
            // A null view model or a null LiveData leaves the value null, and the null is still
            // passed on below.
            if (viewModelRecordModels != null) {
                viewModelRecordModelsValue = viewModelRecordModels.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs when the adapter changed (0x2) or on a full rebind (0x8). A null adapter
            // detaches any adapter from the list.
            this.recyclerCityList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Receives the current record list, or null; what is done with it is decided in
                // SearchHistoryViewModelKt.
                jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryViewModelKt.setViewModels(this.recyclerCityList, viewModelRecordModelsValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These listeners are attached only on a full rebind, and later passes leave them in
            // place.
            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Both sources call onClickClose, so the FrameLayout and the ImageView act as one close
        // control. Nothing happens while no view model is set.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickClose();
                }
                break;
            }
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
