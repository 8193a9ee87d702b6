/*
 * Gives typed access to the views of the news screen layout and holds two bindable variables, a
 * record adapter and a view model, whose setters a subclass must supply. Callers get an instance
 * through the static inflate or bind factories, which all end in ViewDataBinding with
 * R.layout.fragment_news and return this type. After that, setAdapter and setViewModel feed the
 * values that the concrete binding pushes into the recycler and progress views.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.news.NewsRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.news.NewsViewModel;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView arrowLeft;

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
   * Written by the subclass setter, which also flags a rebind; assigning the field directly would
   * change what getAdapter returns without refreshing any view.
   */
  @Bindable
  protected NewsRecordAdapter mAdapter;

  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of listener
   * slots the subclass registers observables in.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout arrowLayout, ImageView arrowLeft, FrameLayout header,
      ConstraintLayout noticeTop, ProgressBar progress, RecyclerView recycler, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.arrowLeft = arrowLeft;
    this.header = header;
    this.noticeTop = noticeTop;
    this.progress = progress;
    this.recycler = recycler;
    this.separator = separator;
  }

  public abstract void setAdapter(@Nullable NewsRecordAdapter adapter);

  @Nullable
  public NewsRecordAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; parent and attachToParent are passed on to the
    // inflation of fragment_news.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_news; the cast assumes the binding found for that
    // layout is of this type.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
