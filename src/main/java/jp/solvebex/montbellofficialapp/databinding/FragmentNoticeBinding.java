/*
 * Gives typed access to the views of the notice screen layout, including an empty-state text view,
 * and holds a bindable record adapter and view model whose setters a subclass must supply.
 * Instances come from the static inflate or bind factories, which all pass
 * R.layout.fragment_notice to ViewDataBinding and return this type. Once created, setAdapter and
 * setViewModel provide the values the concrete binding applies to the recycler and progress bar.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.notice.NoticeRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.notice.NoticeViewModel;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView arrowLeft;

  /**
   * Exposed as a plain view reference; nothing in the binding sets its text or visibility, so
   * callers manage it.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ConstraintLayout noticeTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  /**
   * Set through the subclass setter, which also schedules a rebind; writing the field directly
   * leaves the recycler showing the old adapter.
   */
  @Bindable
  protected NoticeRecordAdapter mAdapter;

  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * Takes views already located by the subclass; _localFieldCount is how many observable slots the
   * subclass will use.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout arrowLayout, ImageView arrowLeft, TextView empty, FrameLayout header,
      ConstraintLayout noticeTop, ProgressBar progress, RecyclerView recycler, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.arrowLeft = arrowLeft;
    this.empty = empty;
    this.header = header;
    this.noticeTop = noticeTop;
    this.progress = progress;
    this.recycler = recycler;
    this.separator = separator;
  }

  public abstract void setAdapter(@Nullable NoticeRecordAdapter adapter);

  @Nullable
  public NoticeRecordAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component and forwards parent and attachToParent to the
    // fragment_notice inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the root is never attached, so it lacks parent layout params until
    // the caller places it.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_notice; the cast assumes the binding resolved for that
    // layout is of this type.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
