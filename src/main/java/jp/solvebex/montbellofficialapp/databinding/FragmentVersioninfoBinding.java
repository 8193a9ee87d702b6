/*
 * Gives fragment code typed access to the views of the version-info layout and to the
 * VersionInfoViewModel rendered into them. Every static inflate and bind method ends at
 * R.layout.fragment_versioninfo. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass implements setViewModel, which stores mViewModel and triggers a rebind; getViewModel
 * only reads that field.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.other.VersionInfoViewModel;

public abstract class FragmentVersioninfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout notLoginTop;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView version;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel runs. The subclass reads it both when binding and when a click
   * arrives.
   */
  @Bindable
  protected VersionInfoViewModel mViewModel;

  /**
   * Each view is stored once in a final field, so the references never change for the life of the
   * binding. _localFieldCount goes to ViewDataBinding for its table of observed fields.
   */
  protected FragmentVersioninfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, FrameLayout arrowLayout, ImageView arrowLeft, ConstraintLayout header,
      ConstraintLayout notLoginTop, View separator, TextView terms, TextView version,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.arrowLayout = arrowLayout;
    this.arrowLeft = arrowLeft;
    this.header = header;
    this.notLoginTop = notLoginTop;
    this.separator = separator;
    this.terms = terms;
    this.version = version;
    this.webView = webView;
  }

  /**
   * Accepts null, which clears the view model.
   */
  public abstract void setViewModel(@Nullable VersionInfoViewModel viewModel);

  @Nullable
  public VersionInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentVersioninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersioninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVersioninfoBinding>inflateInternal(inflater, R.layout.fragment_versioninfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersioninfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersioninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVersioninfoBinding>inflateInternal(inflater, R.layout.fragment_versioninfo, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the view is expected to be the root of
   * fragment_versioninfo.
   */
  public static FragmentVersioninfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersioninfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVersioninfoBinding)bind(component, view, R.layout.fragment_versioninfo);
  }
}
