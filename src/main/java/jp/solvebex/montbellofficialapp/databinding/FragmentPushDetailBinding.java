/*
 * Declares the view fields of the fragment_push_detail layout and static inflate and bind
 * factories for it. There is no model field. The protected constructor stores 21 views, each
 * resolved by the caller, in final fields, so the binding holds no other state.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Abstract; a subclass supplies the binding hooks, while callers use the public view fields.
 */
public abstract class FragmentPushDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowLeft;
    @NonNull
    public final android.widget.FrameLayout close;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentsShopDetail;

    @NonNull
    public final android.widget.FrameLayout header;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * Each of the three link rows arrives as a TextView, a ConstraintLayout ending in layout and
     * an ImageView ending in link. The three triples have identical types, so only their
     * constructor positions tell them apart.
     */
    @NonNull
    public final TextView linkButton1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linkButton1layout;

    @NonNull
    public final android.widget.ImageView linkButton1link;

    @NonNull
    public final TextView linkButton2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linkButton2layout;

    @NonNull
    public final android.widget.ImageView linkButton2link;

    @NonNull
    public final TextView linkButton3;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linkButton3layout;

    @NonNull
    public final android.widget.ImageView linkButton3link;

    /**
     * mainLink is the only field typed as Button.
     */
    @NonNull
    public final Button mainLink;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notLoginTop;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textText;

    @NonNull
    public final TextView textTitle;

    /**
     * Takes the three base arguments, then 21 views in a fixed order; swapping two arguments of
     * the same type compiles but binds the wrong widget.
     */
    protected FragmentPushDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull android.widget.ImageView arrowLeft,
        @NonNull android.widget.FrameLayout close, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentsShopDetail,
        @NonNull android.widget.FrameLayout header, @NonNull android.widget.ImageView image,
        @NonNull TextView linkButton1, @NonNull androidx.constraintlayout.widget.ConstraintLayout linkButton1layout,
        @NonNull android.widget.ImageView linkButton1link, @NonNull TextView linkButton2,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout linkButton2layout,
        @NonNull android.widget.ImageView linkButton2link, @NonNull TextView linkButton3,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout linkButton3layout,
        @NonNull android.widget.ImageView linkButton3link, @NonNull Button mainLink,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout notLoginTop,
        @NonNull android.widget.ScrollView scrollView, @NonNull View separator, @NonNull TextView textDate,
        @NonNull TextView textText, @NonNull TextView textTitle) {
      // The super call must come first; the final fields are assigned after it returns.
      super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.close = close;
    this.contentsShopDetail = contentsShopDetail;
    this.header = header;
    this.image = image;
    this.linkButton1 = linkButton1;
    this.linkButton1layout = linkButton1layout;
    this.linkButton1link = linkButton1link;
    this.linkButton2 = linkButton2;
    this.linkButton2layout = linkButton2layout;
    this.linkButton2link = linkButton2link;
    this.linkButton3 = linkButton3;
    this.linkButton3layout = linkButton3layout;
    this.linkButton3link = linkButton3link;
    this.mainLink = mainLink;
    this.notLoginTop = notLoginTop;
    this.scrollView = scrollView;
    this.separator = separator;
    this.textDate = textDate;
    this.textText = textText;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_push_detail and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentPushDetailBinding>inflateInternal(inflater, R.layout.fragment_push_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the caller must attach the returned root view itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPushDetailBinding>inflateInternal(inflater, R.layout.fragment_push_detail, null, false, component);
  }

  public static FragmentPushDetailBinding bind(@NonNull View view) {
      // For a view already inflated from fragment_push_detail, returns its binding using the
      // default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_push_detail.
    return (FragmentPushDetailBinding)bind(component, view, R.layout.fragment_push_detail);
  }
}
