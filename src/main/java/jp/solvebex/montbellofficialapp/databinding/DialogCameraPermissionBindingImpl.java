/*
 * Concrete binding for the camera permission dialog: it places the layout's views into the
 * parent's fields, keeps the root CardView and tracks a dirty mask. None of the views is bound to
 * data, so no field is observed. setViewModel only stores its argument, and executeBindings only
 * clears the mask. The constructor's invalidateAll still runs one such pass, after which
 * hasPendingBindings is false.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import jp.solvebex.montbellofficialapp.R;

public class DialogCameraPermissionBindingImpl extends DialogCameraPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.no, 2);
        sViewsWithIds.put(R.id.no_text, 3);
        sViewsWithIds.put(R.id.yes, 4);
        sViewsWithIds.put(R.id.yes_text, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }

    @NonNull
    private final CardView cardView;

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x2, and the next executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogCameraPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCameraPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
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

    /**
     * Only id 15 is accepted; a value that is not a DialogTutorial fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: viewModel variable id
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the model sets no dirty bit and requests no rebind, since no view reads it.
     */
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the mask is the whole pass; it makes hasPendingBindings return false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
