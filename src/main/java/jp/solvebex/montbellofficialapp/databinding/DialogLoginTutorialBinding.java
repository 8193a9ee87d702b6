/*
 * Exposes eight views of dialog_login_tutorial: five text views, a close view, a yes view and a
 * "no" FrameLayout with its own label. The static inflate and bind factories create the binding
 * for R.layout.dialog_login_tutorial, and the short overloads forward with DataBindingUtil's
 * default component. Callers reach the views through these fields to set text and click handlers
 * themselves.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Binding for the dialog_login_tutorial layout, the yes/no popup of the login screen. It holds the
 * layout's views with ids and has no variables.
 */
public abstract class DialogLoginTutorialBinding extends ViewDataBinding {

    public final TextView body;

    public final TextView closeBtn;

    public final TextView footer;

    public final TextView link;

    /**
     * The clickable "no" area. Its label is the separate noText view.
     */
    public final FrameLayout no;

    public final TextView noText;

    public final TextView title;

    public final TextView yes;

    /**
     * The parameters are in alphabetical order, not layout order. The Impl maps each one to its
     * slot.
     */
    protected DialogLoginTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView body, TextView closeBtn, TextView footer, TextView link, FrameLayout no,
        TextView noText, TextView title, TextView yes) {
        // The Impl passes 0, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.closeBtn = closeBtn;
        this.footer = footer;
        this.link = link;
        this.no = no;
        this.noText = noText;
        this.title = title;
        this.yes = yes;
    }

    @NonNull
    public static DialogLoginTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<DialogLoginTutorialBinding>inflateInternal(inflater, R.layout.dialog_login_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLoginTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout parameters on the root view are ignored.
        return ViewDataBinding.<DialogLoginTutorialBinding>inflateInternal(inflater, R.layout.dialog_login_tutorial, null, false, component);
    }

    public static DialogLoginTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoginTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of R.layout.dialog_login_tutorial.
        return (DialogLoginTutorialBinding)bind(component, view, R.layout.dialog_login_tutorial);
    }
}
