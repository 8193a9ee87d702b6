/*
 * Holds thirteen view handles of the fragment_activity_webview layout and offers static inflate
 * and bind factories for it. The handles are a header of image controls in frame layouts, a
 * separator, a web view and a progress bar. No bindable variables are declared, so the class only
 * hands out views. The overloads without a component fetch the default DataBindingComponent and
 * delegate to the deprecated ones, which call the ViewDataBinding helpers with the layout
 * resource.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

public abstract class FragmentActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final FrameLayout reloadLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout shareLayout;

  /**
   * The root view of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final WebView webView;

  /**
   * The parameters arrive already cast and in alphabetical order of field name, so a subclass must
   * cast its slots in this same order.
   */
  protected FragmentActivityWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout arrowLayout, ImageView arrowLeft, ImageView close,
      FrameLayout closeLayout, ConstraintLayout header, ProgressBar progress, ImageView reload,
      FrameLayout reloadLayout, View separator, ImageView share, FrameLayout shareLayout,
      ConstraintLayout termsLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.arrowLeft = arrowLeft;
    this.close = close;
    this.closeLayout = closeLayout;
    this.header = header;
    this.progress = progress;
    this.reload = reload;
    this.reloadLayout = reloadLayout;
    this.separator = separator;
    this.share = share;
    this.shareLayout = shareLayout;
    this.termsLayout = termsLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityWebviewBinding>inflateInternal(inflater, R.layout.fragment_activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching create the view standalone.
    return ViewDataBinding.<FragmentActivityWebviewBinding>inflateInternal(inflater, R.layout.fragment_activity_webview, null, false, component);
  }

  public static FragmentActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of fragment_activity_webview, whose layout id selects the
    // binding that is cast.
    return (FragmentActivityWebviewBinding)bind(component, view, R.layout.fragment_activity_webview);
  }
}
