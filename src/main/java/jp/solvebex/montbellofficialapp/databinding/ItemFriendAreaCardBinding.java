/*
 * Declares the typed view references and the bindable FriendAreaList for a friend-area card
 * layout, and leaves setArea to a subclass that writes the list's values into those views. Every
 * static inflate and bind overload resolves to R.layout.item_friend_area_card. Those without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.FriendAreaList;

@SuppressWarnings("CanBeFinal")
public abstract class ItemFriendAreaCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final TextView title;

    /**
     * Holds the last value given to setArea; getArea returns it, and it is null before any call.
     */
    @Bindable
    protected FriendAreaList mArea;

    /**
     * The subclass supplies views it has already located; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ItemFriendAreaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, ImageView image, LinearLayout textContainer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.textContainer = textContainer;
        this.title = title;
    }

    public abstract void setArea(@Nullable FriendAreaList area);

    @Nullable
    public FriendAreaList getArea() {
        return mArea;
    }

    @NonNull
    public static ItemFriendAreaCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendAreaCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendAreaCardBinding>inflateInternal(inflater, R.layout.item_friend_area_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFriendAreaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendAreaCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ItemFriendAreaCardBinding>inflateInternal(inflater, R.layout.item_friend_area_card, null, false, component);
    }
    @NonNull
    public static ItemFriendAreaCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendAreaCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on that view having been inflated from
        // item_friend_area_card.
        return (ItemFriendAreaCardBinding)bind(component, view, R.layout.item_friend_area_card);
    }
}
