/*
 * Gives typed access to the views of the not-logged-in screen layout: ID and password text inputs
 * with their wrapping layouts, a login button, a second MaterialButton named textNonMember,
 * several text views, a progress bar and two ConstraintLayout containers. One bindable variable, a
 * view model, is held here, with its setter left to a subclass. Instances come from the static
 * inflate or bind factories, which all pass R.layout.fragment_notlogin to ViewDataBinding and
 * return this type; the short overloads add DataBindingUtil's default component.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.member.NotLoginViewModel;

public abstract class FragmentNotloginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText editId;

  @NonNull
  public final TextInputLayout editIdLayout;

  @NonNull
  public final TextInputEditText editPass;

  @NonNull
  public final TextInputLayout editPassLayout;

  @NonNull
  public final ConstraintLayout notLoginContentsTop;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textIDPass;

  @NonNull
  public final MaterialButton textNonMember;

  @NonNull
  public final TextView textTitle;

  /**
   * Read back by getViewModel; the subclass setter is what stores it and arranges any view
   * refresh, so direct assignment skips that.
   */
  @Bindable
  protected NotLoginViewModel mViewModel;

  /**
   * Takes the views the subclass has already located, in the order listed, and the number of
   * observable slots it uses.
   */
  protected FragmentNotloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, TextInputEditText editId, TextInputLayout editIdLayout,
      TextInputEditText editPass, TextInputLayout editPassLayout,
      ConstraintLayout notLoginContentsTop, ConstraintLayout notLoginTop, ProgressBar progress,
      TextView textGuide, TextView textIDPass, MaterialButton textNonMember, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editId = editId;
    this.editIdLayout = editIdLayout;
    this.editPass = editPass;
    this.editPassLayout = editPassLayout;
    this.notLoginContentsTop = notLoginContentsTop;
    this.notLoginTop = notLoginTop;
    this.progress = progress;
    this.textGuide = textGuide;
    this.textIDPass = textIDPass;
    this.textNonMember = textNonMember;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable NotLoginViewModel viewModel);

  @Nullable
  public NotLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent to the fragment_notlogin inflation together with the
    // default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotloginBinding>inflateInternal(inflater, R.layout.fragment_notlogin, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNotloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the root has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<FragmentNotloginBinding>inflateInternal(inflater, R.layout.fragment_notlogin, null, false, component);
  }

  public static FragmentNotloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to fragment_notlogin; the cast assumes the binding found for that
    // layout is of this type.
    return (FragmentNotloginBinding)bind(component, view, R.layout.fragment_notlogin);
  }
}
