/*
 * Gives typed access to the views of the fragment_barcode_input_view layout as ten final fields.
 * These are two FrameLayouts, two ImageViews, two plain Views, a MaterialButton, an EditText, a
 * TextView and a FragmentContainerView. It declares no bindable variable, so callers use it only
 * to reach views, for example reading editBarcode's text or setting their own listeners on
 * btnJanSearch. The static inflate and bind overloads all resolve to
 * R.layout.fragment_barcode_input_view through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import jp.solvebex.montbellofficialapp.R;

public abstract class FragmentBarcodeInputViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final View btnBackToCamera;

  @NonNull
  public final MaterialButton btnJanSearch;

  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FragmentContainerView inputUpperView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView text;

  /**
   * Subclasses pass each located view in this fixed parameter order, so a parameter swapped with
   * another of the same type would attach a field to the wrong view with no cast error.
   */
  protected FragmentBarcodeInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout arrowLayout, ImageView arrowLeft, View btnBackToCamera,
      MaterialButton btnJanSearch, EditText editBarcode, FrameLayout header, ImageView iconImage,
      FragmentContainerView inputUpperView, View separator, TextView text) {
    // _localFieldCount is how many observable slots the base class tracks, as chosen by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.arrowLeft = arrowLeft;
    this.btnBackToCamera = btnBackToCamera;
    this.btnJanSearch = btnJanSearch;
    this.editBarcode = editBarcode;
    this.header = header;
    this.iconImage = iconImage;
    this.inputUpperView = inputUpperView;
    this.separator = separator;
    this.text = text;
  }

  @NonNull
  public static FragmentBarcodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so binding adapters registered on it
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentBarcodeInputViewBinding>inflateInternal(inflater, R.layout.fragment_barcode_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added.
    return ViewDataBinding.<FragmentBarcodeInputViewBinding>inflateInternal(inflater, R.layout.fragment_barcode_input_view, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_barcode_input_view hierarchy.
    return (FragmentBarcodeInputViewBinding)bind(component, view, R.layout.fragment_barcode_input_view);
  }
}
