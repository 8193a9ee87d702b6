/*
 * Binds a menu screen layout to an OtherViewModel. It casts 59 mapped views into the parent
 * binding's fields. On each rebind it copies the view model's button text and login flag into the
 * views and wires each row's click to a view model method. Changes travel through one bit mask,
 * mDirtyFlags: setViewModel, invalidateAll and the two LiveData change hooks set bits under the
 * object's lock, and executeBindings takes and clears the mask, then updates only the view groups
 * whose bits are set. Thirteen rows use small cached forwarding listeners, and the login row uses
 * a callback that ends in _internalCallbackOnClick.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.solvebex.montbellofficialapp.R;

/**
 * Implements the callback Listener interface so that mCallback12 can route the login row's click
 * back into this binding's _internalCallbackOnClick.
 */
public class FragmentOtherBindingImpl extends FragmentOtherBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that the private constructor receives.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 42 entries fill slots 17 to 58. For example, R.id.badge lands in bindings[23], which
        // the constructor casts to a TextView, and R.id.none3 lands in the last slot, 58.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.other_list, 17);
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.new_arrival_image, 20);
        sViewsWithIds.put(R.id.new_arrival_date, 21);
        sViewsWithIds.put(R.id.new_arrival_next, 22);
        sViewsWithIds.put(R.id.badge, 23);
        sViewsWithIds.put(R.id.image, 24);
        sViewsWithIds.put(R.id.date, 25);
        sViewsWithIds.put(R.id.next, 26);
        sViewsWithIds.put(R.id.other_notification_badge, 27);
        sViewsWithIds.put(R.id.other_my_page_image, 28);
        sViewsWithIds.put(R.id.other_my_page_text, 29);
        sViewsWithIds.put(R.id.other_my_page_next, 30);
        sViewsWithIds.put(R.id.none1, 31);
        sViewsWithIds.put(R.id.other_outward_image, 32);
        sViewsWithIds.put(R.id.other_outward_text, 33);
        sViewsWithIds.put(R.id.other_outward_next, 34);
        sViewsWithIds.put(R.id.other_barcode_image, 35);
        sViewsWithIds.put(R.id.other_barcode_text, 36);
        sViewsWithIds.put(R.id.other_barcode_next, 37);
        sViewsWithIds.put(R.id.other_manual_image, 38);
        sViewsWithIds.put(R.id.other_manual_text, 39);
        sViewsWithIds.put(R.id.other_manual_next, 40);
        sViewsWithIds.put(R.id.other_setting_image, 41);
        sViewsWithIds.put(R.id.other_setting_text, 42);
        sViewsWithIds.put(R.id.other_setting_next, 43);
        sViewsWithIds.put(R.id.other_faq_image, 44);
        sViewsWithIds.put(R.id.other_faq_text, 45);
        sViewsWithIds.put(R.id.other_faq_next, 46);
        sViewsWithIds.put(R.id.none2, 47);
        sViewsWithIds.put(R.id.other_text_terms, 48);
        sViewsWithIds.put(R.id.other_terms_next, 49);
        sViewsWithIds.put(R.id.other_text_privacy, 50);
        sViewsWithIds.put(R.id.other_privacy_next, 51);
        sViewsWithIds.put(R.id.other_text_solvebex_club_terms, 52);
        sViewsWithIds.put(R.id.other_solvebex_club_terms_next, 53);
        sViewsWithIds.put(R.id.other_text_version, 54);
        sViewsWithIds.put(R.id.other_version_next, 55);
        sViewsWithIds.put(R.id.other_text_withdrawal, 56);
        sViewsWithIds.put(R.id.other_withdrawal_next, 57);
        sViewsWithIds.put(R.id.none3, 58);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each cached listener below is created the first time executeBindings needs it. Later rebinds
     * reuse it, and setValue swaps in the current view model, so a model change allocates no new
     * listener objects.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickFaqAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickManualAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnClickWithdrawalAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelOnClickPrivacyAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelOnClickNewsAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mViewModelOnClickNoticeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mViewModelOnClickMyPageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mViewModelOnClickTermAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mViewModelOnClickSettingAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl9 mViewModelOnClickVersionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl10 mViewModelOnClickOutwardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl11 mViewModelOnClickBarcodeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl12 mViewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 means the btnText value changed, 0x2 the loginLV value changed, 0x4 the view model
     * was replaced, and 0x8 a full invalidation. The field starts as all ones, but the
     * constructor's invalidateAll call overwrites it with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 59-slot array: slots 17 to 58 come from the 42 ids in
     * sViewsWithIds, and slots 0 to 16 cover the views missing from that table. It then hands the
     * array to the private constructor.
     */
    public FragmentOtherBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 59 must stay one more than the highest slot index, 58; a smaller array could
        // not hold every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed field slots, matching local ids 0 (btnText) and 1
        // (loginLV) used by updateLiveDataRegistration and onFieldChange. Each argument casts one
        // slot, so a layout change in a view's type would surface here as a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on these 17 views, one for each slot from 0 to 16, after their fields
        // are set. setRootTag then links the root view to this binding.
        this.otherBarcode.setTag(null);
        this.otherFaq.setTag(null);
        this.otherLogin.setTag(null);
        this.otherLoginText.setTag(null);
        this.otherManual.setTag(null);
        this.otherSolvebexClubTerms.setTag(null);
        this.otherMyPage.setTag(null);
        this.otherMyPageYohaku.setTag(null);
        this.otherNewArrival.setTag(null);
        this.otherNotification.setTag(null);
        this.otherOutward.setTag(null);
        this.otherSetting.setTag(null);
        this.otherTerms.setTag(null);
        this.otherTop.setTag(null);
        this.otherVersion.setTag(null);
        this.otherWithdrawal.setTag(null);
        this.privacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. No view shows model data or has a row listener until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone selects every update group in
                // executeBindings, since it falls inside the 0xc, 0xd and 0xe masks as well as its
                // own, so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that
            // executeBindings has not yet processed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted, and it goes to setViewModel. Any other id returns false
        // so the caller knows the layout has no such variable. A value of the wrong type fails at
        // the cast.
        if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.other.OtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.other.OtherViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x4 then makes executeBindings
        // re-read btnText, loginLV and all thirteen row listeners from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports that this binding's property 15 changed, then requests a rebind so the new model
        // reaches the views.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the btnText LiveData and 1 is loginLV, matching the registration slots
        // used in executeBindings. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginLV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnText, int fieldId) {
        // Only fieldId 0 counts as a change. A true return leads to a rebind that, with only 0x1
        // set, matches just the 0xd text group, so listeners and visibility are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginLV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginLV, int fieldId) {
        // Same pattern as btnText. Bit 0x2 falls only inside the 0xe mask, so a login change
        // reruns only the visibility group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask in one locked step. A change arriving while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnText = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        jp.solvebex.montbellofficialapp.ui.other.OtherViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickManualAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginLV = null;
        android.view.View.OnClickListener viewModelOnClickTermAndroidViewViewOnClickListener = null;
        java.lang.String viewModelBtnTextGetValue = null;
        android.view.View.OnClickListener viewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickFaqAndroidViewViewOnClickListener = null;
        int viewModelLoginLVGetValueViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnClickVersionAndroidViewViewOnClickListener = null;
        int viewModelLoginLVGetValueViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelOnClickPrivacyAndroidViewViewOnClickListener = null;
        boolean viewModelLoginLVGetValue = false;
        android.view.View.OnClickListener viewModelOnClickWithdrawalAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickBarcodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickOutwardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickNewsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickNoticeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickMyPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickSettingAndroidViewViewOnClickListener = null;

        // 0xf covers all four source bits. With none set, no value is read and every view update
        // below is skipped too.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the text is reread when btnText changes, when the model
            // is replaced, or on full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    // Observes the current btnText under slot 0 and drops any earlier registration
                    // in that slot. With a null model the argument is null, and the label is then
                    // set from a null value.
                    updateLiveDataRegistration(0, viewModelBtnText);


                    if (viewModelBtnText != null) {
                        // read viewModel.btnText.getValue()
                        viewModelBtnTextGetValue = viewModelBtnText.getValue();
                    }
            }
            // 0xc is 0x4 | 0x8. Listeners depend only on which model is bound, so a LiveData
            // change never rewires clicks.
            if ((dirtyFlags & 0xcL) != 0) {



                    // With a null model every listener local stays null, so the thirteen rows
                    // below are given null listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickFaq
                        viewModelOnClickFaqAndroidViewViewOnClickListener = (((mViewModelOnClickFaqAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFaqAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickFaqAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickManual
                        viewModelOnClickManualAndroidViewViewOnClickListener = (((mViewModelOnClickManualAndroidViewViewOnClickListener == null) ? (mViewModelOnClickManualAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickManualAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickWithdrawal
                        viewModelOnClickWithdrawalAndroidViewViewOnClickListener = (((mViewModelOnClickWithdrawalAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWithdrawalAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickWithdrawalAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickPrivacy
                        viewModelOnClickPrivacyAndroidViewViewOnClickListener = (((mViewModelOnClickPrivacyAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickPrivacyAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickNews
                        viewModelOnClickNewsAndroidViewViewOnClickListener = (((mViewModelOnClickNewsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNewsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickNewsAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickNotice
                        viewModelOnClickNoticeAndroidViewViewOnClickListener = (((mViewModelOnClickNoticeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNoticeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnClickNoticeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickMyPage
                        viewModelOnClickMyPageAndroidViewViewOnClickListener = (((mViewModelOnClickMyPageAndroidViewViewOnClickListener == null) ? (mViewModelOnClickMyPageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnClickMyPageAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickTerm
                        viewModelOnClickTermAndroidViewViewOnClickListener = (((mViewModelOnClickTermAndroidViewViewOnClickListener == null) ? (mViewModelOnClickTermAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnClickTermAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickSetting
                        viewModelOnClickSettingAndroidViewViewOnClickListener = (((mViewModelOnClickSettingAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSettingAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnClickSettingAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickVersion
                        viewModelOnClickVersionAndroidViewViewOnClickListener = (((mViewModelOnClickVersionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickVersionAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelOnClickVersionAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickOutward
                        viewModelOnClickOutwardAndroidViewViewOnClickListener = (((mViewModelOnClickOutwardAndroidViewViewOnClickListener == null) ? (mViewModelOnClickOutwardAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelOnClickOutwardAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickBarcode
                        viewModelOnClickBarcodeAndroidViewViewOnClickListener = (((mViewModelOnClickBarcodeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBarcodeAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelOnClickBarcodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickSolvebexClubTerm
                        viewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener = (((mViewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mViewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, so the login flag is reread on its own change, on a model
            // change, or on full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginLV
                        viewModelLoginLV = viewModel.getLoginLV();
                    }
                    // Slot 1 observes loginLV the same way slot 0 observes btnText. A null
                    // LiveData drops the observation and leaves the flag false.
                    updateLiveDataRegistration(1, viewModelLoginLV);


                    // safeUnbox turns a null LiveData value into false, so an unset login flag
                    // gives the logged-out layout.
                    if (viewModelLoginLV != null) {
                        // read viewModel.loginLV.getValue()
                        viewModelLoginLVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginLV.getValue());
                    }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoginLVGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.loginLV.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoginLVGetValueViewVISIBLEViewGONE = ((viewModelLoginLVGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loginLV.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoginLVGetValueViewGONEViewVISIBLE = ((viewModelLoginLVGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: setViewModel adds 0x4, which matches this mask, the 0xd text mask and the 0xe
        // visibility mask. Every group is reapplied except the otherLogin listener, which needs
        // 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.otherBarcode.setOnClickListener(viewModelOnClickBarcodeAndroidViewViewOnClickListener);
            this.otherFaq.setOnClickListener(viewModelOnClickFaqAndroidViewViewOnClickListener);
            this.otherManual.setOnClickListener(viewModelOnClickManualAndroidViewViewOnClickListener);
            this.otherSolvebexClubTerms.setOnClickListener(viewModelOnClickSolvebexClubTermAndroidViewViewOnClickListener);
            this.otherMyPage.setOnClickListener(viewModelOnClickMyPageAndroidViewViewOnClickListener);
            this.otherNewArrival.setOnClickListener(viewModelOnClickNewsAndroidViewViewOnClickListener);
            this.otherNotification.setOnClickListener(viewModelOnClickNoticeAndroidViewViewOnClickListener);
            this.otherOutward.setOnClickListener(viewModelOnClickOutwardAndroidViewViewOnClickListener);
            this.otherSetting.setOnClickListener(viewModelOnClickSettingAndroidViewViewOnClickListener);
            this.otherTerms.setOnClickListener(viewModelOnClickTermAndroidViewViewOnClickListener);
            this.otherVersion.setOnClickListener(viewModelOnClickVersionAndroidViewViewOnClickListener);
            this.otherWithdrawal.setOnClickListener(viewModelOnClickWithdrawalAndroidViewViewOnClickListener);
            this.privacyPolicy.setOnClickListener(viewModelOnClickPrivacyAndroidViewViewOnClickListener);
        }
        // Only full invalidation attaches mCallback12. It needs no model at attach time because
        // _internalCallbackOnClick reads mViewModel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.otherLogin.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value read under the 0xd block; with no model or no btnText value this is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherLoginText, viewModelBtnTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When true, otherMyPage, otherNotification and otherWithdrawal become VISIBLE and
            // otherMyPageYohaku GONE; when false or null it is the reverse. Exactly one of
            // otherMyPage and otherMyPageYohaku is shown at a time.
            this.otherMyPage.setVisibility(viewModelLoginLVGetValueViewVISIBLEViewGONE);
            this.otherMyPageYohaku.setVisibility(viewModelLoginLVGetValueViewGONEViewVISIBLE);
            this.otherNotification.setVisibility(viewModelLoginLVGetValueViewVISIBLEViewGONE);
            this.otherWithdrawal.setVisibility(viewModelLoginLVGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.solvebex.montbellofficialapp.ui.other.OtherViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Tests the local copy rather than mViewModel, so a concurrent setViewModel(null) cannot
        // null the target between the check and the call. sourceId is not read because
        // mCallback12, id 1, is the only callback routed here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model bound, a login row click does nothing.
            viewModel.onClickLoginout();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; executeBindings replaces it on each pass through
         * setValue.
         */
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        /**
         * Returns null for a null model, so the view would get no listener rather than one without
         * a target. Otherwise it returns this, which executeBindings passes straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to onClickFaq for the otherFaq row. This relies on
            // setValue having last received a non-null model.
            this.value.onClickFaq(arg0); 
        }
    }
    /**
     * Same forwarding shape as OnClickListenerImpl, attached to otherManual and calling
     * onClickManual.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl1 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickManual(arg0); 
        }
    }
    /**
     * Forwards to onClickWithdrawal for otherWithdrawal. The listener stays attached while the
     * login flag hides that row, but a GONE view receives no touches, so it fires only in the
     * logged-in layout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl2 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickWithdrawal(arg0); 
        }
    }
    /**
     * Forwards to onClickPrivacy; executeBindings attaches it to privacyPolicy.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl3 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacy(arg0); 
        }
    }
    /**
     * Forwards to onClickNews; executeBindings attaches it to otherNewArrival.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl4 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNews(arg0); 
        }
    }
    /**
     * Forwards to onClickNotice for otherNotification. Like the withdrawal row, that view is GONE
     * while the login flag is false.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl5 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNotice(arg0); 
        }
    }
    /**
     * Forwards to onClickMyPage for otherMyPage. It only receives clicks while the login flag
     * shows that row instead of otherMyPageYohaku.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl6 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyPage(arg0); 
        }
    }
    /**
     * Forwards to onClickTerm; executeBindings attaches it to otherTerms.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl7 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTerm(arg0); 
        }
    }
    /**
     * Forwards to onClickSetting; executeBindings attaches it to otherSetting.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl8 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetting(arg0); 
        }
    }
    /**
     * Forwards to onClickVersion; executeBindings attaches it to otherVersion.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl9 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVersion(arg0); 
        }
    }
    /**
     * Forwards to onClickOutward; executeBindings attaches it to otherOutward.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl10 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickOutward(arg0); 
        }
    }
    /**
     * Forwards to onClickBarcode; executeBindings attaches it to otherBarcode.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl11 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBarcode(arg0); 
        }
    }
    /**
     * Forwards to onClickSolvebexClubTerm; executeBindings attaches it to otherSolvebexClubTerms.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value;
        public OnClickListenerImpl12 setValue(jp.solvebex.montbellofficialapp.ui.other.OtherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As in every listener here, the model read is the one stored by the most recent
            // setValue, so a click always reaches the model bound at the last rebind with the 0x4
            // or 0x8 bit.
            this.value.onClickSolvebexClubTerm(arg0); 
        }
    }
}
