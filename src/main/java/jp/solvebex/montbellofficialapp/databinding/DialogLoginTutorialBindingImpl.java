/*
 * Maps the root CardView and eight views with ids into nine slots and passes eight of them to
 * DialogLoginTutorialBinding. The constructor clears the root's tag, tags the root as a binding
 * root and requests one initial pass. That pass only resets the flags.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import jp.solvebex.montbellofficialapp.R;

/**
 * The layout has no binding expressions and no variables, so no pass ever writes to a view.
 */
public class DialogLoginTutorialBindingImpl extends DialogLoginTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CardView. Slots 1 to 8 are the views with ids, in layout order.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index the mapped array. For example, close_btn is slot 1, so closeBtn
        // receives bindings[1].
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.link, 4);
        sViewsWithIds.put(R.id.yes, 5);
        sViewsWithIds.put(R.id.no, 6);
        sViewsWithIds.put(R.id.no_text, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }

    @NonNull
    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public DialogLoginTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root card plus the eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLoginTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These follow the superclass's alphabetical parameter order. For example, the first
        // argument, body, comes from slot 3 because R.id.body was put at 3, and the last, yes,
        // comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the card's tag keeps the binding marker out of it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a pending pass is always a full one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can schedule a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false. Nothing else is done.
            mDirtyFlags = 0;
        }
    }
}
