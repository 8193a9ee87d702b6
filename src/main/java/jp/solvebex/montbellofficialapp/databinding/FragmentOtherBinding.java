/*
 * Declares the view fields of the fragment_other layout together with a bindable OtherViewModel
 * reference, and offers static inflate and bind factories that create or attach a binding for that
 * layout. The protected constructor receives every view already resolved and stores each in a
 * final field, so the views are fixed once construction ends and the model is the only mutable
 * state. Subclasses supply setViewModel. The factories obtain instances through
 * ViewDataBinding.inflateInternal or bind, passing R.layout.fragment_other.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;
import jp.solvebex.montbellofficialapp.ui.other.OtherViewModel;

/**
 * Abstract because applying the model to the views is left to a subclass; callers reach views
 * through the public fields.
 */
public abstract class FragmentOtherBinding extends ViewDataBinding {
    /**
     * Each view field is non-null and final, so it refers to the same view object for the whole
     * life of the binding.
     */
    @NonNull
    public final android.widget.TextView badge;
    @NonNull
    public final android.widget.TextView date;

  /**
   * Declared among the first fields but passed near the middle of the constructor parameters;
   * field order in the class is irrelevant, and only parameter order must match.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout otherList;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout otherTop;

    @NonNull
    public final View separator;

    /**
     * Takes 59 views in a fixed order after the three base arguments. Many parameters share a
     * type, so a caller that swaps two of the same type still compiles but binds the wrong widget.
     */
    protected FragmentOtherBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull android.widget.TextView badge, @NonNull android.widget.TextView date,
        @NonNull android.widget.FrameLayout header, @NonNull android.widget.ImageView image,
        @NonNull android.widget.TextView newArrivalDate, @NonNull android.widget.ImageView newArrivalImage,
        @NonNull android.widget.ImageView newArrivalNext, @NonNull android.widget.ImageView next,
        @NonNull android.widget.FrameLayout none1, @NonNull android.widget.FrameLayout none2,
        @NonNull android.widget.FrameLayout none3, @NonNull android.widget.FrameLayout otherBarcode,
        @NonNull android.widget.ImageView otherBarcodeImage, @NonNull android.widget.ImageView otherBarcodeNext,
        @NonNull android.widget.TextView otherBarcodeText, @NonNull android.widget.FrameLayout otherFaq,
        @NonNull android.widget.ImageView otherFaqImage, @NonNull android.widget.ImageView otherFaqNext,
        @NonNull android.widget.TextView otherFaqText, @NonNull androidx.constraintlayout.widget.ConstraintLayout otherList,
        @NonNull android.widget.FrameLayout otherLogin, @NonNull android.widget.TextView otherLoginText,
        @NonNull android.widget.FrameLayout otherManual, @NonNull android.widget.ImageView otherManualImage,
        @NonNull android.widget.ImageView otherManualNext, @NonNull android.widget.TextView otherManualText,
        @NonNull android.widget.FrameLayout otherSolvebexClubTerms,
        @NonNull android.widget.ImageView otherSolvebexClubTermsNext, @NonNull android.widget.FrameLayout otherMyPage,
        @NonNull android.widget.ImageView otherMyPageImage, @NonNull android.widget.ImageView otherMyPageNext,
        @NonNull android.widget.TextView otherMyPageText, @NonNull android.widget.FrameLayout otherMyPageYohaku,
        @NonNull android.widget.FrameLayout otherNewArrival, @NonNull android.widget.FrameLayout otherNotification,
        @NonNull android.widget.TextView otherNotificationBadge, @NonNull android.widget.FrameLayout otherOutward,
        @NonNull android.widget.ImageView otherOutwardImage, @NonNull android.widget.ImageView otherOutwardNext,
        @NonNull android.widget.TextView otherOutwardText, @NonNull android.widget.ImageView otherPrivacyNext,
        @NonNull android.widget.FrameLayout otherSetting, @NonNull android.widget.ImageView otherSettingImage,
        @NonNull android.widget.ImageView otherSettingNext, @NonNull android.widget.TextView otherSettingText,
        @NonNull android.widget.FrameLayout otherTerms, @NonNull android.widget.ImageView otherTermsNext,
        @NonNull android.widget.TextView otherTextSolvebexClubTerms, @NonNull android.widget.TextView otherTextPrivacy,
        @NonNull android.widget.TextView otherTextTerms, @NonNull android.widget.TextView otherTextVersion,
        @NonNull android.widget.TextView otherTextWithdrawal, @NonNull androidx.constraintlayout.widget.ConstraintLayout otherTop,
        @NonNull android.widget.FrameLayout otherVersion, @NonNull android.widget.ImageView otherVersionNext,
        @NonNull android.widget.FrameLayout otherWithdrawal, @NonNull android.widget.ImageView otherWithdrawalNext,
        @NonNull android.widget.FrameLayout privacyPolicy, @NonNull View separator) {
      // _localFieldCount sizes the base class's table of observed fields. The super call has to
      // come first, so the final fields are assigned only after it returns.
      super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into the field of the same name; because every field is final,
    // omitting an assignment would fail to compile.
    this.badge = badge;
    this.date = date;
    this.header = header;
    this.image = image;
    this.newArrivalDate = newArrivalDate;
    this.newArrivalImage = newArrivalImage;
    this.newArrivalNext = newArrivalNext;
    this.next = next;
    this.none1 = none1;
    this.none2 = none2;
    this.none3 = none3;
    this.otherBarcode = otherBarcode;
    this.otherBarcodeImage = otherBarcodeImage;
    this.otherBarcodeNext = otherBarcodeNext;
    this.otherBarcodeText = otherBarcodeText;
    this.otherFaq = otherFaq;
    this.otherFaqImage = otherFaqImage;
    this.otherFaqNext = otherFaqNext;
    this.otherFaqText = otherFaqText;
    // Assigned here although declared near the top of the class; a final field may be declared
    // anywhere as long as the constructor assigns it exactly once.
    this.otherList = otherList;
    this.otherLogin = otherLogin;
    this.otherLoginText = otherLoginText;
    this.otherManual = otherManual;
    this.otherManualImage = otherManualImage;
    this.otherManualNext = otherManualNext;
    this.otherManualText = otherManualText;
    this.otherSolvebexClubTerms = otherSolvebexClubTerms;
    this.otherSolvebexClubTermsNext = otherSolvebexClubTermsNext;
    this.otherMyPage = otherMyPage;
    this.otherMyPageImage = otherMyPageImage;
    this.otherMyPageNext = otherMyPageNext;
    this.otherMyPageText = otherMyPageText;
    this.otherMyPageYohaku = otherMyPageYohaku;
    this.otherNewArrival = otherNewArrival;
    this.otherNotification = otherNotification;
    this.otherNotificationBadge = otherNotificationBadge;
    this.otherOutward = otherOutward;
    this.otherOutwardImage = otherOutwardImage;
    this.otherOutwardNext = otherOutwardNext;
    this.otherOutwardText = otherOutwardText;
    this.otherPrivacyNext = otherPrivacyNext;
    this.otherSetting = otherSetting;
    this.otherSettingImage = otherSettingImage;
    this.otherSettingNext = otherSettingNext;
    this.otherSettingText = otherSettingText;
    this.otherTerms = otherTerms;
    this.otherTermsNext = otherTermsNext;
    this.otherTextSolvebexClubTerms = otherTextSolvebexClubTerms;
    this.otherTextPrivacy = otherTextPrivacy;
    this.otherTextTerms = otherTextTerms;
    this.otherTextVersion = otherTextVersion;
    this.otherTextWithdrawal = otherTextWithdrawal;
    this.otherTop = otherTop;
    this.otherVersion = otherVersion;
    this.otherVersionNext = otherVersionNext;
    this.otherWithdrawal = otherWithdrawal;
    this.otherWithdrawalNext = otherWithdrawalNext;
    this.privacyPolicy = privacyPolicy;
    // separator is the only field typed as plain View, and it is the last parameter.
    this.separator = separator;
  }

    /**
     * Fields from here on are declared after the constructor; with no initializers of their own,
     * their position has no effect, and the constructor alone sets them.
     */
    @NonNull
    public final android.widget.FrameLayout header;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView newArrivalDate;

    @NonNull
    public final android.widget.ImageView newArrivalImage;

    @NonNull
    public final android.widget.ImageView newArrivalNext;

    @NonNull
    public final android.widget.ImageView next;

    @NonNull
    public final android.widget.FrameLayout none1;

    @NonNull
    public final android.widget.FrameLayout none2;

    @NonNull
    public final android.widget.FrameLayout none3;

    @NonNull
    public final android.widget.FrameLayout otherBarcode;

    @NonNull
    public final android.widget.ImageView otherBarcodeImage;

    @NonNull
    public final android.widget.ImageView otherBarcodeNext;

    @NonNull
    public final android.widget.TextView otherBarcodeText;

    @NonNull
    public final android.widget.FrameLayout otherFaq;

    @NonNull
    public final android.widget.ImageView otherFaqImage;

    @NonNull
    public final android.widget.ImageView otherFaqNext;

    @NonNull
    public final android.widget.TextView otherFaqText;

    @NonNull
    public final android.widget.FrameLayout otherLogin;

    @NonNull
    public final android.widget.TextView otherLoginText;

    @NonNull
    public final android.widget.FrameLayout otherManual;

    @NonNull
    public final android.widget.ImageView otherManualImage;

    @NonNull
    public final android.widget.ImageView otherManualNext;

    @NonNull
    public final android.widget.TextView otherManualText;

    @NonNull
    public final android.widget.FrameLayout otherSolvebexClubTerms;

    @NonNull
    public final android.widget.ImageView otherSolvebexClubTermsNext;

    @NonNull
    public final android.widget.FrameLayout otherMyPage;

    @NonNull
    public final android.widget.ImageView otherMyPageImage;

    @NonNull
    public final android.widget.ImageView otherMyPageNext;

    @NonNull
    public final android.widget.TextView otherMyPageText;

    @NonNull
    public final android.widget.FrameLayout otherMyPageYohaku;

    @NonNull
    public final android.widget.FrameLayout otherNewArrival;

    @NonNull
    public final android.widget.FrameLayout otherNotification;

    @NonNull
    public final android.widget.TextView otherNotificationBadge;

    @NonNull
    public final android.widget.FrameLayout otherOutward;

    @NonNull
    public final android.widget.ImageView otherOutwardImage;

    @NonNull
    public final android.widget.ImageView otherOutwardNext;

    @NonNull
    public final android.widget.TextView otherOutwardText;

    @NonNull
    public final android.widget.ImageView otherPrivacyNext;

    @NonNull
    public final android.widget.FrameLayout otherSetting;

    @NonNull
    public final android.widget.ImageView otherSettingImage;

    @NonNull
    public final android.widget.ImageView otherSettingNext;

    @NonNull
    public final android.widget.TextView otherSettingText;

    @NonNull
    public final android.widget.FrameLayout otherTerms;

    @NonNull
    public final android.widget.ImageView otherTermsNext;

    @NonNull
    public final android.widget.TextView otherTextSolvebexClubTerms;

    @NonNull
    public final android.widget.TextView otherTextPrivacy;

    @NonNull
    public final android.widget.TextView otherTextTerms;

    @NonNull
    public final android.widget.TextView otherTextVersion;

    @NonNull
    public final android.widget.TextView otherTextWithdrawal;

    @NonNull
    public final android.widget.FrameLayout otherVersion;

    @NonNull
    public final android.widget.ImageView otherVersionNext;

    @NonNull
    public final android.widget.FrameLayout otherWithdrawal;

    @NonNull
    public final android.widget.ImageView otherWithdrawalNext;

    @NonNull
    public final android.widget.FrameLayout privacyPolicy;

    @Bindable
    protected OtherViewModel mViewModel;

    /**
     * Returns the model currently held, or null when none has been stored.
     */
    @Nullable
    public OtherViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations decide how storing a new model schedules a view refresh; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable OtherViewModel viewModel);

  /**
   * Passes DataBindingUtil's default component, which is null unless the app registered one. root
   * supplies layout parameters for the new view and, when attachToRoot is true, also becomes its
   * parent.
   */
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_other and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no parent layout parameters;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same parentless inflation, with the component given explicitly.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, null, false, component);
  }

  /**
   * For a view already inflated from fragment_other, returns its binding using the default
   * component.
   */
  public static FragmentOtherBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_other; a view from another layout cannot
    // give a binding of this type.
    return (FragmentOtherBinding)bind(component, view, R.layout.fragment_other);
  }
}
