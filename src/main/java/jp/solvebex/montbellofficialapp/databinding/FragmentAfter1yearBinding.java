/*
 * Gives typed access to the views of the fragment_after1year layout: a MaterialButton, an
 * ImageView, a ConstraintLayout and two TextViews. It also holds a bindable After1YearViewModel.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_after1year, so every instance they return describes
 * that one layout. The view model is written only through the abstract setViewModel, so a subclass
 * can mark it changed and schedule a rebind.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.member.After1YearViewModel;

public abstract class FragmentAfter1yearBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected After1YearViewModel mViewModel;

  /**
   * Subclasses pass in the views they found in the inflated hierarchy. The view fields are final,
   * so they stay fixed for the binding's lifetime and only the view model can change.
   */
  protected FragmentAfter1yearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, ImageView image, ConstraintLayout notLoginTop, TextView textGuide,
      TextView textView3) {
    // _localFieldCount is how many observable slots the base class tracks for this binding, as
    // chosen by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.image = image;
    this.notLoginTop = notLoginTop;
    this.textGuide = textGuide;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable After1YearViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a value.
   */
  @Nullable
  public After1YearViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAfter1yearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so binding adapters registered on it
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAfter1yearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentAfter1yearBinding>inflateInternal(inflater, R.layout.fragment_after1year, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAfter1yearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAfter1yearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentAfter1yearBinding>inflateInternal(inflater, R.layout.fragment_after1year, null, false, component);
  }

  @NonNull
  public static FragmentAfter1yearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAfter1yearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_after1year hierarchy.
    return (FragmentAfter1yearBinding)bind(component, view, R.layout.fragment_after1year);
  }
}
