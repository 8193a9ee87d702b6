/*
 * Declares the 22 views of the list_insurance layout as public final fields. Static inflate and
 * bind methods create or attach the binding through ViewDataBinding and DataBindingUtil, using the
 * default component when none is given. No bindable variable or setter is declared, so data
 * reaches these views only through code that reads the fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract; DataBindingUtil resolves list_insurance to a concrete subclass that supplies the
 * mapped views.
 */
public abstract class ListInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final MaterialButton detailBtn;

  @NonNull
  public final TextView endDate;

  /**
   * Comes from the net.cachapa expandablelayout library rather than the platform.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView expireRange;

  @NonNull
  public final ImageView expiredBadge;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgPointLayoutUp;

  @NonNull
  public final FrameLayout imgPointLayoutUpLayout;

  @NonNull
  public final LinearLayout insuranceContentLayout;

  @NonNull
  public final LinearLayout insuranceEndDateLayout;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  @NonNull
  public final TextView insurantItemName;

  @NonNull
  public final TextView insurantName;

  @NonNull
  public final TextView kindName;

  @NonNull
  public final TextView kindOfficialName;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final TextView updateMessage;

  /**
   * Each argument is stored in parameter order. Many share a type (TextView, ImageView,
   * LinearLayout, ConstraintLayout, FrameLayout, MaterialButton), so a subclass that passes two of
   * them swapped compiles and silently binds the wrong view.
   */
  protected ListInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLayout, TextView alertMessage, MaterialButton detailBtn,
      TextView endDate, ExpandableLayout expandableLayout, TextView expireRange,
      ImageView expiredBadge, ImageView imgAccount, ImageView imgPointLayoutUp,
      FrameLayout imgPointLayoutUpLayout, LinearLayout insuranceContentLayout,
      LinearLayout insuranceEndDateLayout, ConstraintLayout insuranceLayout,
      TextView insurantItemName, TextView insurantName, TextView kindName,
      TextView kindOfficialName, TextView policyNumber, FrameLayout selectLayout,
      TextView startDate, MaterialButton updateBtn, TextView updateMessage) {
    // _localFieldCount is the number of observed fields handed to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.alertMessage = alertMessage;
    this.detailBtn = detailBtn;
    this.endDate = endDate;
    this.expandableLayout = expandableLayout;
    this.expireRange = expireRange;
    this.expiredBadge = expiredBadge;
    this.imgAccount = imgAccount;
    this.imgPointLayoutUp = imgPointLayoutUp;
    this.imgPointLayoutUpLayout = imgPointLayoutUpLayout;
    this.insuranceContentLayout = insuranceContentLayout;
    this.insuranceEndDateLayout = insuranceEndDateLayout;
    this.insuranceLayout = insuranceLayout;
    this.insurantItemName = insurantItemName;
    this.insurantName = insurantName;
    this.kindName = kindName;
    this.kindOfficialName = kindOfficialName;
    this.policyNumber = policyNumber;
    this.selectLayout = selectLayout;
    this.startDate = startDate;
    this.updateBtn = updateBtn;
    this.updateMessage = updateMessage;
  }

  @NonNull
  public static ListInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once, while false only uses root for layout
    // params.
    return ViewDataBinding.<ListInsuranceBinding>inflateInternal(inflater, R.layout.list_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ListInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached, and the root element's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ListInsuranceBinding>inflateInternal(inflater, R.layout.list_insurance, null, false, component);
  }

  public static ListInsuranceBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_insurance.
    return (ListInsuranceBinding)bind(component, view, R.layout.list_insurance);
  }
}
