/*
 * Keeps imgCard showing the insurance card image from the current CardPageViewModel's user data.
 * setViewModel and invalidateAll record bits in mDirtyFlags under the object lock and call
 * requestRebind. executeBindings then snapshots and clears the bits, reads
 * getUserData().getInsurance_card_img() with a null check at each step, and calls
 * PageMemberCardViewModelKt.setImage. Any bit in 0x3 triggers that call: 0x1 means the view model
 * was replaced and 0x2 means a full invalidation.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInsuranceCardBindingImpl extends FragmentInsuranceCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInsuranceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to mapBindings is the count of bound views. Index 0 is the root FrameLayout
        // and index 1 is the ImageView that is then cast into imgCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imgCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. If no view model has been set by then, setImage receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags hold 0x2, so this reports true until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: id of the viewModel variable
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: the constructor leaves 0x2 and this makes 0x3. executeBindings reads 0x3
            // and stores 0, and since 0x3 & 0x3 is nonzero, setImage runs once for both changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getUserData()
        jp.solvebex.montbellofficialapp.model.response.GetUserInfomation viewModelUserData = null;
        // viewModel.getUserData().getInsurance_card_img()
        java.lang.String viewModelUserDataInsuranceCardImg = null;

        // If the view model or its user data is null, the image string stays null and setImage is
        // still called with it below.
        if ((dirtyFlags & 0x3L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getUserData()
                    viewModelUserData = viewModel.getUserData();

                    if((viewModelUserData) != (null)) {
                        // viewModel.getUserData().getInsurance_card_img()
                        viewModelUserDataInsuranceCardImg = viewModelUserData.getInsurance_card_img();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.PageMemberCardViewModelKt.setImage(this.imgCard, viewModelUserDataInsuranceCardImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
