/*
 * Declares typed references to the views of the dialog_camera_permission layout, a DialogTutorial
 * view model slot and static factories for that layout. The views are a body text, a footer, and
 * two frames with a label inside each. Each overload without a component uses DataBindingUtil's
 * default component. Every path ends in ViewDataBinding.inflateInternal or bind with this one
 * layout id, and the result is cast to this type.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial;

public abstract class DialogCameraPermissionBinding extends ViewDataBinding {

    public final TextView body;

    public final TextView footer;

    public final FrameLayout no;

    public final TextView noText;

    public final FrameLayout yes;

    public final TextView yesText;

    @Bindable
    protected DialogTutorial mViewModel;

    /**
     * Subclasses pass views already found in the inflated tree; the fields are final, so these
     * references never change for the life of the binding.
     */
    protected DialogCameraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView body, TextView footer, FrameLayout no, TextView noText, FrameLayout yes,
        TextView yesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.footer = footer;
        this.no = no;
        this.noText = noText;
        this.yes = yes;
        this.yesText = yesText;
    }

    public abstract void setViewModel(@Nullable DialogTutorial viewModel);

    @Nullable
    public DialogTutorial getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_camera_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation here always uses a null parent with attachToRoot false, so the caller must attach
     * the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_camera_permission, null, false, component);
    }

    public static DialogCameraPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for an existing view against the dialog_camera_permission layout id and
     * casts it to this type.
     */
    @Deprecated
    public static DialogCameraPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCameraPermissionBinding)bind(component, view, R.layout.dialog_camera_permission);
    }
}
