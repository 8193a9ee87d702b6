/*
 * Exposes the three views of fragment_two_factor_auth_code_resend that carry ids as final fields.
 * Every static inflate and bind overload ends in the library call for
 * R.layout.fragment_two_factor_auth_code_resend. The ones without a component argument use
 * DataBindingUtil's default component, and the rest are marked deprecated.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;

/**
 * Binding for the fragment_two_factor_auth_code_resend layout: the radio group the destinations are
 * added to, and the submit and cancel buttons. It has no variables.
 */
public abstract class FragmentTwoFactorAuthCodeResendBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioGroup methodRadio;

  @NonNull
  public final MaterialButton submit;

  /**
   * The arguments arrive in name order (cancel, methodRadio, submit), not layout order.
   * FragmentTwoFactorAuthCodeResendBindingImpl maps slots 3, 1 and 2 onto them.
   */
  protected FragmentTwoFactorAuthCodeResendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, RadioGroup methodRadio, MaterialButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.methodRadio = methodRadio;
    this.submit = submit;
  }

  @NonNull
  public static FragmentTwoFactorAuthCodeResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthCodeResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFactorAuthCodeResendBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth_code_resend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorAuthCodeResendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthCodeResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFactorAuthCodeResendBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth_code_resend, null, false, component);
  }

  public static FragmentTwoFactorAuthCodeResendBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_two_factor_auth_code_resend tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoFactorAuthCodeResendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTwoFactorAuthCodeResendBinding)bind(component, view, R.layout.fragment_two_factor_auth_code_resend);
  }
}
