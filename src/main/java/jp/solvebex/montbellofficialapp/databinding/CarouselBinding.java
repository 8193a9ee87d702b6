/*
 * Holds the twelve views of one carousel card layout and the CarouselViewModel bound to them, and
 * offers static factories that inflate or bind R.layout.carousel. The inflate and bind overloads
 * without a component all forward to the deprecated overloads with DataBindingUtil's default
 * component. The concrete subclass supplies setViewModel and writes the model into the views when
 * a binding pass runs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselViewModel;

/**
 * Holds the views of R.layout.carousel, one shop card of the map carousel, and the
 * CarouselViewModel shown in them; the concrete subclass does the binding.
 */
public abstract class CarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final LinearLayout imageAndTextLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ConstraintLayout shopNameLayout;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAttribute;

  @NonNull
  public final FrameLayout touchLayout;

  /**
   * Stored and exposed through getViewModel; only the subclass's setViewModel assigns it, so it
   * stays null until a model is set.
   */
  @Bindable
  protected CarouselViewModel mViewModel;

  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceText, ImageView favoriteIcon, LinearLayout imageAndTextLayout,
      LinearLayout linearLayout2, ConstraintLayout rightColumn, ImageView shopImage,
      TextView shopName, ConstraintLayout shopNameLayout, LinearLayout tagContainer,
      TextView textAddress, TextView textAttribute, FrameLayout touchLayout) {
    // The local field count tells the base class how many observable fields the subclass watches,
    // and the base class sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceText = distanceText;
    this.favoriteIcon = favoriteIcon;
    this.imageAndTextLayout = imageAndTextLayout;
    this.linearLayout2 = linearLayout2;
    this.rightColumn = rightColumn;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.shopNameLayout = shopNameLayout;
    this.tagContainer = tagContainer;
    this.textAddress = textAddress;
    this.textAttribute = textAttribute;
    this.touchLayout = touchLayout;
  }

  public abstract void setViewModel(@Nullable CarouselViewModel viewModel);

  @Nullable
  public CarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the card is created but not added to root; root is then used only
    // for the layout parameters of the card.
    return ViewDataBinding.<CarouselBinding>inflateInternal(inflater, R.layout.carousel, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters that the layout file sets on its root view are not
    // applied.
    return ViewDataBinding.<CarouselBinding>inflateInternal(inflater, R.layout.carousel, null, false, component);
  }

  public static CarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from R.layout.carousel.
    return (CarouselBinding)bind(component, view, R.layout.carousel);
  }
}
