/*
 * Declares the typed view references and the bindable FriendareaActivityList for an activity item
 * layout, and leaves setActivity to a subclass that writes the list's values into those views. The
 * constructor stores each view the subclass passes in, following the parameter order. Every static
 * inflate and bind overload resolves to R.layout.item_friendarea_activity. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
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
import androidx.recyclerview.widget.RecyclerView;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.model.response.FriendareaActivityList;

@SuppressWarnings("CanBeFinal")
public abstract class ItemFriendareaActivityBinding extends ViewDataBinding {
    /**
     * Each public view field is final and set once in the constructor, so code holding the binding
     * reads the views directly instead of looking them up.
     */
    @NonNull
    public final LinearLayout bikouLayout;
    @NonNull
    public final LinearLayout hpLayout;
    @NonNull
    public final LinearLayout imageGalleryLayout;
    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final RecyclerView recyclerViewGallery;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final TextView textActivityTitle;
    @NonNull
    public final TextView textBikou;
    @NonNull
    public final TextView textCourseGuide;
    @NonNull
    public final TextView textHp;
    @NonNull
    public final TextView textIntroduction;
    @NonNull
    public final TextView textRecommendLabel;
    @NonNull
    public final TextView textRecommendTime;
    @NonNull
    public final TextView titleCourseGuide;

    /**
     * Set by the subclass's setActivity; getActivity returns it, and it is null before the first
     * call.
     */
    @Bindable
    protected FriendareaActivityList mActivity;

    /**
     * Parameters follow the alphabetical order of the field names. A subclass must pass views in
     * exactly this order, because several share a type and a swap would still compile.
     */
    protected ItemFriendareaActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bikouLayout, LinearLayout hpLayout,
        LinearLayout imageGalleryLayout, ImageView imageMain,
        RecyclerView recyclerViewGallery, View separator1, View separator2, TextView textActivityTitle,
        TextView textBikou, TextView textCourseGuide, TextView textHp,
        TextView textIntroduction, TextView textRecommendLabel, TextView textRecommendTime,
        TextView titleCourseGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bikouLayout = bikouLayout;
        this.hpLayout = hpLayout;
        this.imageGalleryLayout = imageGalleryLayout;
        this.imageMain = imageMain;
        this.recyclerViewGallery = recyclerViewGallery;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.textActivityTitle = textActivityTitle;
        this.textBikou = textBikou;
        this.textCourseGuide = textCourseGuide;
        this.textHp = textHp;
        this.textIntroduction = textIntroduction;
        this.textRecommendLabel = textRecommendLabel;
        this.textRecommendTime = textRecommendTime;
        this.titleCourseGuide = titleCourseGuide;
    }

    public abstract void setActivity(@Nullable FriendareaActivityList Activity);

    @Nullable
    public FriendareaActivityList getActivity() {
        return mActivity;
    }

    @NonNull
    public static ItemFriendareaActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendareaActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendareaActivityBinding>inflateInternal(inflater, R.layout.item_friendarea_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFriendareaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendareaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ItemFriendareaActivityBinding>inflateInternal(inflater, R.layout.item_friendarea_activity, null, false, component);
    }
    @NonNull
    public static ItemFriendareaActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFriendareaActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_friendarea_activity; bind
        // inflates nothing itself.
        return (ItemFriendareaActivityBinding)bind(component, view, R.layout.item_friendarea_activity);
    }
}
