/*
 * Concrete binding for the mail and phone change dialog: it places the layout's eleven id'd views
 * into the parent's fields, keeps the root CardView and tracks a dirty mask. No view is bound to
 * data, so no field is observed. setViewModel only stores its argument, and executeBindings only
 * clears the mask, which makes hasPendingBindings false after the first pass.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import jp.solvebex.montbellofficialapp.R;

public class DialogConfirmMailTelChangeBindingImpl extends DialogConfirmMailTelChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–11 of the 12-slot array receive these views in the order listed; slot 0 is the
        // root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.mail_table, 4);
        sViewsWithIds.put(R.id.tel_table, 5);
        sViewsWithIds.put(R.id.two_factor_table, 6);
        sViewsWithIds.put(R.id.phone_msg, 7);
        sViewsWithIds.put(R.id.two_factor_msg, 8);
        sViewsWithIds.put(R.id.without_change_btn, 9);
        sViewsWithIds.put(R.id.change_btn, 10);
        sViewsWithIds.put(R.id.confirm_later_btn, 11);
    }

    @NonNull
    private final CardView cardView;

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x2, and the next executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogConfirmMailTelChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogConfirmMailTelChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the slot indices here must match
        // those in sViewsWithIds, or a view lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TableLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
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
