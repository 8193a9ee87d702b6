/*
 * Exposes the eight views of the dialog_tutorial layout that carry ids as final fields, and keeps
 * the DialogTutorial variable that a concrete subclass binds into them. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind with R.layout.dialog_tutorial, so
 * each one yields a binding for that one layout. The overloads without a component argument pass
 * DataBindingUtil's default component, and the ones that take a component are marked deprecated.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area.DialogTutorial;

/**
 * Base type for the dialog_tutorial layout (the friend-shop tutorial dialog). It holds that
 * layout's views with ids and an optional DialogTutorial view model.
 */
public abstract class DialogTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value given to the subclass's setViewModel. It is null until then, and null
   * again after a null is set.
   */
  @Bindable
  protected DialogTutorial mViewModel;

  /**
   * Receives views already found in the layout tree and stores each one. The count tells the base
   * class how many observable slots the subclass watches.
   */
  protected DialogTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, ImageView check, LinearLayout checkLayout, TextView checkText,
      ImageView closeBtn, ImageView image, FrameLayout select, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.check = check;
    this.checkLayout = checkLayout;
    this.checkText = checkText;
    this.closeBtn = closeBtn;
    this.image = image;
    this.select = select;
    this.title = title;
  }

  /**
   * Left to the concrete binding class for this layout. A null argument is accepted.
   */
  public abstract void setViewModel(@Nullable DialogTutorial viewModel);

  @Nullable
  public DialogTutorial getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTutorialBinding>inflateInternal(inflater, R.layout.dialog_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTutorialBinding>inflateInternal(inflater, R.layout.dialog_tutorial, null, false, component);
  }

  /**
   * The view should be the root of a view tree inflated from dialog_tutorial, since the result is
   * cast to this type.
   */
  public static DialogTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTutorialBinding)bind(component, view, R.layout.dialog_tutorial);
  }
}
