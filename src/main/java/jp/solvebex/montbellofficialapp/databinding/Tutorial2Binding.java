/*
 * Gives callers a typed binding for the tutorial2 layout, with direct fields for its bottomWhite
 * and phoneImg views and a slot for a TutorialPageViewModel. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.tutorial2, and each bind overload wraps an
 * existing root view. The concrete subclass supplies both views through the constructor and
 * implements setViewModel, whose stored value getViewModel returns.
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
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialPageViewModel;

/**
 * Base type for the tutorial2 layout (page 2 of the tutorial). phoneImg is moved down
 * in code to sit on bottomWhite.
 */
public abstract class Tutorial2Binding extends ViewDataBinding {
  @NonNull
  public final View bottomWhite;

  @NonNull
  public final ImageView phoneImg;


  /**
   * Set only through setViewModel; null until a model is given.
   */
  @Bindable
  protected TutorialPageViewModel mViewModel;

  /**
   * The parameter order puts bottomWhite first, and Tutorial2BindingImpl passes its bindings slots
   * in that order.
   */
  protected Tutorial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomWhite, ImageView phoneImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWhite = bottomWhite;
    this.phoneImg = phoneImg;
  }

  public abstract void setViewModel(@Nullable TutorialPageViewModel viewModel);

  @Nullable
  public TutorialPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Tutorial2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tutorial2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<Tutorial2Binding>inflateInternal(inflater, R.layout.tutorial2, root, attachToRoot, component);
  }

  @NonNull
  public static Tutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the page comes back detached and its XML root layout parameters are
    // not applied yet.
    return ViewDataBinding.<Tutorial2Binding>inflateInternal(inflater, R.layout.tutorial2, null, false, component);
  }

  public static Tutorial2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Tutorial2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated tutorial2 layout.
    return (Tutorial2Binding)bind(component, view, R.layout.tutorial2);
  }
}
