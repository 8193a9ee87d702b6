/*
 * Declares the binding for fragment_member_branch: one ConstraintLayout, memberTop, and a bindable
 * ActivityRecordAdapter that an implementing subclass must accept through setAdapter. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_member_branch. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.activity.ActivityRecordAdapter;

public abstract class FragmentMemberBranchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout memberTop;

  /**
   * getAdapter returns this field as it is, so it stays null until a setAdapter implementation
   * writes it.
   */
  @Bindable
  protected ActivityRecordAdapter mAdapter;

  /**
   * memberTop is the only view this class exposes as a field; any other view in the layout is
   * reachable only through getRoot().
   */
  protected FragmentMemberBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout memberTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberTop = memberTop;
  }

  public abstract void setAdapter(@Nullable ActivityRecordAdapter adapter);

  @Nullable
  public ActivityRecordAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMemberBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBranchBinding>inflateInternal(inflater, R.layout.fragment_member_branch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentMemberBranchBinding>inflateInternal(inflater, R.layout.fragment_member_branch, null, false, component);
  }

  public static FragmentMemberBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (FragmentMemberBranchBinding)bind(component, view, R.layout.fragment_member_branch);
  }
}
