/*
 * Declares the four views of the list_genre layout and a bindable AttributeInfo that a subclass
 * shows. The static inflate and bind methods create or attach a binding through ViewDataBinding
 * and DataBindingUtil, and use the default component when none is given.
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

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo;

public abstract class ListGenreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cell;

  /**
   * ListGenreBindingImpl shows or hides this view from the item's check flag.
   */
  @NonNull
  public final ImageView check;

  /**
   * ListGenreBindingImpl writes the item's attribute_name into this view.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout otherCell;

  /**
   * Set only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected AttributeInfo mViewModel;

  /**
   * Views are stored in parameter order. All four parameter types differ, so a subclass that
   * passes them out of order does not compile.
   */
  protected ListGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cell, ImageView check, TextView date, FrameLayout otherCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.check = check;
    this.date = date;
    this.otherCell = otherCell;
  }

  public abstract void setViewModel(@Nullable AttributeInfo viewModel);

  @Nullable
  public AttributeInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil maps R.layout.list_genre to the concrete binding class.
    return ViewDataBinding.<ListGenreBinding>inflateInternal(inflater, R.layout.list_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ListGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout params are not resolved against one.
    return ViewDataBinding.<ListGenreBinding>inflateInternal(inflater, R.layout.list_genre, null, false, component);
  }

  public static ListGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_genre.
    return (ListGenreBinding)bind(component, view, R.layout.list_genre);
  }
}
