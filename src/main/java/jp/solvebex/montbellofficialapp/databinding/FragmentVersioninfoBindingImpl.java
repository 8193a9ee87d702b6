/*
 * Connects the version-info layout to its view model in two ways: it writes the text from
 * viewModel.putVersion() into the version view, and it sends clicks on arrowLayout to
 * viewModel.onClickBack(). Clicks pass through mCallback45, which calls _internalCallbackOnClick
 * with source id 1. mDirtyFlags uses bit 0x1 when a view model is set and bit 0x2 on
 * invalidateAll. executeBindings copies and clears the flags under the lock, re-reads the version
 * text when either bit is set, and attaches the click listener only when 0x2 is set.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentVersioninfoBindingImpl extends FragmentVersioninfoBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (the root, arrowLayout and
        // version) are not listed; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.arrow_left, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.app_icon, 6);
        sViewsWithIds.put(R.id.terms, 7);
        sViewsWithIds.put(R.id.webView, 8);
    }
    // listeners
    private final View.OnClickListener mCallback45;

    public FragmentVersioninfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots (0 to 8), and every mapped id falls within them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVersioninfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[8]
            );
        this.arrowLayout.setTag(null);
        this.notLoginTop.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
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
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.other.VersionInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.other.VersionInfoViewModel ViewModel) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.solvebex.montbellofficialapp.ui.other.VersionInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelPutVersion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // putVersion runs only during a bind pass, so the text is refreshed only by
                // setViewModel or invalidateAll. With no view model, null is passed to setText.
                if (viewModel != null) {
                    // read viewModel.putVersion()
                    viewModelPutVersion = viewModel.putVersion();
                }
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached once and is not
        // attached again when a view model is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.arrowLayout.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, viewModelPutVersion);
        }
    }
    /**
     * sourceId is not checked, because 1 is the only callback id created. mViewModel is copied to
     * a local so that the null check and the call use the same object. With no view model, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.solvebex.montbellofficialapp.ui.other.VersionInfoViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
