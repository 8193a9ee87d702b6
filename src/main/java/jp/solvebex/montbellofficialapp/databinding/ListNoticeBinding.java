/*
 * Holds the six views of the list_notice row layout together with the PushHistoryInfo entry that
 * row displays. Static factories inflate list_notice, or wrap an existing view, through
 * ViewDataBinding.inflateInternal or bind. Overloads without a component fall back to
 * DataBindingUtil's default one. A subclass implements setViewModel to store the entry in
 * mViewModel and request a redraw, and getViewModel simply returns that field.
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
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo;

public abstract class ListNoticeBinding extends ViewDataBinding {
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
   * Nullable push-history entry on display. Changing it through setViewModel is what triggers a
   * redraw, while a direct assignment does not.
   */
  @Bindable
  protected PushHistoryInfo mViewModel;

  /**
   * Receives views the subclass has already found. _localFieldCount tells ViewDataBinding how many
   * observable fields the binding tracks.
   */
  protected ListNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable PushHistoryInfo viewModel);

  @Nullable
  public PushHistoryInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated row is not
    // added to it.
    return ViewDataBinding.<ListNoticeBinding>inflateInternal(inflater, R.layout.list_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater skips the root view's XML layout params.
    return ViewDataBinding.<ListNoticeBinding>inflateInternal(inflater, R.layout.list_notice, null, false, component);
  }

  public static ListNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_notice.
    return (ListNoticeBinding)bind(component, view, R.layout.list_notice);
  }
}
