/*
 * Holds typed references to the views of the fragment_shop_detail_friend layout, plus the
 * ShopDetailFriendViewModel it displays, for a shop detail screen. The static inflate and bind
 * factories either inflate that layout or wrap an already inflated view, and every path passes
 * R.layout.fragment_shop_detail_friend to the ViewDataBinding helpers. Those helpers build the
 * concrete binding object, which fills each field through the protected constructor. The class is
 * abstract because setViewModel has no body here, so the generated subclass supplies it and writes
 * mViewModel.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendViewModel;

/**
 * The generic inflateInternal call and the cast in bind would otherwise raise unchecked warnings,
 * which this annotation hides for the whole class.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentShopDetailFriendBinding
        extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, and the constructor assigns it exactly once,
     * so callers can use it without null checks for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout contentsShopDetail;

    @NonNull
    public final ImageView distance;

    @NonNull
    public final LinearLayout favoriteArea;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final LinearLayout friendAreaCardContainer;

    @NonNull
    public final LinearLayout friendShopTitleLayout;

    @NonNull
    public final LinearLayout holidayLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout informationFrame;

    @NonNull
    public final ConstraintLayout jetLayout;

    @NonNull
    public final ImageView jetLink;

    @NonNull
    public final TextView jetText;

    @NonNull
    public final ConstraintLayout notLoginTop;

    @NonNull
    public final LinearLayout parkingLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * This separator is typed only as View, so callers reach just the base View members, such as
     * visibility, through it.
     */
    @NonNull
    public final View separator2;

    @NonNull
    public final TextView shopLink;

    @NonNull
    public final LinearLayout shopLinkLayout;

    @NonNull
    public final LinearLayout siteLayout;

    /**
     * FlexboxLayout comes from the Google flexbox library and wraps its children onto new lines
     * when a row is full, which suits a variable number of tags.
     */
    @NonNull
    public final FlexboxLayout tagContainer;

    @NonNull
    public final LinearLayout telLayout;

    @NonNull
    public final TextView textActivity;

    @NonNull
    public final TextView textClubMember;

    @NonNull
    public final TextView textClubMemberDetail;

    @NonNull
    public final ConstraintLayout textClubMemberLayout;

    @NonNull
    public final TextView textClubMemberLink;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textFriendShopTitle;

    @NonNull
    public final TextView textInformationTitle;

    @NonNull
    public final TextView textMap;

    @NonNull
    public final TextView textPostAddress;

    @NonNull
    public final TextView textShopName;

    @NonNull
    public final LinearLayout timeLayout;

    @Bindable
    protected ShopDetailFriendViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
     * it; the view arguments arrive in a fixed order and are stored one to one.
     */
    protected FragmentShopDetailFriendBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout contentsShopDetail, ImageView distance,
            LinearLayout favoriteArea, ImageView favoriteIcon, TextView favoriteText,
            LinearLayout friendAreaCardContainer, LinearLayout friendShopTitleLayout,
            LinearLayout holidayLayout, ImageView image, FrameLayout informationFrame,
            ConstraintLayout jetLayout, ImageView jetLink, TextView jetText,
            ConstraintLayout notLoginTop, LinearLayout parkingLayout, ScrollView scrollView,
            View separator2, TextView shopLink, LinearLayout shopLinkLayout,
            LinearLayout siteLayout, FlexboxLayout tagContainer, LinearLayout telLayout,
            TextView textActivity, TextView textClubMember, TextView textClubMemberDetail,
            ConstraintLayout textClubMemberLayout, TextView textClubMemberLink,
            TextView textComment, TextView textFriendShopTitle, TextView textInformationTitle,
            TextView textMap, TextView textPostAddress, TextView textShopName,
            LinearLayout timeLayout) {
        // The superclass must be set up first so the root view and binding component exist before
        // any field is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsShopDetail = contentsShopDetail;
        this.distance = distance;
        this.favoriteArea = favoriteArea;
        this.favoriteIcon = favoriteIcon;
        this.favoriteText = favoriteText;
        this.friendAreaCardContainer = friendAreaCardContainer;
        this.friendShopTitleLayout = friendShopTitleLayout;
        this.holidayLayout = holidayLayout;
        this.image = image;
        this.informationFrame = informationFrame;
        this.jetLayout = jetLayout;
        this.jetLink = jetLink;
        this.jetText = jetText;
        this.notLoginTop = notLoginTop;
        this.parkingLayout = parkingLayout;
        this.scrollView = scrollView;
        this.separator2 = separator2;
        this.shopLink = shopLink;
        this.shopLinkLayout = shopLinkLayout;
        this.siteLayout = siteLayout;
        this.tagContainer = tagContainer;
        this.telLayout = telLayout;
        this.textActivity = textActivity;
        this.textClubMember = textClubMember;
        this.textClubMemberDetail = textClubMemberDetail;
        this.textClubMemberLayout = textClubMemberLayout;
        this.textClubMemberLink = textClubMemberLink;
        this.textComment = textComment;
        this.textFriendShopTitle = textFriendShopTitle;
        this.textInformationTitle = textInformationTitle;
        this.textMap = textMap;
        this.textPostAddress = textPostAddress;
        this.textShopName = textShopName;
        this.timeLayout = timeLayout;
    }

    /**
     * Implemented by the generated subclass, which stores the model in mViewModel and schedules
     * the layout expressions to refresh.
     */
    public abstract void setViewModel(@Nullable ShopDetailFriendViewModel viewModel);

    @Nullable
    public ShopDetailFriendViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopDetailFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopDetailFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root; if attachToRoot is false, root only supplies layout
        // params and the caller adds the view later.
        return ViewDataBinding.<FragmentShopDetailFriendBinding>inflateInternal(inflater, R.layout.fragment_shop_detail_friend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopDetailFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root view gets no layout params from a container, so this
        // suits cases where the caller attaches it itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopDetailFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the layout is inflated standalone without being added to any
        // parent.
        return ViewDataBinding.<FragmentShopDetailFriendBinding>inflateInternal(inflater, R.layout.fragment_shop_detail_friend, null, false, component);
    }

    public static FragmentShopDetailFriendBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopDetailFriendBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The superclass bind returns a ViewDataBinding, so the result is cast to this type using
        // the layout id as the key.
        return (FragmentShopDetailFriendBinding)bind(component, view, R.layout.fragment_shop_detail_friend);
    }
}
