/*
 * Gives typed access to the close TextView and the select FrameLayout of dialog_jancode_tutorial,
 * and offers static inflate and bind factories. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones. These factories produce an instance of
 * DialogJancodeTutorialBindingImpl.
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
 * Typed holder for dialog_jancode_tutorial. It declares no bindable variables, so it only exposes
 * its views.
 */
public abstract class DialogJancodeTutorialBinding extends ViewDataBinding {
  /**
   * Filled from view slot 1, mapped by R.id.closeBtn.
   */
  @NonNull
  public final TextView closeBtn;

  /**
   * Filled from view slot 2, mapped by R.id.select.
   */
  @NonNull
  public final FrameLayout select;

  protected DialogJancodeTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeBtn, FrameLayout select) {
    // The Impl passes 0 here, so this binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.select = select;
  }

  @NonNull
  public static DialogJancodeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJancodeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<DialogJancodeTutorialBinding>inflateInternal(inflater, R.layout.dialog_jancode_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJancodeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJancodeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters from the layout file are not applied.
    return ViewDataBinding.<DialogJancodeTutorialBinding>inflateInternal(inflater, R.layout.dialog_jancode_tutorial, null, false, component);
  }

  @NonNull
  public static DialogJancodeTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJancodeTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.dialog_jancode_tutorial.
    return (DialogJancodeTutorialBinding)bind(component, view, R.layout.dialog_jancode_tutorial);
  }
}
