/*
 * Gives fragment code typed access to the views of the two-factor login layout and to the
 * NotLoginViewModel rendered into them, so no view lookups are needed. The static inflate and bind
 * methods are the only ways to get an instance, and each one ends at
 * R.layout.fragment_two_factor_auth_login. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass implements setViewModel, which stores mViewModel and schedules a rebind; getViewModel
 * only reads that field.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class FragmentTwoFactorAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView codeResend;

  @NonNull
  public final TextView destination;

  @NonNull
  public final LinearLayout destinationLinear;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final TextView otherCodeResend;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout twoFactorAuthLogin;

  /**
   * Null until setViewModel runs. The subclass reads it when it applies bindings, so it may hold
   * null at any time.
   */
  @Bindable
  protected NotLoginViewModel mViewModel;

  /**
   * Each view is stored once in a final field, so these references stay the same for the life of
   * the binding. _localFieldCount goes to ViewDataBinding and sizes its table of observed fields.
   */
  protected FragmentTwoFactorAuthLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, TextInputEditText code,
      TextInputLayout codeLayout, TextView codeResend, TextView destination,
      LinearLayout destinationLinear, TextView destinationText, ConstraintLayout notLoginTop,
      TextView otherCodeResend, ProgressBar progress, MaterialButton submit, TextView textGuide,
      TextView textTitle, ConstraintLayout twoFactorAuthLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.code = code;
    this.codeLayout = codeLayout;
    this.codeResend = codeResend;
    this.destination = destination;
    this.destinationLinear = destinationLinear;
    this.destinationText = destinationText;
    this.notLoginTop = notLoginTop;
    this.otherCodeResend = otherCodeResend;
    this.progress = progress;
    this.submit = submit;
    this.textGuide = textGuide;
    this.textTitle = textTitle;
    this.twoFactorAuthLogin = twoFactorAuthLogin;
  }

  /**
   * Accepts null, which clears the view model; the subclass then renders as if no model were
   * present.
   */
  public abstract void setViewModel(@Nullable NotLoginViewModel viewModel);

  @Nullable
  public NotLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentTwoFactorAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to ViewDataBinding together with the layout id, so that binding
    // adapters can be taken from it.
    return ViewDataBinding.<FragmentTwoFactorAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFactorAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth_login, null, false, component);
  }

  /**
   * For a view tree that is already inflated; the view is expected to be the root of
   * fragment_two_factor_auth_login.
   */
  public static FragmentTwoFactorAuthLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoFactorAuthLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the result is cast down to
    // this class.
    return (FragmentTwoFactorAuthLoginBinding)bind(component, view, R.layout.fragment_two_factor_auth_login);
  }
}
