package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.solvebex.montbellofficialapp.R;

/**
 * Typed holder for activity_barcode_read_view. It declares no bindable variables, so it only
 * exposes its views.
 */
public abstract class ActivityBarcodeReadViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final MaterialButton btnJanSearch;

  @NonNull
  public final FrameLayout helpLayout;

  @NonNull
  public final FragmentContainerView upperView;

  protected ActivityBarcodeReadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout arrowLayout, DecoratedBarcodeView barcodeView,
      MaterialButton btnJanSearch, FrameLayout helpLayout, FragmentContainerView upperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.barcodeView = barcodeView;
    this.btnJanSearch = btnJanSearch;
    this.helpLayout = helpLayout;
    this.upperView = upperView;
  }

  @NonNull
  public static ActivityBarcodeReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeReadViewBinding>inflateInternal(inflater, R.layout.activity_barcode_read_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeReadViewBinding>inflateInternal(inflater, R.layout.activity_barcode_read_view, null, false, component);
  }

  @NonNull
  public static ActivityBarcodeReadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeReadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBarcodeReadViewBinding)bind(component, view, R.layout.activity_barcode_read_view);
  }
}
