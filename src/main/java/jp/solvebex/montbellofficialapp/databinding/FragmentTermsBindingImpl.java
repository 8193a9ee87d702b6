/*
 * Keeps the fragment_terms views in step with a TermsViewModel. The back button's visibility
 * follows the model's backButtonVisible LiveData, and both buttons' clicks go to the model. Each
 * change sets a bit in mDirtyFlags and asks for a rebind: 0x1 for a new LiveData value, 0x2 for a
 * new view model and 0x4 for a full refresh. executeBindings then takes and clears the bits under
 * the lock and updates only what they cover. The LiveData sits in observable slot 0, so
 * onFieldChange feeds its updates into the same dirty-flag path. Clicks arrive through two
 * OnClickListener callbacks that call _internalCallbackOnClick with ids 1 and 2.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Shows the back button (slot 1) while viewModel.backButtonVisible is true, and sends the back
 * and agree (slot 2) clicks to the view model.
 */
public class FragmentTermsBindingImpl extends FragmentTermsBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header title and the WebView get slots 3 and 4 by id. Slots 0 to 2 are the root and
        // the two bound buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 5-slot array, indexed the way the casts in
        // the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: viewModel.backButtonVisible.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Clearing the tags removes the binding markers the layout left on these views once they
        // are mapped. setRootTag then ties the root to this binding, so bind() can find it again.
        this.backButton.setTag(null);
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 2);
        // Starts with only the full-refresh bit 0x4, so the first pass sets both listeners and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x4 alone still reaches every
                // block of executeBindings, because each mask includes it.
                mDirtyFlags = 0x4L;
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
        // 15 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read backButtonVisible from the new model and
            // re-register the observer. It leaves the click listeners alone, because they read
            // mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field: the backButtonVisible LiveData registered in
                // executeBindings.
                return onChangeViewModelBackButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackButtonVisible, int fieldId) {
        // Only field id 0 counts as a change here. Returning true makes the base class schedule a
        // rebind.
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
            // Because the flags are taken and zeroed under the lock, a change that lands during
            // this pass sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackButtonVisible = null;
        boolean viewModelBackButtonVisibleGetValue = false;
        int viewModelBackButtonVisibleGetValueViewVISIBLEViewGONE = 0;

        // Example: after setViewModel alone the flags are 0x2. This block runs, but the listener
        // block below is skipped, because 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backButtonVisible
                    viewModelBackButtonVisible = viewModel.getBackButtonVisible();
                }
                // Passing null when there is no model or no LiveData drops any earlier observer,
                // so an old model's LiveData stops triggering rebinds. Observing a LiveData also
                // needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, viewModelBackButtonVisible);

                // A missing LiveData leaves the value false, and safeUnbox turns a null value into
                // false. In either case the button ends up GONE.
                if (viewModelBackButtonVisible != null) {
                    // read viewModel.backButtonVisible.getValue()
                    viewModelBackButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackButtonVisible.getValue());
                }
                // read viewModel.backButtonVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelBackButtonVisibleGetValueViewVISIBLEViewGONE = ((viewModelBackButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listeners read mViewModel at click time, so they are set once on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the hidden back button gives up its space in the
            // header.
            this.backButton.setVisibility(viewModelBackButtonVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to mCallback1 (back button) and mCallback2 (agree
        // button). A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel viewModel = mViewModel;
                // viewModel != null
                if ((viewModel) != (null)) {

                    viewModel.onClickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel viewModel = mViewModel;
                // viewModel != null
                if ((viewModel) != (null)) {

                    viewModel.onClickAgree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
