/*
 * Binds a member screen's views to a MemberViewModel and an InsuranceRecordAdapter, pushing text,
 * visibility, click listeners and the recycler adapter onto 87 binding slots. Setters and observer
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, derives values for each flagged group and
 * writes only the views whose masks were hit. Eight fixed callbacks route clicks through
 * _internalCallbackOnClick to whichever view model is current at click time. Six cached listener
 * objects instead capture the view model and are refreshed whenever it changes.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Implementing the Listener interface from the callback package lets the eight mCallback listeners
 * hand their source id back to _internalCallbackOnClick on this instance.
 */
public class FragmentMemberBindingImpl extends FragmentMemberBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have an id but no binding expression to fixed slots
        // in the bindings array, and mapBindings finds these views by id. For example
        // R.id.debugText lands in bindings[65], which the constructor passes to the base class as
        // a TextView. The lower slots are filled from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_layout, 45);
        sViewsWithIds.put(R.id.layout, 46);
        sViewsWithIds.put(R.id.member_top, 47);
        sViewsWithIds.put(R.id.top_layout, 48);
        sViewsWithIds.put(R.id.youth_img, 49);
        sViewsWithIds.put(R.id.youth_text, 50);
        sViewsWithIds.put(R.id.youth_text_error, 51);
        sViewsWithIds.put(R.id.top_insurance_title, 52);
        sViewsWithIds.put(R.id.top_insurance_sub_title, 53);
        sViewsWithIds.put(R.id.view_pager, 54);
        sViewsWithIds.put(R.id.member_textView, 55);
        sViewsWithIds.put(R.id.status_layout, 56);
        sViewsWithIds.put(R.id.user_status_layout, 57);
        sViewsWithIds.put(R.id.text_member_status, 58);
        sViewsWithIds.put(R.id.status_layout2, 59);
        sViewsWithIds.put(R.id.expiry_layout, 60);
        sViewsWithIds.put(R.id.point_hint, 61);
        sViewsWithIds.put(R.id.point_hint_text_layout, 62);
        sViewsWithIds.put(R.id.expandableLayout, 63);
        sViewsWithIds.put(R.id.point_unit, 64);
        sViewsWithIds.put(R.id.debugText, 65);
        sViewsWithIds.put(R.id.gakujin_status_layout, 66);
        sViewsWithIds.put(R.id.gakujin_status_layout2, 67);
        sViewsWithIds.put(R.id.gakujin_limit, 68);
        sViewsWithIds.put(R.id.gakujin_date_of_expiry, 69);
        sViewsWithIds.put(R.id.youth_card_name, 70);
        sViewsWithIds.put(R.id.youth_card_caution, 71);
        sViewsWithIds.put(R.id.youth_name_label, 72);
        sViewsWithIds.put(R.id.youth_member_label, 73);
        sViewsWithIds.put(R.id.youth_expires_label, 74);
        sViewsWithIds.put(R.id.youth_number_label, 75);
        sViewsWithIds.put(R.id.youth_birth_label, 76);
        sViewsWithIds.put(R.id.handle, 77);
        sViewsWithIds.put(R.id.rectangle, 78);
        sViewsWithIds.put(R.id.inquiry_close_btn, 79);
        sViewsWithIds.put(R.id.inquiry_content, 80);
        sViewsWithIds.put(R.id.inquiry_layout, 81);
        sViewsWithIds.put(R.id.inquiry1_image, 82);
        sViewsWithIds.put(R.id.inquiry2_image, 83);
        sViewsWithIds.put(R.id.inquiry_form_btn, 84);
        sViewsWithIds.put(R.id.freecall_img, 85);
        sViewsWithIds.put(R.id.insurance_freecall, 86);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView11 and mboundView30 are bound views that have no field in the base class, so this
     * class holds them. mboundView11's visibility follows user.premium_card_name, and
     * mboundView30's text comes from showGakujinLimit.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    // value fields
    private OnClickListenerImpl1 mViewModelOnClickNewGakujinAndroidViewViewOnClickListener;
    /**
     * Each OnClickListenerImpl field starts null, is created on first use inside executeBindings
     * and is then reused. setValue points it at the current view model, and it is reattached to
     * its buttons on every view model change.
     */
    private OnClickListenerImpl2 mViewModelOnClickProfqueryAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnClickReSignUpAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickKoudokuAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnClickRenewalAndroidViewViewOnClickListener;
    // OnClickListeners for views
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The mCallback listeners are built once in the constructor with source ids 1 to 8 and
     * attached only on a full pass. Because _internalCallbackOnClick looks up mViewModel when a
     * click happens, they need no rebinding when the view model is replaced.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 87 slots, placing tagged views by
     * tag and the views in sViewsWithIds by id. The private constructor then casts each slot to
     * its view type.
     */
    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 given to the base class is the number of observable slots, which matches local field
     * ids 0 to 7 in onFieldChange. Each remaining argument is one bindings slot cast in the order
     * the base class expects, so reordering them would put views in the wrong fields or fail a
     * cast.
     */
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (jp.solvebex.montbellofficialapp.util.CountDownView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[65]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[63]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ScrollView) bindings[80]
            , (com.google.android.material.button.MaterialButton) bindings[84]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.TextView) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (jp.solvebex.montbellofficialapp.util.ClockView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ImageView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (slidinguppanel.SlidingUpPanelLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.FrameLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[57]
            , (androidx.viewpager.widget.ViewPager) bindings[54]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            );
        // Bound views carry tags from the layout only so mapBindings can place them, so each one
        // has its tag cleared once it has been placed.
        this.barcode.setTag(null);
        this.bottomGakujinLayout.setTag(null);
        this.bottomMemberLayout.setTag(null);
        this.bottomYouthLayout.setTag(null);
        this.btnApply.setTag(null);
        this.btnJoinChange.setTag(null);
        this.btnLogin.setTag(null);
        this.btnMyPage.setTag(null);
        this.btnReSign.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSubscribe.setTag(null);
        this.cardUseTime.setTag(null);
        this.changeButton.setTag(null);
        this.expirationPeriod.setTag(null);
        this.gakujinHint.setTag(null);
        this.imgPointLayoutUp.setTag(null);
        this.inquiryBtn.setTag(null);
        this.insuranceLayout.setTag(null);
        this.insuranceRecycler.setTag(null);
        this.janCodeStr.setTag(null);
        this.mbcUpdateFlgText.setTag(null);
        // Slot 11 is cast here rather than in the base constructor call because this view has no
        // base class field.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.memberStoreHintKeizoku.setTag(null);
        this.memberStoreHintResign.setTag(null);
        this.nowTime.setTag(null);
        this.point.setTag(null);
        this.pointHintText.setTag(null);
        this.pointLayout.setTag(null);
        this.progress.setTag(null);
        this.rootLayout.setTag(null);
        this.textGakujinMemberDeadline.setTag(null);
        this.textGakujinMemberId.setTag(null);
        this.textMemberDeadline.setTag(null);
        this.textMemberId.setTag(null);
        this.textMemberName.setTag(null);
        this.topGakujinLayout.setTag(null);
        this.topInsuranceLayout.setTag(null);
        this.topMemberLayout.setTag(null);
        this.topYouthLayout.setTag(null);
        this.youthBirth.setTag(null);
        this.youthExpires.setTag(null);
        this.youthMember.setTag(null);
        this.youthName.setTag(null);
        this.youthNumber.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from its
        // root.
        setRootTag(root);
        // listeners
        mCallback27 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 2);
        mCallback30 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 5);
        mCallback28 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 3);
        mCallback32 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 7);
        mCallback31 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 6);
        mCallback26 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
        mCallback33 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 8);
        mCallback29 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 4);
        // Leaves a full pass pending, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. Every mask tested in executeBindings contains 0x200,
     * so this one bit alone makes the next pass run every branch, and any other bits would add
     * nothing. The constructor relies on this to replace the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock. A bit set while executeBindings
        // runs therefore lands either before its snapshot or in the next pass, never lost in
        // between.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings, including the full-pass bit
     * 0x200 or the adapter bit 0x100 on its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 10 sets the insurance adapter and 15 the view model, the same ids
     * the two setters pass to notifyPropertyChanged. Any other id returns false and leaves the
     * binding unchanged. A value of the wrong type for its id fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setInsuranceAdapter((jp.solvebex.montbellofficialapp.ui.member.InsuranceRecordAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter is stored without any observation, so only this setter changes it. Bit 0x100 is
     * outside mask 0x2ff, so the next pass skips all view model derivation and only hands the
     * adapter, null included, to insuranceRecycler through the 0x300 branch.
     */
    @Override
    public void setInsuranceAdapter(@Nullable jp.solvebex.montbellofficialapp.ui.member.InsuranceRecordAdapter InsuranceAdapter) {
        this.mInsuranceAdapter = InsuranceAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation slot 5 to the new view model, so a later whole-object
     * change on it reaches onChangeViewModel; null stops that observation. Bit 0x20 is in every
     * mask except 0x300 and the lone 0x200 check, so a new view model re-reads every getter,
     * re-registers slots 0 to 4, 6 and 7, and rewrites every view except the recycler adapter and
     * the fixed callbacks.
     */
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.member.MemberViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration: 0
     * isYouthView, 1 pointViewText, 2 barcodeString, 3 user, 4 isMemberView, 5 the view model, 6
     * isInsuranceView and 7 isGakujinView. The return value tells the base class whether a rebind
     * is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsYouthView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPointViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBarcodeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetUserInfomation>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMemberView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((jp.solvebex.montbellofficialapp.ui.member.MemberViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsInsuranceView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsGakujinView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this one reacts only to fieldId 0 and sets bit 1 shifted left by
     * its slot number; any other fieldId returns false and schedules nothing. Slot 0 gives 0x1,
     * which falls in masks 0x2ff and 0x221, so only the two youth layouts are refreshed.
     */
    private boolean onChangeViewModelIsYouthView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsYouthView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 falls in 0x222, so a new pointViewText value is read again and only pointHintText's text
     * is reset.
     */
    private boolean onChangeViewModelPointViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPointViewText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 falls in 0x224, so barcodeString is read again and createBarCode runs on the barcode
     * view. janCodeStr is untouched, because its text comes from user.
     */
    private boolean onChangeViewModelBarcodeString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 falls in 0x228, so all twelve user fields are read again. All eleven text views and
     * mboundView11's visibility are then rewritten, even when only one field differs.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetUserInfomation> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 falls in 0x230 and refreshes topMemberLayout and bottomMemberLayout.
     */
    private boolean onChangeViewModelIsMemberView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMemberView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) on the view model counts; a notification for one of
     * its properties returns false here. The 0x20 bit then has the same effect on the next pass as
     * setViewModel's 0x20.
     */
    private boolean onChangeViewModel(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 falls in 0x260, so inquiryBtn, insuranceLayout and topInsuranceLayout all follow
     * isInsuranceView together.
     */
    private boolean onChangeViewModelIsInsuranceView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInsuranceView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 falls in 0x2a0 and refreshes topGakujinLayout and bottomGakujinLayout.
     */
    private boolean onChangeViewModelIsGakujinView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGakujinView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first derives local values for each flagged group from the view
     * model, then writes them to views under the same masks, so a view is touched only when one of
     * its inputs is flagged. Locals keep their defaults of null, 0 or false when the view model or
     * an observable is null. For example, a null view model leaves each getter-driven visibility
     * at 0, and 0 is View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a change arriving during this
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so the whole pass works from one pair even if a
        // setter replaces them meanwhile; that setter's own bit brings another pass.
        jp.solvebex.montbellofficialapp.ui.member.InsuranceRecordAdapter insuranceAdapter = mInsuranceAdapter;
        jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingState = null;
        boolean viewModelLoadingStateLOADING = false;
        int viewModelLoadingStateLOADINGViewVISIBLEViewGONE = 0;
        int viewModelShowGakujinKeizokuHintView = 0;
        int viewModelOnShowStoreHintKeizoku = 0;
        java.lang.String viewModelShowGakujinLimit = null;
        int viewModelShowPointLayoutUpView = 0;
        int viewModelShowSinkiMousikomiView = 0;
        int viewModelShowGakujinKeizokuView = 0;
        java.lang.String viewModelShowYuukoukigen = null;
        int viewModelOnShowMypageBtn = 0;
        java.lang.String viewModelShowGakujinYuukoukigen = null;
        java.lang.String viewModelOnShowPoint = null;
        int viewModelOnShowStoreHintResign = 0;
        int viewModelShowYuukoukigenView = 0;
        int viewModelOnShowBtnResigns = 0;
        int viewModelOnShowBtnKeizoku = 0;
        int viewModelOnShowBtnMyPage = 0;
        OnClickListenerImpl viewModelOnClickRenewalAndroidViewView = null;
        OnClickListenerImpl1 viewModelOnClickNewGakujinAndroidViewView = null;
        OnClickListenerImpl2 viewModelOnClickProfqueryAndroidViewView = null;
        OnClickListenerImpl3 viewModelOnClickSearchAndroidViewView = null;
        OnClickListenerImpl4 viewModelOnClickKoudokuAndroidViewView = null;
        OnClickListenerImpl5 viewModelOnClickReSignUpAndroidViewView = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsYouthViewField = null;
        boolean viewModelIsYouthView = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPointViewText = null;
        java.lang.String viewModelPointViewTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBarcodeString = null;
        java.lang.String viewModelBarcodeStringValue = null;
        androidx.lifecycle.MutableLiveData<jp.solvebex.montbellofficialapp.model.response.GetUserInfomation> viewModelUser = null;
        jp.solvebex.montbellofficialapp.model.response.GetUserInfomation viewModelUserValue = null;
        java.lang.String viewModelUserYouthNumber = null;
        java.lang.String viewModelUserPremiumCardName = null;
        java.lang.String viewModelUserYouthYukokigenYearMonth = null;
        java.lang.String viewModelUserMbcYukokigenYearMonth = null;
        java.lang.String viewModelUserYouthMemberBirthday = null;
        java.lang.String viewModelUserBarcodeString = null;
        java.lang.String viewModelUserYouthMemberName = null;
        java.lang.String viewModelUserMemberName = null;
        java.lang.String viewModelUserYouthMembershipCategory = null;
        java.lang.String viewModelUserMemberMbcNo = null;
        java.lang.String viewModelUserGakujinManryoYearMonth = null;
        java.lang.String viewModelUserGakujinSubscriberNo = null;
        boolean viewModelUserPremiumCardNameEmpty = false;
        int viewModelUserPremiumCardNameEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMemberViewField = null;
        boolean viewModelIsMemberView = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInsuranceViewField = null;
        boolean viewModelIsInsuranceView = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGakujinViewField = null;
        boolean viewModelIsGakujinView = false;

        // 0x2ff covers every observable slot, the view model bit and the full-pass bit, but not
        // the adapter bit 0x100. A pass flagged only 0x100 therefore skips all of this derivation.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x220 means a new view model, a whole-object change on it, or a full pass. The plain
            // getters read here are not observed, so their results refresh only in one of those
            // cases.
            if ((dirtyFlags & 0x220L) != 0) {

                    if (viewModel != null) {
                        // Each OnClickListenerImpl in this block is created once and kept in its
                        // field. setValue rebinds it to this view model and returns it, so the
                        // buttons get the same listener object on later passes.
                        viewModelShowGakujinKeizokuHintView = viewModel.showGakujinKeizokuHintView();
                        viewModelOnShowStoreHintKeizoku = viewModel.onShowStoreHintKeizoku();
                        // loadingState is not observed, so the progress bar only changes on a 0x20
                        // or 0x200 pass.
                        viewModelLoadingState = viewModel.getLoadingState();
                        viewModelShowGakujinLimit = viewModel.showGakujinLimit();
                        // read viewModel::onClickRenewal
                        viewModelOnClickRenewalAndroidViewView = (((mViewModelOnClickRenewalAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRenewalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickRenewalAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelShowPointLayoutUpView = viewModel.showPointLayoutUpView();
                        viewModelShowSinkiMousikomiView = viewModel.showSinkiMousikomiView();
                        viewModelShowGakujinKeizokuView = viewModel.showGakujinKeizokuView();
                        viewModelShowYuukoukigen = viewModel.showYuukoukigen();
                        viewModelOnShowMypageBtn = viewModel.onShowMypageBtn();
                        // read viewModel::onClickNewGakujin
                        viewModelOnClickNewGakujinAndroidViewView = (((mViewModelOnClickNewGakujinAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNewGakujinAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickNewGakujinAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelShowGakujinYuukoukigen = viewModel.showGakujinYuukoukigen();
                        viewModelOnShowPoint = viewModel.onShowPoint();
                        viewModelOnShowStoreHintResign = viewModel.onShowStoreHintResign();
                        // read viewModel::onClickProfquery
                        viewModelOnClickProfqueryAndroidViewView = (((mViewModelOnClickProfqueryAndroidViewViewOnClickListener == null) ? (mViewModelOnClickProfqueryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickProfqueryAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelShowYuukoukigenView = viewModel.showYuukoukigenView();
                        // read viewModel::onClickSearch
                        viewModelOnClickSearchAndroidViewView = (((mViewModelOnClickSearchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickSearchAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickKoudoku
                        viewModelOnClickKoudokuAndroidViewView = (((mViewModelOnClickKoudokuAndroidViewViewOnClickListener == null) ? (mViewModelOnClickKoudokuAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickKoudokuAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelOnShowBtnResigns = viewModel.onShowBtnResigns();
                        viewModelOnShowBtnKeizoku = viewModel.onShowBtnKeizoku();
                        // read viewModel::onClickReSignUp
                        viewModelOnClickReSignUpAndroidViewView = (((mViewModelOnClickReSignUpAndroidViewViewOnClickListener == null) ? (mViewModelOnClickReSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnClickReSignUpAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelOnShowBtnMyPage = viewModel.onShowBtnMyPage();
                    }


                    // read viewModel.loadingState == LoadingState.LOADING
                    viewModelLoadingStateLOADING = (viewModelLoadingState) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
                if ((dirtyFlags & 0x220L) != 0) {
                    if (viewModelLoadingStateLOADING) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // progress is shown only while loading
                    viewModelLoadingStateLOADINGViewVISIBLEViewGONE = ((viewModelLoadingStateLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The field is fetched again on each view model change, because a different view model
            // hands back its own ObservableField.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isYouthView
                        viewModelIsYouthViewField = viewModel.isYouthView();
                    }
                    // Registering slot 0 moves the listener from the previous field to the one
                    // just read. A null field leaves the slot unobserved, so nothing can reach
                    // onChangeViewModelIsYouthView until a field is registered again.
                    updateRegistration(0, viewModelIsYouthViewField);


                    // safeUnbox turns a null field or a null value into false, so with no view
                    // model the youth layouts receive false.
                    viewModelIsYouthView = ViewDataBinding.safeUnbox((viewModelIsYouthViewField != null) ? viewModelIsYouthViewField.get() : null);
            }
            // Slot 1 observes pointViewText as LiveData. getValue stays null until a value is set,
            // and that null is then passed to setText.
            if ((dirtyFlags & 0x222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointViewText
                        viewModelPointViewText = viewModel.getPointViewText();
                    }
                    updateLiveDataRegistration(1, viewModelPointViewText);


                    if (viewModelPointViewText != null) {
                        viewModelPointViewTextValue = viewModelPointViewText.getValue();
                    }
            }
            // This LiveData only feeds createBarCode on the barcode view, while janCodeStr's text
            // is read from user.barcode_string in the 0x228 block.
            if ((dirtyFlags & 0x224L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeString
                        viewModelBarcodeString = viewModel.getBarcodeString();
                    }
                    updateLiveDataRegistration(2, viewModelBarcodeString);


                    if (viewModelBarcodeString != null) {
                        viewModelBarcodeStringValue = viewModelBarcodeString.getValue();
                    }
            }
            // The user LiveData is registered on slot 3, so setting a new user object flags 0x8
            // and all its fields are read again on the next pass.
            if ((dirtyFlags & 0x228L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(3, viewModelUser);


                    if (viewModelUser != null) {
                        viewModelUserValue = viewModelUser.getValue();
                    }


                    // With no user value, every string below stays null and is written to its view
                    // as null.
                    if (viewModelUserValue != null) {
                        viewModelUserYouthNumber = viewModelUserValue.getYouth_number();
                        viewModelUserPremiumCardName = viewModelUserValue.getPremium_card_name();
                        viewModelUserYouthYukokigenYearMonth = viewModelUserValue.getYouth_yukokigen_year_month();
                        viewModelUserMbcYukokigenYearMonth = viewModelUserValue.getMbc_yukokigen_year_month();
                        viewModelUserYouthMemberBirthday = viewModelUserValue.getYouth_member_birthday();
                        viewModelUserBarcodeString = viewModelUserValue.getBarcode_string();
                        viewModelUserYouthMemberName = viewModelUserValue.getYouth_member_name();
                        viewModelUserMemberName = viewModelUserValue.getMember_name();
                        viewModelUserYouthMembershipCategory = viewModelUserValue.getYouth_membership_category();
                        viewModelUserMemberMbcNo = viewModelUserValue.getMember_mbc_no();
                        viewModelUserGakujinManryoYearMonth = viewModelUserValue.getGakujin_manryo_year_month();
                        viewModelUserGakujinSubscriberNo = viewModelUserValue.getGakujin_subscriber_no();
                    }


                    // read user.premium_card_name is empty
                    viewModelUserPremiumCardNameEmpty = ((viewModelUserPremiumCardName != null) ? viewModelUserPremiumCardName.length() : 0) == 0;
                if ((dirtyFlags & 0x228L) != 0) {
                    if (viewModelUserPremiumCardNameEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // the premium card row is hidden without a card name
                    viewModelUserPremiumCardNameEmptyViewGONEViewVISIBLE = ((viewModelUserPremiumCardNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern on slot 4: fetch the field again, register it, then unbox null to
            // false.
            if ((dirtyFlags & 0x230L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMemberView
                        viewModelIsMemberViewField = viewModel.isMemberView();
                    }
                    updateRegistration(4, viewModelIsMemberViewField);


                    viewModelIsMemberView = ViewDataBinding.safeUnbox((viewModelIsMemberViewField != null) ? viewModelIsMemberViewField.get() : null);
            }
            // Same pattern on slot 6, whose bit 0x40 drives the three insurance views.
            if ((dirtyFlags & 0x260L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInsuranceView
                        viewModelIsInsuranceViewField = viewModel.isInsuranceView();
                    }
                    updateRegistration(6, viewModelIsInsuranceViewField);


                    viewModelIsInsuranceView = ViewDataBinding.safeUnbox((viewModelIsInsuranceViewField != null) ? viewModelIsInsuranceViewField.get() : null);
            }
            // Same pattern on slot 7, whose bit 0x80 drives the two gakujin layouts.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGakujinView
                        viewModelIsGakujinViewField = viewModel.isGakujinView();
                    }
                    updateRegistration(7, viewModelIsGakujinViewField);


                    viewModelIsGakujinView = ViewDataBinding.safeUnbox((viewModelIsGakujinViewField != null) ? viewModelIsGakujinViewField.get() : null);
            }
        }
        // 0x200 is set only by invalidateAll, so these fixed callbacks are attached on the first
        // pass and after an explicit invalidation, never on a view model change alone.
        if ((dirtyFlags & 0x200L) != 0) {

            this.barcode.setOnClickListener(mCallback26);
            this.cardUseTime.setOnClickListener(mCallback29);
            this.changeButton.setOnClickListener(mCallback30);
            this.imgPointLayoutUp.setOnClickListener(mCallback32);
            this.janCodeStr.setOnClickListener(mCallback27);
            this.nowTime.setOnClickListener(mCallback28);
            this.pointHintText.setOnClickListener(mCallback31);
            this.pointLayout.setOnClickListener(mCallback33);
        }
        // Runs on a barcodeString change or a view model change. A null string is passed to
        // createBarCode as is.
        if ((dirtyFlags & 0x224L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.createBarCode(this.barcode, viewModelBarcodeStringValue);
        }
        // Both gakujin layouts receive the same value, so they are always refreshed together.
        if ((dirtyFlags & 0x2a0L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.bottomGakujinLayout, viewModelIsGakujinView);
            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.topGakujinLayout, viewModelIsGakujinView);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.bottomMemberLayout, viewModelIsMemberView);
            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.topMemberLayout, viewModelIsMemberView);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.bottomYouthLayout, viewModelIsYouthView);
            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.topYouthLayout, viewModelIsYouthView);
        }
        // btnMyPage and btnJoinChange share the onClickProfquery listener but take their
        // visibility from different getters. btnSearch gets a listener but no visibility from this
        // binding.
        if ((dirtyFlags & 0x220L) != 0) {

            this.btnApply.setOnClickListener(viewModelOnClickNewGakujinAndroidViewView);
            this.btnApply.setVisibility(viewModelShowSinkiMousikomiView);
            this.btnJoinChange.setOnClickListener(viewModelOnClickProfqueryAndroidViewView);
            this.btnJoinChange.setVisibility(viewModelOnShowMypageBtn);
            this.btnLogin.setOnClickListener(viewModelOnClickRenewalAndroidViewView);
            this.btnLogin.setVisibility(viewModelOnShowBtnKeizoku);
            this.btnMyPage.setOnClickListener(viewModelOnClickProfqueryAndroidViewView);
            this.btnMyPage.setVisibility(viewModelOnShowBtnMyPage);
            this.btnReSign.setOnClickListener(viewModelOnClickReSignUpAndroidViewView);
            this.btnReSign.setVisibility(viewModelOnShowBtnResigns);
            this.btnSearch.setOnClickListener(viewModelOnClickSearchAndroidViewView);
            this.btnSubscribe.setOnClickListener(viewModelOnClickKoudokuAndroidViewView);
            this.btnSubscribe.setVisibility(viewModelShowGakujinKeizokuView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationPeriod, viewModelShowGakujinYuukoukigen);
            this.gakujinHint.setVisibility(viewModelShowGakujinKeizokuHintView);
            this.imgPointLayoutUp.setVisibility(viewModelShowPointLayoutUpView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mbcUpdateFlgText, viewModelShowYuukoukigen);
            this.mbcUpdateFlgText.setVisibility(viewModelShowYuukoukigenView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelShowGakujinLimit);
            this.memberStoreHintKeizoku.setVisibility(viewModelOnShowStoreHintKeizoku);
            this.memberStoreHintResign.setVisibility(viewModelOnShowStoreHintResign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.point, viewModelOnShowPoint);
            // A null view model gives a null state, which is not LOADING, so the progress bar is
            // GONE; it is VISIBLE only while the state is LOADING.
            this.progress.setVisibility(viewModelLoadingStateLOADINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.inquiryBtn, viewModelIsInsuranceView);
            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.insuranceLayout, viewModelIsInsuranceView);
            jp.solvebex.montbellofficialapp.ui.member.MemberViewModelKt.setMemberVisibility(this.topInsuranceLayout, viewModelIsInsuranceView);
        }
        // Runs only for a new adapter or a full pass. A view model change alone does not reset
        // insuranceRecycler's adapter.
        if ((dirtyFlags & 0x300L) != 0) {

            this.insuranceRecycler.setAdapter(insuranceAdapter);
        }
        // All of these follow the user value alone. The premium card name only decides
        // mboundView11's visibility: a null name counts as length 0 and gives GONE, while a
        // one-character name gives length 1 and VISIBLE.
        if ((dirtyFlags & 0x228L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.janCodeStr, viewModelUserBarcodeString);
            this.mboundView11.setVisibility(viewModelUserPremiumCardNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGakujinMemberDeadline, viewModelUserGakujinManryoYearMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGakujinMemberId, viewModelUserGakujinSubscriberNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMemberDeadline, viewModelUserMbcYukokigenYearMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMemberId, viewModelUserMemberMbcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMemberName, viewModelUserMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youthBirth, viewModelUserYouthMemberBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youthExpires, viewModelUserYouthYukokigenYearMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youthMember, viewModelUserYouthMembershipCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youthName, viewModelUserYouthMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youthNumber, viewModelUserYouthNumber);
        }
        // Clicks on pointHintText go through mCallback31 to onClickChangePointView, while its text
        // is set here from pointViewText.
        if ((dirtyFlags & 0x222L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointHintText, viewModelPointViewTextValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model from the last setValue. This listener forwards to onClickRenewal
         * and is attached to btnLogin.
         */
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        /**
         * Returns null for a null view model, so the caller would pass no listener at all.
         * Otherwise it returns itself, which lets the result go straight into setOnClickListener.
         * executeBindings only calls it with a non-null view model.
         */
        public OnClickListenerImpl setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRenewal(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onClickNewGakujin and is attached to
     * btnApply.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        public OnClickListenerImpl1 setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNewGakujin(arg0); 
        }
    }
    /**
     * Forwards to onClickProfquery and is the one listener shared by btnJoinChange and btnMyPage.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        public OnClickListenerImpl2 setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickProfquery(arg0); 
        }
    }
    /**
     * Forwards to onClickSearch and is attached to btnSearch.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        public OnClickListenerImpl3 setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0); 
        }
    }
    /**
     * Forwards to onClickKoudoku and is attached to btnSubscribe.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        public OnClickListenerImpl4 setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickKoudoku(arg0); 
        }
    }
    /**
     * Forwards to onClickReSignUp and is attached to btnReSign.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value;
        public OnClickListenerImpl5 setValue(jp.solvebex.montbellofficialapp.ui.member.MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickReSignUp(arg0); 
        }
    }
    /**
     * Receives the source id given to each mCallback in the constructor and reads mViewModel at
     * click time. A click after the view model has been replaced therefore reaches the new one,
     * and a click while none is set does nothing. Ids 2, 3 and 4 (janCodeStr, nowTime,
     * cardUseTime) all call onClickConsumeEvent, and 6, 7 and 8 (pointHintText, imgPointLayoutUp,
     * pointLayout) all call onClickChangePointView.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 8 matches no case and the click is ignored.
        switch(sourceId) {
            // Id 1 comes from mCallback26 on the barcode view.
            case 1: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied into a local once, so the null check and the call act on
                // the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBarcode();
                }
                break;
            }
            // Id 2 comes from mCallback27 on janCodeStr.
            case 2: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickConsumeEvent();
                }
                break;
            }
            // Id 3 comes from mCallback28 on nowTime.
            case 3: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickConsumeEvent();
                }
                break;
            }
            // Id 4 comes from mCallback29 on cardUseTime.
            case 4: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickConsumeEvent();
                }
                break;
            }
            // Id 5 comes from mCallback30 on changeButton, the only callback that reaches
            // onClickChangeButton.
            case 5: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickChangeButton();
                }
                break;
            }
            // Id 6 comes from mCallback31 on pointHintText.
            case 6: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickChangePointView();
                }
                break;
            }
            // Id 7 comes from mCallback32 on imgPointLayoutUp. That view's visibility is set
            // separately from showPointLayoutUpView.
            case 7: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickChangePointView();
                }
                break;
            }
            // Id 8 comes from mCallback33 on pointLayout.
            case 8: {
                // viewModel
                jp.solvebex.montbellofficialapp.ui.member.MemberViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickChangePointView();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isYouthView
        flag 1 (0x2L): viewModel.pointViewText
        flag 2 (0x4L): viewModel.barcodeString
        flag 3 (0x8L): viewModel.user
        flag 4 (0x10L): viewModel.isMemberView
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.isInsuranceView
        flag 7 (0x80L): viewModel.isGakujinView
        flag 8 (0x100L): insuranceAdapter
        flag 9 (0x200L): null
        flag 10 (0x400L): user.premium_card_name is not empty
        flag 11 (0x800L): user.premium_card_name is empty
        flag 12 (0x1000L): viewModel.loadingState is not LOADING
        flag 13 (0x2000L): viewModel.loadingState is LOADING
    flag mapping end*/
}
