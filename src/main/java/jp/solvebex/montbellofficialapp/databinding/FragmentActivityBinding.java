/*
 * Describes the fragment_activity layout: eight view handles, plus an ActivityRecordAdapter and an
 * ActivityViewModel that the subclass binds, and static inflate and bind factories. The factories
 * without a component fetch the default DataBindingComponent and delegate to the deprecated
 * overloads. Those call the ViewDataBinding helpers with the layout resource to build the concrete
 * subclass. Views are fixed once in the constructor, while the two @Bindable fields change only
 * through the abstract setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter;
import jp.solvebex.montbellofficialapp.ui.activity.ActivityViewModel;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityTop;

  @NonNull
  public final ImageView cautionImage;

  @NonNull
  public final TextView cautionText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * getAdapter returns this, null until setAdapter runs; the subclass hands it to recycler on the
   * next binding pass.
   */
  @Bindable
  protected ActivityRecordAdapter mAdapter;

  /**
   * Supplies the list shown in recycler; getViewModel returns it, null until set.
   */
  @Bindable
  protected ActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass may register;
   * the views are passed in already cast.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityTop, ImageView cautionImage, TextView cautionText,
      FragmentContainerView fragmentContainer, FrameLayout header, RecyclerView recycler,
      View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTop = activityTop;
    this.cautionImage = cautionImage;
    this.cautionText = cautionText;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.recycler = recycler;
    this.separator = separator;
    this.title = title;
  }

  /**
   * The subclass here stores the adapter and schedules a rebind rather than touching recycler at
   * once.
   */
  public abstract void setAdapter(@Nullable ActivityRecordAdapter adapter);

  @Nullable
  public ActivityRecordAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ActivityViewModel viewModel);

  @Nullable
  public ActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view is created standalone.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of fragment_activity, whose layout id selects the binding
    // being cast.
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
