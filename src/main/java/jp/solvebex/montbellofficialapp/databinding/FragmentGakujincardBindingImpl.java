/*
 * Shows the card image from a CardPageViewModel's user data in imgCard, the one ImageView inside
 * the layout's root FrameLayout. setViewModel and invalidateAll set bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits, walks
 * viewModel, then getUserData(), then getGakujin_card_img(), checking for null at each step, and
 * hands the result to PageMemberCardViewModelKt.setImage. Bit 0x1 marks a replaced view model and
 * bit 0x2 a full invalidation; either one triggers the image update.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGakujincardBindingImpl extends FragmentGakujincardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGakujincardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: bindings[0] becomes the root FrameLayout and
        // bindings[1] the ImageView. The null include and id tables mean there are no included
        // layouts and no views kept only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGakujincardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imgCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so setImage runs once with null if no view model has been
        // supplied by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones initial value with 0x2, which
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any id other than 15 returns false, so the caller knows the variable was not taken. A
        // non-null object of another type under id 15 throws ClassCastException at the cast.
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
            // OR keeps a pending 0x2. After construction this gives 0x3, and a single
            // executeBindings pass serves both changes.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit for the next pass instead of being wiped out.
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
        // viewModel.getUserData().getGakujin_card_img()
        java.lang.String viewModelUserDataGakujinCardImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getUserData()
                    viewModelUserData = viewModel.getUserData();

                    if((viewModelUserData) != (null)) {
                        // viewModel.getUserData().getGakujin_card_img()
                        viewModelUserDataGakujinCardImg = viewModelUserData.getGakujin_card_img();
                    }
                }
        }
        // Uses the same 0x3 mask as the read block. A pass with flags 0 leaves imgCard alone,
        // while a null view model or null user data still calls setImage with null.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.PageMemberCardViewModelKt.setImage(this.imgCard, viewModelUserDataGakujinCardImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
