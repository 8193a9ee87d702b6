/*
 * Gives typed access to the fragment_gakujincard layout: a single ImageView, imgCard, plus a
 * bindable CardPageViewModel. The view model is written only through the abstract setViewModel, so
 * a subclass can mark it changed and schedule a rebind. getViewModel returns the last value set,
 * or null. The static inflate and bind overloads all resolve to R.layout.fragment_gakujincard
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class FragmentGakujincardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCard;

  @Bindable
  protected CardPageViewModel mViewModel;

  /**
   * imgCard is final, so only the view model can change after construction.
   */
  protected FragmentGakujincardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentGakujincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so binding adapters registered on it
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGakujincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentGakujincardBinding>inflateInternal(inflater, R.layout.fragment_gakujincard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGakujincardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGakujincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added.
    return ViewDataBinding.<FragmentGakujincardBinding>inflateInternal(inflater, R.layout.fragment_gakujincard, null, false, component);
  }

  @NonNull
  public static FragmentGakujincardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGakujincardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_gakujincard hierarchy.
    return (FragmentGakujincardBinding)bind(component, view, R.layout.fragment_gakujincard);
  }
}
