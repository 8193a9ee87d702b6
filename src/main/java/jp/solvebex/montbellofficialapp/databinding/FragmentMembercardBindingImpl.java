/*
 * Binds a CardPageViewModel to the member-card layout. The model's userData supplies two image
 * strings that PageMemberCardViewModelKt helpers apply to imgCard and imgCard2, and a click on
 * imgCard2 calls pageChangeButton on the model. Pending work is kept as bits in mDirtyFlags:
 * setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears them
 * under the object lock before touching views. No property of the model is observed, so a new
 * userData reaches the views only through another setViewModel or invalidateAll.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.generated.callback.OnClickListener;
import jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel;
import jp.solvebex.montbellofficialapp.ui.member.PageMemberCardViewModelKt;

public class FragmentMembercardBindingImpl extends FragmentMembercardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id are stored at the listed index of the bindings array; indices 0 to 2
        // are absent here and are the root, imgCard and imgCard2, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_card_original, 3);
        sViewsWithIds.put(R.id.dummy_card_member, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }
    // holder for callback listeners
    private final android.view.View.OnClickListener mCallback41;

    public FragmentMembercardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array for indices 0 to 5, matching the highest id index 5 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMembercardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            );
        // Clears the tags used to locate the three tag-found views, leaving those tags free for
        // other use.
        this.imgCard.setTag(null);
        this.imgCard2.setTag(null);
        this.memberCardMotionLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass, which runs on bit 0x2, has a
        // non-null listener to assign.
        mCallback41 = new OnClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of the view model
        if (15 == variableId) {
            // The cast accepts null; an object of another type throws ClassCastException.
            setViewModel((CardPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CardPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps an already pending 0x2, so a full pass requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 15 are told before the rebind is scheduled.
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
            // Snapshot and clear under the lock: a setViewModel arriving during this pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardPageViewModel viewModel = mViewModel;
        java.lang.String viewModelUserDataSupport_card_img = null;
        java.lang.String viewModelUserDataCard_img = null;
        jp.solvebex.montbellofficialapp.model.response.GetUserInfomation viewModelUserData = null;

        // Mask 0x3 covers both bits. For example, after only setViewModel dirtyFlags is 0x1: the
        // images update but the listener is not reassigned; after invalidateAll it is 0x2 and both
        // happen.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model or null userData both strings stay null and are still passed
                // to the helpers below.
                if (viewModel != null) {
                    // read viewModel.userData
                    viewModelUserData = viewModel.getUserData();
                }

                if (viewModelUserData != null) {
                    // read viewModel.userData.support_card_img
                    viewModelUserDataSupport_card_img = viewModelUserData.getSupport_card_img();
                    // read viewModel.userData.card_img
                    viewModelUserDataCard_img = viewModelUserData.getCard_img();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            PageMemberCardViewModelKt.setImage(this.imgCard, viewModelUserDataCard_img);
            PageMemberCardViewModelKt.setSmallCard(this.imgCard2, viewModelUserDataSupport_card_img);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only on bit 0x2, since the listener object never changes and needs assigning once
            // per full invalidate.
            this.imgCard2.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CardPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel at click time, so the current model is used; with none set the click
        // does nothing. sourceId is ignored because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.pageChangeButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
