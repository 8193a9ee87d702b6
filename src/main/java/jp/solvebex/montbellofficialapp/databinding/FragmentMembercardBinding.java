/*
 * Typed view holder for the fragment_membercard layout: six views as final fields and one bindable
 * CardPageViewModel variable. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the concrete subclass; FragmentMembercardBindingImpl in this
 * document is one. That subclass's constructor supplies the views, and its setViewModel stores the
 * model and schedules the rebind that loads the card images.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.member.CardPageViewModel;

public abstract class FragmentMembercardBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the argument of the same name;
   * which inflated view fills each slot is decided by the subclass that calls the constructor.
   */
  @NonNull
  public final ImageView btnChange;

  @NonNull
  public final View dummyCardMember;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCard2;

  @NonNull
  public final ImageView imgCardOriginal;

  /**
   * Passed as bindings[0] by FragmentMembercardBindingImpl, so this MotionLayout is the layout's
   * root view.
   */
  @NonNull
  public final MotionLayout memberCardMotionLayout;

  /**
   * Null until setViewModel runs; the subclass writes it and the click callback reads it at click
   * time.
   */
  @Bindable
  protected CardPageViewModel mViewModel;

  /**
   * Several parameters share the type ImageView, so a subclass that swaps two arguments still
   * compiles but puts views in the wrong fields.
   */
  protected FragmentMembercardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnChange, View dummyCardMember, ImageView imgCard, ImageView imgCard2,
      ImageView imgCardOriginal, MotionLayout memberCardMotionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.dummyCardMember = dummyCardMember;
    this.imgCard = imgCard;
    this.imgCard2 = imgCard2;
    this.imgCardOriginal = imgCardOriginal;
    this.memberCardMotionLayout = memberCardMotionLayout;
  }

  /**
   * In FragmentMembercardBindingImpl this stores the model, sets dirty bit 0x1, notifies property
   * id 15 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CardPageViewModel viewModel);

  @Nullable
  public CardPageViewModel getViewModel() {
    // Returns the last stored model without locking; null before any setViewModel call or after
    // setting null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMembercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMembercardBinding>inflateInternal(inflater, R.layout.fragment_membercard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembercardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembercardBinding>inflateInternal(inflater, R.layout.fragment_membercard, null, false, component);
  }

  public static FragmentMembercardBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_membercard; it reuses the same default component
    // as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembercardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match it against the view's tag before building
    // the binding.
    return (FragmentMembercardBinding)bind(component, view, R.layout.fragment_membercard);
  }
}
