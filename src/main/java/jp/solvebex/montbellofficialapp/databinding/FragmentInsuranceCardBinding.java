/*
 * Declares the binding for the fragment_insurance_card layout: one ImageView, imgCard, and a
 * bindable CardPageViewModel that subclasses must accept through setViewModel. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_insurance_card. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel;

public abstract class FragmentInsuranceCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCard;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, which returns null until
   * a view model has been stored.
   */
  @Bindable
  protected CardPageViewModel mViewModel;

  protected FragmentInsuranceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
  }

  public abstract void setViewModel(@Nullable CardPageViewModel viewModel);

  @Nullable
  public CardPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsuranceCardBinding>inflateInternal(inflater, R.layout.fragment_insurance_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentInsuranceCardBinding>inflateInternal(inflater, R.layout.fragment_insurance_card, null, false, component);
  }

  public static FragmentInsuranceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsuranceCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not a
    // FragmentInsuranceCardBinding.
    return (FragmentInsuranceCardBinding)bind(component, view, R.layout.fragment_insurance_card);
  }
}
