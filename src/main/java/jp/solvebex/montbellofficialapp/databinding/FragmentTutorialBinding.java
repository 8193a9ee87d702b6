/*
 * Exposes the fragment_tutorial views that carry ids as final fields: the ViewPager2, a TabLayout
 * and four indicator images. It also keeps the TutorialViewModel that FragmentTutorialBindingImpl
 * uses for the skip and next clicks. Every inflate and bind overload resolves against
 * R.layout.fragment_tutorial, and the ones without a component pass DataBindingUtil's default
 * component.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialViewModel;

/**
 * Base type for the fragment_tutorial layout: the page pager, its indicators and one
 * TutorialViewModel variable for the skip and next buttons.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView indicatorNo1;

  @NonNull
  public final ImageView indicatorNo2;

  @NonNull
  public final ImageView indicatorNo3;

  @NonNull
  public final ImageView indicatorNo4;

  @NonNull
  public final ViewPager2 tutorialViewPager;

  /**
   * Written by setViewModel and read by the click handlers at click time, so swapping it redirects
   * later clicks without a rebind.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The subclass passes 0 as the count. Nothing in this layout is observed, so only setViewModel
   * and invalidateAll trigger a pass.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, ImageView indicatorNo1, ImageView indicatorNo2, ImageView indicatorNo3,
      ImageView indicatorNo4, ViewPager2 tutorialViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.indicatorNo1 = indicatorNo1;
    this.indicatorNo2 = indicatorNo2;
    this.indicatorNo3 = indicatorNo3;
    this.indicatorNo4 = indicatorNo4;
    this.tutorialViewPager = tutorialViewPager;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    // Null until setViewModel is called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout parameters come from wherever it is later added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_tutorial view tree.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
