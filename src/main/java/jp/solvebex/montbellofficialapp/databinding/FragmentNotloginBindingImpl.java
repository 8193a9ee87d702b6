/*
 * Binds the not-logged-in screen's views to a NotLoginViewModel in both directions. The ID and
 * password fields show the model's id and password LiveData values. Typing in either field writes
 * the text back through an inverse listener. A progress bar is visible only while the model's
 * loading state is LOADING. A long of dirty flags, guarded by synchronized(this), records what
 * changed: setViewModel, LiveData callbacks arriving through onFieldChange, and invalidateAll set
 * bits, and executeBindings snapshots and clears them, then refreshes only the views whose bits
 * were set. The text watchers are attached only when the bit set by invalidateAll is present.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Supplies the update logic for the not-logged-in layout; the view fields live in the superclass
 * and are filled through its constructor.
 */
public class FragmentNotloginBindingImpl extends FragmentNotloginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 4 to 11 of the bindings array.
     * Slots 0 to 3 hold the root and the three bound views (editId, editPass, progress), whose
     * tags the constructor clears, which together make the 12-slot array built in the public
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_login_top, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_guide, 6);
        sViewsWithIds.put(R.id.edit_id_layout, 7);
        sViewsWithIds.put(R.id.edit_pass_layout, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
        sViewsWithIds.put(R.id.textIDPass, 10);
        sViewsWithIds.put(R.id.textNonMember, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editId: it reads the current text and stores it only when
        // both the model and its id LiveData are non-null, so with no model set the typed text is
        // not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.id.getValue()
            //         is viewModel.id.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editId);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.id
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelId = null;
            // viewModel.id != null
            boolean viewModelIdJavaLangObjectNull = false;
            // viewModel
            jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelId = viewModel.getId();

                viewModelIdJavaLangObjectNull = (viewModelId) != (null);
                if (viewModelIdJavaLangObjectNull) {




                    // If the binding observes this LiveData, setValue leads to onChangeViewModelId
                    // setting flag 0x1, and executeBindings then writes the same text back into
                    // editId; the TextView adapter skips a write when the text is unchanged, which
                    // keeps this round trip from looping.
                    viewModelId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editPassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the ID listener for editPass and the password LiveData; nothing is written when
        // the model or its password LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPass);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // When observed, this store sets flag 0x2 through onChangeViewModelPassword,
                    // and executeBindings pushes the same text back into editPass, which the
                    // adapter treats as no change.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated hierarchy and fills a 12-slot array from the layout tags and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentNotloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNotloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 tracks viewModel.id and slot 1
        // viewModel.password, matching the cases in onFieldChange and the indexes given to
        // updateLiveDataRegistration. The casts must follow the superclass parameter order;
        // bindings[1] and bindings[2] are the ID and password edit texts.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags on the four tagged views removes the markers used to locate them
        // during mapping.
        this.editId.setTag(null);
        this.editPass.setTag(null);
        this.notLoginContentsTop.setTag(null);
        this.progress.setTag(null);
        // Associates this binding with the root view so later lookups from that view return it.
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings reads every value and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing. Each of the masks 0xf, 0xd, 0xc and 0xe used
     * in executeBindings contains 0x8, so this single bit forces a full refresh; it is also the
     * only bit that attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, from the moment a change is recorded until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 15 is viewModel; any other id returns false, telling the caller this layout
     * declares no such variable. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: viewModel
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x4, which lies in the masks for id, password and loading state, so all three are
     * re-read from the new model. It does not set 0x8, so the watchers are not attached again.
     * notifyPropertyChanged(15) informs listeners on this binding that the viewModel property
     * changed.
     */
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires. localFieldId 0 is the id LiveData and 1 the password
     * LiveData, the slots registered in executeBindings; any other id returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets flag 0x1 and returns true, which tells the base
     * class a rebind is needed; any other fieldId is ignored.
     */
    private boolean onChangeViewModelId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelId, int fieldId) {
        switch (fieldId) {
            // 0: the whole value changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the password LiveData, setting flag 0x2.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            // 0: the whole value changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first reads model values for each group whose mask overlaps the
     * snapshot, then writes the views. Example: typing in editId sets only 0x1; 0x1 & 0xf and 0x1
     * & 0xd are non-zero, but 0x1 & 0xc and 0x1 & 0xe are zero, so only the id is read and only
     * editId's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change recorded while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.id.getValue()
        java.lang.String viewModelIdGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.loadingState
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingState = null;
        // viewModel.loadingState == LoadingState.LOADING
        boolean viewModelLoadingStateLoadingStateLOADING = false;
        // viewModel.id != null
        boolean viewModelIdJavaLangObjectNull = false;
        // viewModel.password.getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
        int viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE = 0;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel.id
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelId = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel
        jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel viewModel = mViewModel;

        // 0xf covers flags 0 to 3; when none of them is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.id
                    viewModelId = viewModel.getId();
                }
                // Points observable slot 0 at the current id LiveData, or clears it when the model
                // or its id is null, so the LiveData of a replaced model no longer triggers
                // updates.
                updateLiveDataRegistration(0, viewModelId);

                viewModelIdJavaLangObjectNull = (viewModelId) != (null);
                // Without a LiveData the value stays null, and editId later receives null text.
                if (viewModelIdJavaLangObjectNull) {
                    // read viewModel.id.getValue()
                    viewModelIdGetValue = viewModelId.getValue();
                }
            }
            // loadingState is read directly and not registered as an observable, so progress
            // visibility is recomputed only when flag 0x4 or 0x8 is set. A null model leaves the
            // state null, which is not LOADING, so the bar becomes GONE.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }

                    // viewModel.loadingState == LoadingState.LOADING
                    viewModelLoadingStateLoadingStateLOADING = (viewModelLoadingState) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
                    if(viewModelLoadingStateLoadingStateLOADING) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }

                    // viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
                    viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE = ((viewModelLoadingStateLoadingStateLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Same registration as slot 0, for the password LiveData in slot 1.
                updateLiveDataRegistration(1, viewModelPassword);

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editId, viewModelIdGetValue);
        }
        // Only the full invalidation carries 0x8, so the watchers holding the inverse listeners
        // are attached on the first pass and not on later model or value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPassandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPass, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progress.setVisibility(viewModelLoadingStateLoadingStateLOADINGViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.id
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
    flag mapping end*/
}
