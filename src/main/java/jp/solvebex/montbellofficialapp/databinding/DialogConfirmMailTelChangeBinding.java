/*
 * Declares typed references to the views of the dialog_confirm_mail_tel_change layout, a
 * DialogTutorial view model slot and static factories for that layout. The views are a title, body
 * text, a close icon, three TableLayouts with two message texts, two MaterialButtons and a further
 * text view. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this one layout id. They use DataBindingUtil's default component unless one is passed, and the
 * result is cast to this type.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial;

public abstract class DialogConfirmMailTelChangeBinding extends ViewDataBinding {

    public final TextView body;

    public final MaterialButton changeBtn;

    public final ImageView closeBtn;

    public final TextView confirmLaterBtn;

    public final TableLayout mailTable;

    public final TextView phoneMsg;

    public final TableLayout telTable;

    public final TextView title;

    public final TextView twoFactorMsg;

    public final TableLayout twoFactorTable;

    public final MaterialButton withoutChangeBtn;

    @Bindable
    protected DialogTutorial mViewModel;

    /**
     * Arguments must follow the exact order of the parameters, since several share a type and a
     * swap would not be caught; the fields are final after this.
     */
    protected DialogConfirmMailTelChangeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView body, MaterialButton changeBtn, ImageView closeBtn,
        TextView confirmLaterBtn, TableLayout mailTable, TextView phoneMsg, TableLayout telTable,
        TextView title, TextView twoFactorMsg, TableLayout twoFactorTable,
        MaterialButton withoutChangeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.changeBtn = changeBtn;
        this.closeBtn = closeBtn;
        this.confirmLaterBtn = confirmLaterBtn;
        this.mailTable = mailTable;
        this.phoneMsg = phoneMsg;
        this.telTable = telTable;
        this.title = title;
        this.twoFactorMsg = twoFactorMsg;
        this.twoFactorTable = twoFactorTable;
        this.withoutChangeBtn = withoutChangeBtn;
    }

    public abstract void setViewModel(@Nullable DialogTutorial viewModel);

    @Nullable
    public DialogTutorial getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogConfirmMailTelChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot is passed through, so a true value adds the inflated root to the given parent.
     */
    @NonNull
    @Deprecated
    public static DialogConfirmMailTelChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmMailTelChangeBinding>inflateInternal(inflater, R.layout.dialog_confirm_mail_tel_change, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmMailTelChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and never attaches, so the caller must add the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static DialogConfirmMailTelChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmMailTelChangeBinding>inflateInternal(inflater, R.layout.dialog_confirm_mail_tel_change, null, false, component);
    }

    public static DialogConfirmMailTelChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for an existing view against the dialog_confirm_mail_tel_change layout
     * id and casts it to this type.
     */
    @Deprecated
    public static DialogConfirmMailTelChangeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogConfirmMailTelChangeBinding)bind(component, view, R.layout.dialog_confirm_mail_tel_change);
    }
}
