/*
 * Holds the views of a card-rooted tutorial dialog for its abstract base class and tracks whether
 * a binding pass is pending. The public constructor maps views by resource id into a nine-slot
 * array. The private constructor passes them to the base in its parameter order and then marks
 * everything dirty. No view takes a value from the view model here, so a binding pass only clears
 * the flags.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public class DialogTutorialBindingImpl extends DialogTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given the array slot that mapBindings fills for it; slot 0 is the root card,
        // which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.check_layout, 5);
        sViewsWithIds.put(R.id.check, 6);
        sViewsWithIds.put(R.id.check_text, 7);
        sViewsWithIds.put(R.id.select, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the highest slot used, 8, so slot 0 and slots 1 to 8 all
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order: body is
        // slot 4, check slot 6, and title slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Drops the layout tag from the root card once its views are found; setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit the flag mapping names null, meaning nothing in
                // particular changed but a full pass is due.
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
        // 15: viewModel variable id
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial) variable);
        }
        else {
            // Any id other than the view model's is refused, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, finishing a pass means clearing the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
