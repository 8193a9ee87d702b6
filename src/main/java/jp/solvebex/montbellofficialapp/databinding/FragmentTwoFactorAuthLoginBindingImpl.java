/*
 * Maps the views of the two-factor login layout into the fields of the parent class and keeps the
 * progress bar's visibility in step with the view model's loading state. mDirtyFlags records what
 * needs rebinding: bit 0x1 when a view model is set and bit 0x2 on invalidateAll. requestRebind
 * schedules executeBindings, which takes and clears the flags under the object's lock and then
 * writes the progress visibility. The loading state is read only on such a pass; no field is
 * observed, so a later change inside the same view model shows only after setViewModel or
 * invalidateAll runs again.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentTwoFactorAuthLoginBindingImpl extends FragmentTwoFactorAuthLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (progress)
        // are not listed; they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_login_top, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_guide, 4);
        sViewsWithIds.put(R.id.destination_linear, 5);
        sViewsWithIds.put(R.id.destination_text, 6);
        sViewsWithIds.put(R.id.destination, 7);
        sViewsWithIds.put(R.id.code_layout, 8);
        sViewsWithIds.put(R.id.code, 9);
        sViewsWithIds.put(R.id.submit, 10);
        sViewsWithIds.put(R.id.code_resend, 11);
        sViewsWithIds.put(R.id.other_code_resend, 12);
        sViewsWithIds.put(R.id.cancel, 13);
    }

    public FragmentTwoFactorAuthLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots (0 to 13), and every id in sViewsWithIds maps into that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the parent constructor expects, for example
     * slot 13 to cancel, slot 1 to progress and slot 0 to the root layout. A local field count of
     * 0 means nothing is observed, which is why onFieldChange always returns false.
     */
    private FragmentTwoFactorAuthLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.progress.setTag(null);
        this.twoFactorAuthLogin.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass sets the progress visibility even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 is dropped, but executeBindings tests
                // the mask 0x3, so the pass still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work from construction until
            // the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id used for viewModel here. Any other id returns false and leaves the
        // binding unchanged.
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel ViewModel) {
        // The field is written before the flag is set, so any pass that sees bit 0x1 reads the new
        // model. Observers of this binding are notified under id 15 before the rebind is
        // requested.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh flags and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel viewModel = mViewModel;
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingStateViewModel = null;
        boolean viewModelLoadingStateIsLoading = false;
        int viewModelLoadingStateIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the state null, which does not equal LOADING, so the
                // progress bar becomes GONE.
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingStateViewModel = viewModel.getLoadingState();
                }


                // read viewModel.loadingState == LoadingState.LOADING
                viewModelLoadingStateIsLoading = (viewModelLoadingStateViewModel) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLoadingStateIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
                viewModelLoadingStateIsLoadingViewVISIBLEViewGONE = ((viewModelLoadingStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0x1 or 0x2 was set, which is the same condition under which the
            // value was computed above.
            this.progress.setVisibility(viewModelLoadingStateIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
