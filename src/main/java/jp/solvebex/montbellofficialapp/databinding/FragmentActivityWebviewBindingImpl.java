/*
 * Maps the thirteen views of the web view screen into the FragmentActivityWebviewBinding fields
 * and keeps the single dirty flag. The public constructor collects the views by id into a
 * thirteen-slot array, and the private one assigns them and requests a first pass. With no
 * variables and no observed fields, a binding pass has nothing to apply and only clears the flag
 * set by invalidateAll.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class FragmentActivityWebviewBindingImpl extends FragmentActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 come from ids; slot 0 is the root termsLayout, which has no id entry.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.arrow_layout, 2);
        sViewsWithIds.put(R.id.arrow_left, 3);
        sViewsWithIds.put(R.id.close_layout, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.share_layout, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.reload_layout, 8);
        sViewsWithIds.put(R.id.reload, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    public FragmentActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, the casts follow the base parameter order: slot 0 lands in
        // termsLayout, slot 11 in webView, and slot 12 in progress.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[11]
            );
        // Drops the root's layout tag once mapping is done; setRootTag then ties this binding to
        // the root view.
        this.termsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the mapping names it null, standing for a full pass.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
