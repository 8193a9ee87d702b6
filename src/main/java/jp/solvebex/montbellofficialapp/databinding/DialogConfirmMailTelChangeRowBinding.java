/*
 * Gives typed access to one dialog_confirm_mail_tel_change_row layout: a label TextView, the
 * TableRow itself and a WrapTextView for the value. No view model or bindable property is
 * declared, so the row can only be changed through these view fields. The static factories inflate
 * or bind that layout id, using DataBindingUtil's default component unless one is passed, and cast
 * the result to this type.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.util.WrapTextView;

public abstract class DialogConfirmMailTelChangeRowBinding extends ViewDataBinding {

    public final TextView label;

    public final TableRow mailTelRowTemp;

    public final WrapTextView text;

    /**
     * Subclasses pass the views found in the inflated row; the fields are final, so each binding
     * stays tied to one row.
     */
    protected DialogConfirmMailTelChangeRowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView label, TableRow mailTelRowTemp, WrapTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.mailTelRowTemp = mailTelRowTemp;
        this.text = text;
    }

    @NonNull
    public static DialogConfirmMailTelChangeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmMailTelChangeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmMailTelChangeRowBinding>inflateInternal(inflater, R.layout.dialog_confirm_mail_tel_change_row, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmMailTelChangeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and never attaches, so the caller must add the returned row to its table
     * itself.
     */
    @NonNull
    @Deprecated
    public static DialogConfirmMailTelChangeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmMailTelChangeRowBinding>inflateInternal(inflater, R.layout.dialog_confirm_mail_tel_change_row, null, false, component);
    }

    public static DialogConfirmMailTelChangeRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for an existing view against the dialog_confirm_mail_tel_change_row
     * layout id and casts it to this type.
     */
    @Deprecated
    public static DialogConfirmMailTelChangeRowBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogConfirmMailTelChangeRowBinding)bind(component, view, R.layout.dialog_confirm_mail_tel_change_row);
    }
}
