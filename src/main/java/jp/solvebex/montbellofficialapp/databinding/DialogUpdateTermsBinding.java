/*
 * Declares the view handles and view-model slot of the dialog_update_terms layout and offers
 * static factories that inflate or bind it. The overloads without a component fetch the default
 * DataBindingComponent and delegate to the deprecated ones. Those call the ViewDataBinding helpers
 * with the layout resource, which produce the concrete subclass. Views are set once in the
 * constructor and read through the final fields.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial;

public abstract class DialogUpdateTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView confirmLaterBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView withdrawalLink;

  /**
   * Typed as the DialogTutorial class from the shop area package; getViewModel returns it, and it
   * stays null until setViewModel runs.
   */
  @Bindable
  protected DialogTutorial mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass may watch; the views arrive
   * already cast, in this parameter order.
   */
  protected DialogUpdateTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, ImageView closeBtn, MaterialButton confirmBtn, TextView confirmLaterBtn,
      TextView title, TextView withdrawalLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.confirmLaterBtn = confirmLaterBtn;
    this.title = title;
    this.withdrawalLink = withdrawalLink;
  }

  public abstract void setViewModel(@Nullable DialogTutorial viewModel);

  @Nullable
  public DialogTutorial getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogUpdateTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateTermsBinding>inflateInternal(inflater, R.layout.dialog_update_terms, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false create the dialog view detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogUpdateTermsBinding>inflateInternal(inflater, R.layout.dialog_update_terms, null, false, component);
  }

  public static DialogUpdateTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of dialog_update_terms, since that layout id picks the
    // binding the cast assumes.
    return (DialogUpdateTermsBinding)bind(component, view, R.layout.dialog_update_terms);
  }
}
