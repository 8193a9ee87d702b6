/*
 * Exposes the six views of the list_news row layout and the InfomationResultInfo item that row
 * shows, and offers static factories that either inflate the layout or attach to a view that
 * already exists. Every factory ends in ViewDataBinding.inflateInternal or bind with the list_news
 * layout id. The overloads that take no component pass DataBindingUtil's default one. A subclass
 * supplies setViewModel, which stores the item in mViewModel and gets the views redrawn;
 * getViewModel only reads that field.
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
import jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo;

public abstract class ListNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView textMini;

  /**
   * Nullable item currently shown. Set it through setViewModel rather than directly, because
   * assigning the field alone schedules no redraw.
   */
  @Bindable
  protected InfomationResultInfo mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * watches. The views arrive already located by the subclass.
   */
  protected ListNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, ImageView image, LinearLayout linearLayout, TextView name,
      FrameLayout selectLayout, TextView textMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.image = image;
    this.linearLayout = linearLayout;
    this.name = name;
    this.selectLayout = selectLayout;
    this.textMini = textMini;
  }

  public abstract void setViewModel(@Nullable InfomationResultInfo viewModel);

  @Nullable
  public InfomationResultInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the row comes back
    // detached.
    return ViewDataBinding.<ListNewsBinding>inflateInternal(inflater, R.layout.list_news, root, attachToRoot, component);
  }

  @NonNull
  public static ListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, LayoutInflater does not apply the layout params that the XML gives the
    // root view.
    return ViewDataBinding.<ListNewsBinding>inflateInternal(inflater, R.layout.list_news, null, false, component);
  }

  public static ListNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_news.
    return (ListNewsBinding)bind(component, view, R.layout.list_news);
  }
}
