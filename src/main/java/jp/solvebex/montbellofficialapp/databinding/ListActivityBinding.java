/*
 * Declares the four views of the list_activity layout and a bindable ActivityDataResultInfo for a
 * subclass to display. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding and DataBindingUtil, and use the default binding component when none is given.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo;

public abstract class ListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView textMini;

  /**
   * Written by the subclass's setViewModel. getViewModel just returns it, and it is null until one
   * is set.
   */
  @Bindable
  protected ActivityDataResultInfo mViewModel;

  /**
   * Arguments are stored in parameter order, so a subclass must pass views in this exact order.
   * name and textMini share a type, so swapping them would compile and bind the wrong view.
   */
  protected ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name, FrameLayout selectLayout, TextView textMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.selectLayout = selectLayout;
    this.textMini = textMini;
  }

  public abstract void setViewModel(@Nullable ActivityDataResultInfo viewModel);

  @Nullable
  public ActivityDataResultInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil resolves R.layout.list_activity to the concrete binding class, so the result
    // is a subclass instance.
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the row is inflated detached, and its root element's
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.list_activity, null, false, component);
  }

  public static ListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes the view came from
    // list_activity.
    return (ListActivityBinding)bind(component, view, R.layout.list_activity);
  }
}
