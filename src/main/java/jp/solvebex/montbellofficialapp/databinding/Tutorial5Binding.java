/*
 * Gives callers a typed binding for the tutorial5 layout, carrying only a TutorialPageViewModel
 * slot and no view fields. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.tutorial5, and the bind overloads wrap an already-inflated root. Tutorial5BindingImpl
 * implements setViewModel, and getViewModel reads back what it stored.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialPageViewModel;

/**
 * Base type for the tutorial5 layout (page 5 of the tutorial). The last page has no
 * views of its own: selecting it ends the tutorial.
 */
public abstract class Tutorial5Binding extends ViewDataBinding {

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected TutorialPageViewModel mViewModel;

  /**
   * With no view fields, the constructor only forwards to ViewDataBinding.
   */
  protected Tutorial5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TutorialPageViewModel viewModel);

  @Nullable
  public TutorialPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view detached, and root then only supplies layout parameters.
    return ViewDataBinding.<Tutorial5Binding>inflateInternal(inflater, R.layout.tutorial5, root, attachToRoot, component);
  }

  @NonNull
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned page is detached and its XML root layout parameters
    // are not applied yet.
    return ViewDataBinding.<Tutorial5Binding>inflateInternal(inflater, R.layout.tutorial5, null, false, component);
  }

  public static Tutorial5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Tutorial5Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated tutorial5 layout for the cast to succeed.
    return (Tutorial5Binding)bind(component, view, R.layout.tutorial5);
  }
}
