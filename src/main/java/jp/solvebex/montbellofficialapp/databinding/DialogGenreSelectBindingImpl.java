package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;

/**
 * Binds dialog_genre_select. It hands the adapter and the view model's recordModels list to
 * genreList; the close mark, the clear button and the search button call onClickClose,
 * onClickClear and onClickSearch.
 */
public class DialogGenreSelectBindingImpl extends DialogGenreSelectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view of this layout is found by its binding tag: the root, the three click targets
        // and genreList.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public DialogGenreSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGenreSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot: local field 0 holds viewModel.recordModels.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.genreList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the adapter and id 15 is the view model. Any other id returns false.
        if (2 == variableId) {
            setAdapter((jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectRecordAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModels((androidx.lifecycle.LiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AttributeInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordModels(androidx.lifecycle.LiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AttributeInfo>> ViewModelRecordModels, int fieldId) {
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
        jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectRecordAdapter adapter = mAdapter;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModel viewModel = mViewModel;
        java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AttributeInfo> viewModelRecordModelsGetValue = null;
        // 0xd is 0x1 | 0x4 | 0x8: the list is re-read when the LiveData emits, when the view model
        // is replaced, or on the initial pass.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AttributeInfo>> viewModelRecordModels = null;
            if (viewModel != null) {
                // read viewModel.recordModels
                viewModelRecordModels = viewModel.getRecordModels();
            }
            updateLiveDataRegistration(0, viewModelRecordModels);
            if (viewModelRecordModels != null) {
                // read viewModel.recordModels.getValue()
                viewModelRecordModelsGetValue = viewModelRecordModels.getValue();
            }
        }
        // 0xa is 0x2 | 0x8: a new adapter or the initial pass. It runs before setViewModels, so the
        // list goes to the adapter set in this pass.
        if ((dirtyFlags & 0xaL) != 0) {
            this.genreList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModelKt.setViewModels(this.genreList, viewModelRecordModelsGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.solvebex.montbellofficialapp.ui.shop_area_map.DialogGenreSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source 1 closes, 2 clears the checks, 3 searches. Nothing happens while no view model is
        // set.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickClear();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSearch();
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
