/*
 * Holds the four views of the fragment_terms layout that carry ids as final fields, and the
 * TermsViewModel that FragmentTermsBindingImpl binds into them. The inflate and bind overloads all
 * resolve against R.layout.fragment_terms. The ones without a component use DataBindingUtil's
 * default component.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.tutorial.TermsViewModel;

/**
 * Base type for the fragment_terms layout: a header with a back button and title, the terms page
 * and the agree button, with one TermsViewModel variable.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final WebView webView;

  /**
   * Set only through setViewModel. The subclass reads it while binding and again when a click
   * arrives, so a newer value takes effect for clicks at once.
   */
  @Bindable
  protected TermsViewModel mViewModel;

  /**
   * Stores the views mapped from the layout. FragmentTermsBindingImpl passes 1 as the count for
   * the one LiveData it watches.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button button, TextView headerTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.button = button;
    this.headerTitle = headerTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable TermsViewModel viewModel);

  /**
   * Returns the stored view model, or null before any is set.
   */
  @Nullable
  public TermsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end in this call or in its no-root twin below.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_terms view tree.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
