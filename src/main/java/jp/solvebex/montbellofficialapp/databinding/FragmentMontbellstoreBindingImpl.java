/*
 * Connects one store-map screen layout to a store view model and three RecyclerView adapters,
 * updating only the views whose inputs changed. Each setter, and each change in one of the five
 * observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, then re-reads and pushes only the values whose bits are set. The
 * LiveData values use observer slots 0 to 4, which onFieldChange maps to bits 0x1 to 0x10. The
 * adapters and the view model use bits 0x20, 0x40, 0x100 and 0x400, and bit 0x800 forces a full
 * pass. Button clicks reach the view model through reusable listener objects, and the help scrim's
 * click comes back through _internalCallbackOnClick.
 */
package jp.solvebex.montbellofficialapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.solvebex.montbellofficialapp.R;

/**
 * Binds the solvebex store map fragment layout to the store view model and its list adapters, and
 * receives the help scrim's clicks through the OnClickListener.Listener callback.
 */
public class FragmentMontbellstoreBindingImpl extends FragmentMontbellstoreBinding implements jp.solvebex.montbellofficialapp.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included here, so mapBindings gets no include table and every view is
     * found in this layout's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array that
     * mapBindings fills, so the private constructor can pick each view out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once for the class in the static block and shared by every instance, since the
        // id-to-slot table never changes at run time.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index that the private constructor casts. If the
        // slide layout moved from 15 to another slot, the cast of bindings[15] to
        // SlidingUpPanelLayout would read the wrong view or null.
        sViewsWithIds.put(R.id.slide_layout, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.accordion_menu, 17);
        sViewsWithIds.put(R.id.solvebex_store_button, 18);
        sViewsWithIds.put(R.id.friend_shop_button, 19);
        sViewsWithIds.put(R.id.hi_light_button, 20);
        sViewsWithIds.put(R.id.filter_slider, 21);
        sViewsWithIds.put(R.id.header_prompt_text, 22);
        sViewsWithIds.put(R.id.solvebex_store_filter_layout, 23);
        sViewsWithIds.put(R.id.filter_title_solvebex_store, 24);
        sViewsWithIds.put(R.id.flexbox_solvebex_store, 25);
        sViewsWithIds.put(R.id.friend_shop_filter_layout, 26);
        sViewsWithIds.put(R.id.filter_title_friend_shop, 27);
        sViewsWithIds.put(R.id.flexbox_friend_shop, 28);
        sViewsWithIds.put(R.id.hi_light_filter_layout, 29);
        sViewsWithIds.put(R.id.filter_title_hi_light, 30);
        sViewsWithIds.put(R.id.flexbox_hi_light, 31);
        sViewsWithIds.put(R.id.activity_filter_layout, 32);
        sViewsWithIds.put(R.id.filter_title_activity, 33);
        sViewsWithIds.put(R.id.flexbox_activity, 34);
        sViewsWithIds.put(R.id.coution_text_close_button_container, 35);
        sViewsWithIds.put(R.id.left_spacer, 36);
        sViewsWithIds.put(R.id.coution_text, 37);
        sViewsWithIds.put(R.id.filter_close_icon, 38);
        sViewsWithIds.put(R.id.filter_button_container, 39);
        sViewsWithIds.put(R.id.clear_filter_button, 40);
        sViewsWithIds.put(R.id.apply_button, 41);
        sViewsWithIds.put(R.id.contents_history, 42);
        sViewsWithIds.put(R.id.map_overlay, 43);
        sViewsWithIds.put(R.id.compass_button, 44);
        sViewsWithIds.put(R.id.right_anchor, 45);
        sViewsWithIds.put(R.id.edit_search, 46);
        sViewsWithIds.put(R.id.search_icon, 47);
        sViewsWithIds.put(R.id.carousel_layout, 48);
        sViewsWithIds.put(R.id.carousel_viewPager, 49);
        sViewsWithIds.put(R.id.carousel_button, 50);
        sViewsWithIds.put(R.id.filter_button_carousel, 51);
        sViewsWithIds.put(R.id.guide_slider, 52);
        sViewsWithIds.put(R.id.operation_panel, 53);
        sViewsWithIds.put(R.id.list_to_carousel_button, 54);
        sViewsWithIds.put(R.id.shop_area_near_search, 55);
        sViewsWithIds.put(R.id.button_column, 56);
        sViewsWithIds.put(R.id.favorite_button, 57);
        sViewsWithIds.put(R.id.filter_button, 58);
        sViewsWithIds.put(R.id.search_area_prefecture, 59);
        sViewsWithIds.put(R.id.shop_area_search_area_layout, 60);
        sViewsWithIds.put(R.id.shop_area_search_area, 61);
        sViewsWithIds.put(R.id.areaClose, 62);
        sViewsWithIds.put(R.id.area_separator, 63);
        sViewsWithIds.put(R.id.player_type1_line, 64);
        sViewsWithIds.put(R.id.area_shop_list, 65);
        sViewsWithIds.put(R.id.city_contents, 66);
        sViewsWithIds.put(R.id.shop_genre_search_layout, 67);
        sViewsWithIds.put(R.id.shop_genre_search, 68);
        sViewsWithIds.put(R.id.genre_check, 69);
        sViewsWithIds.put(R.id.player_type2_line, 70);
        sViewsWithIds.put(R.id.handle, 71);
        sViewsWithIds.put(R.id.help_title, 72);
        sViewsWithIds.put(R.id.help_dialog, 73);
        sViewsWithIds.put(R.id.help_message, 74);
        sViewsWithIds.put(R.id.help_icon, 75);
        sViewsWithIds.put(R.id.progress_back, 76);
        sViewsWithIds.put(R.id.mask, 77);
    }
    // views
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * These seven listeners are created lazily on the first pass that has a view model, and are
     * then reused on later passes with only their target replaced, so a rebind does not allocate
     * new listener objects.
     */
    private OnClickListenerImpl mNearSearchClickListener;
    private OnClickListenerImpl3 mBackClickListener;
    private OnClickListenerImpl6 mEditClearClickListener;
    private OnClickListenerImpl5 mHistoryBackClickListener;
    private OnClickListenerImpl4 mAccordionClickListener;
    private OnClickListenerImpl1 mSearchViewClickListener;
    private OnClickListenerImpl2 mSliderCloseClickListener;

    /**
     * The bindings array is built here in one walk of the view tree from root, and the private
     * constructor depends on its length and slot order.
     */
    public FragmentMontbellstoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 82 slots: 15 views carrying binding expressions at 0 to 14, the 63 id-only views
        // mapped at 15 to 77, and 78 to 81 for the four views without an id that the fragment
        // reads (allPrefectureCaption, progressLayout, selectedArea, shopAreaDetail), found by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands each view to the parent constructor in the parent's
     * parameter order, so this argument list must stay in step with the parent's fields.
     */
    private FragmentMontbellstoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots for LiveData. It matches the five cases, 0 to 4,
        // handled by onFieldChange and the five updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[41]
            , (android.widget.FrameLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[63]
            , (android.widget.ScrollView) bindings[65]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.viewpager.widget.ViewPager) bindings[49]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.flexbox.FlexboxLayout) bindings[34]
            , (com.google.android.flexbox.FlexboxLayout) bindings[28]
            , (com.google.android.flexbox.FlexboxLayout) bindings[31]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[54]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.solvebex.montbellofficialapp.util.TransparentFrameLayout) bindings[53]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (android.view.View) bindings[76]
            , (android.widget.FrameLayout) bindings[79]
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[80]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[67]
            , (slidinguppanel.SlidingUpPanelLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            );
        // mapBindings finds views without an id through their binding tags. Once the views are
        // stored in fields, the tags are cleared so those tag slots no longer carry layout
        // markers.
        this.allPrefectureCaption.setTag(null);
        this.areaList.setTag(null);
        this.arrowLayout.setTag(null);
        this.backIcon.setTag(null);
        this.freeWordCancel.setTag(null);
        this.helpContainer.setTag(null);
        this.helpScrim.setTag(null);
        this.historySearchBack.setTag(null);
        // This view is kept as a private field of this class rather than a field of the parent,
        // and executeBindings uses it only to attach the slider-close listener.
        this.imageView = (android.widget.ImageView) bindings[7];
        this.imageView.setTag(null);
        this.solvebexStoreMapLayout.setTag(null);
        this.prefectureRecycler.setTag(null);
        this.progress.setTag(null);
        this.progressLayout.setTag(null);
        this.searchBtn.setTag(null);
        this.searchResultList.setTag(null);
        this.selectedArea.setTag(null);
        this.shopAreaDetail.setTag(null);
        this.shopAreaNearSearchCarousel.setTag(null);
        this.textClearBtn.setTag(null);
        // Links the root view to this binding instance so the binding can be looked up again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new jp.solvebex.montbellofficialapp.generated.callback.OnClickListener(this, 1);
        // Requested last, once every field and mCallback2 exist, so the first pass binds every
        // view. That includes the help scrim's one-time listener, which is set only when bit 0x800
        // is present.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 instead of OR-ing, because every mask tested in
     * executeBindings includes 0x800. One bit is therefore enough to run every block, for example
     * 0x800 & 0x840 is nonzero, so the area adapter is set again.
     */
    @Override
    public void invalidateAll() {
        // The lock matches the one taken in executeBindings, so a full invalidation cannot be lost
        // between that method's read of the flags and its reset to zero.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work for any nonzero bit, including bits set by a LiveData change that no
     * pass has handled yet. This layout has no included bindings to check as well.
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
     * Dispatches by variable id: 3 is the area adapter, 4 the city-select adapter, 5 the
     * prefecture-list adapter, 6 the shop-detail adapter, 9 fromMode and 15 the view model. Any
     * other id returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setAdapterShopCount((jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStorePrefectureListRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setAdapterArea((jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreAreaRecyclerViewAdapter) variable);
        }
        else if (9 == variableId) {
            // The Integer is unboxed into setFromMode's int parameter, so a null value for id 9
            // would throw instead of being stored.
            setFromMode((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setAdapterShopList((jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreShopDetailListRecyclerViewAdapter) variable);
        }
        else if (4 == variableId) {
            setAdapterPrefectureShopCount((jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter) variable);
        }
        else if (15 == variableId) {
            setViewModel((jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter that affects views follows the same order: store the field, set its dirty bit
     * under the lock, notify observers of property 5, then schedule a rebind. The field must be
     * stored before the rebind request so that executeBindings reads the new adapter.
     */
    @Override
    public void setAdapterShopCount(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStorePrefectureListRecyclerViewAdapter AdapterShopCount) {
        this.mAdapterShopCount = AdapterShopCount;
        synchronized(this) {
            // Bit 0x20 feeds only the 0x820 mask, so changing this adapter resets
            // prefectureRecycler's adapter and leaves the other views alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAdapterArea(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreAreaRecyclerViewAdapter AdapterArea) {
        // Bit 0x40 feeds only the 0x840 mask, which reinstalls areaList's adapter.
        this.mAdapterArea = AdapterArea;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mFromMode, so this call leaves every view unchanged.
     */
    @Override
    public void setFromMode(int FromMode) {
        this.mFromMode = FromMode;
    }
    @Override
    public void setAdapterShopList(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreShopDetailListRecyclerViewAdapter AdapterShopList) {
        // Bit 0x100 feeds only the 0x900 mask, which reinstalls searchResultList's adapter.
        this.mAdapterShopList = AdapterShopList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Stores the adapter without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read it, so it has no effect on the views here.
     */
    @Override
    public void setAdapterPrefectureShopCount(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.CitySelectRecyclerViewAdapter AdapterPrefectureShopCount) {
        this.mAdapterPrefectureShopCount = AdapterPrefectureShopCount;
    }
    /**
     * Bit 0x400 belongs to every view-model mask (0xc00 to 0xc10). A new view model therefore
     * re-reads all five LiveData values and moves their observers, rebinds the click listeners and
     * recomputes the progress bar's visibility in one pass.
     */
    @Override
    public void setViewModel(@Nullable jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot number given to
     * updateLiveDataRegistration, so slot 0 is recordModelArea and slot 4 is recordModelShopList.
     * Returning true tells the base class to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordModelArea((androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AreaInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFreeHelpVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRecordModelSearchShop((androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.SearchShopForArea>>) object, fieldId);
            case 3 :
                return onChangeViewModelFreeWordCancelVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRecordModelShopList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.ShopListInfo>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's whole value changed. Only then is bit 0x1 set and a rebind
     * requested, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelRecordModelArea(androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AreaInfo>> ViewModelRecordModelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on a value change, which drives the visibility of both the help container and
     * the help scrim through the 0xc02 mask.
     */
    private boolean onChangeViewModelIsFreeHelpVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFreeHelpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 on a value change, so the next pass pushes the new search-shop list into
     * prefectureRecycler.
     */
    private boolean onChangeViewModelRecordModelSearchShop(androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.SearchShopForArea>> ViewModelRecordModelSearchShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 on a value change, so the next pass re-applies freeWordCancel's visibility.
     */
    private boolean onChangeViewModelFreeWordCancelVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFreeWordCancelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 on a value change, so the next pass pushes the new shop list into
     * searchResultList.
     */
    private boolean onChangeViewModelRecordModelShopList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.ShopListInfo>> ViewModelRecordModelShopList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes a snapshot of the dirty bits, reads every needed value into
     * locals, and then writes to the views only in the blocks whose masks overlap the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter or LiveData change that arrives
        // during the pass then sets fresh bits and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every block in this pass works from the same
        // adapters and view model even if a setter runs on another thread meanwhile.
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStorePrefectureListRecyclerViewAdapter adapterShopCount = mAdapterShopCount;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreAreaRecyclerViewAdapter adapterArea = mAdapterArea;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreShopDetailListRecyclerViewAdapter adapterShopList = mAdapterShopList;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFreeHelpVisible = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AreaInfo>> viewModelRecordModelArea = null;
        java.lang.Boolean viewModelIsFreeHelpVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreeHelpVisible = false;
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel viewModel = mViewModel;
        java.util.ArrayList<jp.solvebex.montbellofficialapp.model.SearchShopForArea> viewModelRecordModelSearchShopGetValue = null;
        jp.solvebex.montbellofficialapp.state.LoadingState viewModelLoadingStateGetValue = null;
        boolean viewModelLoadingStateGetValueLOADING = false;
        java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.AreaInfo> viewModelRecordModelAreaGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFreeWordCancelVisible = null;
        java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.ShopListInfo> viewModelRecordModelShopListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.SearchShopForArea>> viewModelRecordModelSearchShop = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFreeWordCancelVisibleGetValue = 0;
        int viewModelLoadingStateGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<jp.solvebex.montbellofficialapp.model.response.ShopListInfo>> viewModelRecordModelShopList = null;
        int viewModelIsFreeHelpVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnClickNearSearch = null;
        OnClickListenerImpl1 viewModelOnClickSearchView = null;
        OnClickListenerImpl2 viewModelOnClickSliderClose = null;
        OnClickListenerImpl3 viewModelOnClickBack = null;
        OnClickListenerImpl4 viewModelOnClickAccordion = null;
        OnClickListenerImpl5 viewModelOnClickHistoryBack = null;
        OnClickListenerImpl6 viewModelOnClickEditClear = null;

        // 0xc1f covers the five LiveData bits plus the view-model and full-invalidate bits.
        // Adapter-only changes (0x20, 0x40, 0x100) skip all view-model reads. For example, a pass
        // with only 0x20 set goes straight to the prefectureRecycler adapter block.
        if ((dirtyFlags & 0xc1fL) != 0) {


                // loadingState is read directly here, not observed as LiveData. It is therefore
                // only re-evaluated when the view model is replaced or everything is invalidated,
                // not when the loading state itself changes.
                if ((dirtyFlags & 0xc00L) != 0) {

                        // With a null view model, loadingState stays null and every listener local
                        // stays null. The views then lose their click listeners, and the progress
                        // bar becomes GONE because null is not equal to LOADING.
                        if (viewModel != null) {
                            // read viewModel.loadingState
                            viewModelLoadingStateGetValue = viewModel.getLoadingState();
                            // click listeners are created once and rebound to the current view model
                            if (mNearSearchClickListener == null) {
                                mNearSearchClickListener = new OnClickListenerImpl();
                            }
                            // setValue returns the listener itself only for a non-null view model,
                            // and the same cached object is retargeted each time rather than a new
                            // one being created.
                            viewModelOnClickNearSearch = mNearSearchClickListener.setValue(viewModel);
                            if (mSearchViewClickListener == null) {
                                mSearchViewClickListener = new OnClickListenerImpl1();
                            }
                            viewModelOnClickSearchView = mSearchViewClickListener.setValue(viewModel);
                            if (mSliderCloseClickListener == null) {
                                mSliderCloseClickListener = new OnClickListenerImpl2();
                            }
                            viewModelOnClickSliderClose = mSliderCloseClickListener.setValue(viewModel);
                            if (mBackClickListener == null) {
                                mBackClickListener = new OnClickListenerImpl3();
                            }
                            viewModelOnClickBack = mBackClickListener.setValue(viewModel);
                            if (mAccordionClickListener == null) {
                                mAccordionClickListener = new OnClickListenerImpl4();
                            }
                            viewModelOnClickAccordion = mAccordionClickListener.setValue(viewModel);
                            if (mHistoryBackClickListener == null) {
                                mHistoryBackClickListener = new OnClickListenerImpl5();
                            }
                            viewModelOnClickHistoryBack = mHistoryBackClickListener.setValue(viewModel);
                            if (mEditClearClickListener == null) {
                                mEditClearClickListener = new OnClickListenerImpl6();
                            }
                            viewModelOnClickEditClear = mEditClearClickListener.setValue(viewModel);
                        }


                        // read viewModel.loadingState == LoadingState.LOADING
                        viewModelLoadingStateGetValueLOADING = (viewModelLoadingStateGetValue) == (jp.solvebex.montbellofficialapp.state.LoadingState.LOADING);
                    // These bits are OR-ed into the local copy only and record which branch of the
                    // LOADING test was taken. mDirtyFlags is not affected, so they do not cause
                    // another pass.
                    if((dirtyFlags & 0xc00L) != 0) {
                        if(viewModelLoadingStateGetValueLOADING) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE
                        viewModelLoadingStateGetValueViewVISIBLEViewGONE = ((viewModelLoadingStateGetValueLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Runs when the area LiveData changed (0x1), the view model changed (0x400) or a
                // full invalidation is pending (0x800). For example, a plain area update with only
                // 0x1 set skips every other read block.
                if ((dirtyFlags & 0xc01L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.recordModelArea
                                    viewModelRecordModelArea = viewModel.getRecordModelArea();
                                }
                        // The registration is updated even when the LiveData is null. Slot 0 then
                        // drops the old view model's LiveData instead of still observing it after
                        // the view model is replaced.
                        updateLiveDataRegistration(0, viewModelRecordModelArea);


                        if (viewModelRecordModelArea != null) {
                            // read viewModel.recordModelArea.getValue()
                            viewModelRecordModelAreaGetValue = viewModelRecordModelArea.getValue();
                        }
                }
                // Reads isFreeHelpVisible through its getter, registers it in slot 1 and turns its
                // value into a visibility.
                if ((dirtyFlags & 0xc02L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.isFreeHelpVisible
                                    viewModelIsFreeHelpVisible = viewModel.isFreeHelpVisible();
                                }
                        updateLiveDataRegistration(1, viewModelIsFreeHelpVisible);


                        if (viewModelIsFreeHelpVisible != null) {
                            // read viewModel.isFreeHelpVisible.getValue()
                            viewModelIsFreeHelpVisibleGetValue = viewModelIsFreeHelpVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFreeHelpVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreeHelpVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFreeHelpVisibleGetValue);
                    // As with the loading bits, 0x4000 and 0x8000 only mark the chosen branch in
                    // the local flags.
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreeHelpVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFreeHelpVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsFreeHelpVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreeHelpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.recordModelSearchShop
                                    viewModelRecordModelSearchShop = viewModel.getRecordModelSearchShop();
                                }
                        // Slot 2 follows the current view model's search-shop LiveData, and a null
                        // LiveData leaves the list value null for the setViewModelCount call.
                        updateLiveDataRegistration(2, viewModelRecordModelSearchShop);


                        if (viewModelRecordModelSearchShop != null) {
                            // read viewModel.recordModelSearchShop.getValue()
                            viewModelRecordModelSearchShopGetValue = viewModelRecordModelSearchShop.getValue();
                        }
                }
                // The LiveData holds a visibility constant that is passed straight to
                // setVisibility, not a Boolean converted here.
                if ((dirtyFlags & 0xc08L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.freeWordCancelVisible
                                    viewModelFreeWordCancelVisible = viewModel.getFreeWordCancelVisible();
                                }
                        updateLiveDataRegistration(3, viewModelFreeWordCancelVisible);


                        // If the LiveData or its value is null, the local keeps 0, which equals
                        // View.VISIBLE. The cancel button is therefore shown, not hidden, when no
                        // value is present.
                        if (viewModelFreeWordCancelVisible != null) {
                            // read viewModel.freeWordCancelVisible.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelFreeWordCancelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreeWordCancelVisible.getValue());
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.recordModelShopList
                                    viewModelRecordModelShopList = viewModel.getRecordModelShopList();
                                }
                        // Slot 4 is re-pointed at the current view model's shop-list LiveData, or
                        // cleared when that LiveData is null.
                        updateLiveDataRegistration(4, viewModelRecordModelShopList);


                        if (viewModelRecordModelShopList != null) {
                            // read viewModel.recordModelShopList.getValue()
                            viewModelRecordModelShopListGetValue = viewModelRecordModelShopList.getValue();
                        }
                }
        }

            // 0x840 is the area adapter bit plus full invalidation, without the view-model bit, so
            // replacing the view model keeps the installed adapter.
            if ((dirtyFlags & 0x840L) != 0) {

                // The adapter is set before setViewModels runs on the same RecyclerView further
                // down, so a pass that changes both has the new adapter in place first.
                this.areaList.setAdapter(adapterArea);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                // Receives the current area list, or null when the view model or its LiveData is
                // missing.
                jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModelKt.setViewModels(this.areaList, viewModelRecordModelAreaGetValue);
            }
            // Listeners and the progress bar depend only on the view model itself, so a
            // LiveData-only pass leaves them untouched.
            if ((dirtyFlags & 0xc00L) != 0) {

                // A null local here removes the previous listener, which is the case after the
                // view model is set to null.
                this.arrowLayout.setOnClickListener(viewModelOnClickAccordion);
                this.backIcon.setOnClickListener(viewModelOnClickBack);
                this.historySearchBack.setOnClickListener(viewModelOnClickHistoryBack);
                this.imageView.setOnClickListener(viewModelOnClickSliderClose);
                // The progress bar is VISIBLE only while loadingState equals LOADING, as read when
                // this block last ran.
                this.progress.setVisibility(viewModelLoadingStateGetValueViewVISIBLEViewGONE);
                this.searchBtn.setOnClickListener(viewModelOnClickSearchView);
                this.shopAreaNearSearchCarousel.setOnClickListener(viewModelOnClickNearSearch);
                this.textClearBtn.setOnClickListener(viewModelOnClickEditClear);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                // Applies the raw integer from the view model, 0 when absent, as described above.
                this.freeWordCancel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFreeWordCancelVisibleGetValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                // The help container and the help scrim always share one visibility value, so they
                // appear and disappear together.
                this.helpContainer.setVisibility(viewModelIsFreeHelpVisibleViewVISIBLEViewGONE);
                this.helpScrim.setVisibility(viewModelIsFreeHelpVisibleViewVISIBLEViewGONE);
            }
            // Bit 0x800 is only set by invalidateAll, so the scrim's callback and the
            // bindCloseOnDown setup run on the first pass and after later full invalidations, not
            // on ordinary updates.
            if ((dirtyFlags & 0x800L) != 0) {

                // mCallback2 reads mViewModel at click time, so unlike the other listeners it does
                // not need to be reattached when the view model changes.
                this.helpScrim.setOnClickListener(mCallback2);
                jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModelKt.bindCloseOnDown(this.helpScrim, true);
            }
            if ((dirtyFlags & 0x820L) != 0) {

                // Reinstalled only on an adapter change (0x20) or a full invalidation, and always
                // before the count data below is applied.
                this.prefectureRecycler.setAdapter(adapterShopCount);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                // Receives the search-shop list, or null, whenever that LiveData, the view model
                // or everything changed.
                jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModelKt.setViewModelCount(this.prefectureRecycler, viewModelRecordModelSearchShopGetValue);
            }
            if ((dirtyFlags & 0x900L) != 0) {

                // Bit 0x100 or a full invalidation reinstalls the shop-detail adapter before the
                // shop list is pushed.
                this.searchResultList.setAdapter(adapterShopList);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                // Gets the shop list whenever bit 0x10, 0x400 or 0x800 is in the snapshot.
                jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModelKt.setViewModelShopList(this.searchResultList, viewModelRecordModelShopListGetValue);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback2, with id 1, is the only callback routed here.
        // The view model is read at click time, and a click while it is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Receives the help scrim itself as the clicked view.
            viewModel.onClickHelpOutside(view);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The view model that receives the click. It is replaced on each pass that rebinds
         * listeners rather than by building a new listener.
         */
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl6 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Runs only while installed, and setValue installs it only with a non-null target, so
            // value is non-null here.
            this.value.onClickEditClear(view); 
        }
    }
    /**
     * Same retargeting scheme as the other listeners, forwarding history-back clicks to the
     * current view model.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl5 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickHistoryBack(view); 
        }
    }
    /**
     * Forwards clicks on arrowLayout to onClickAccordion, with the target replaced on each
     * view-model rebind.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl4 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAccordion(view); 
        }
    }
    /**
     * Forwards clicks on searchBtn to onClickSearchView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl1 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSearchView(view); 
        }
    }
    /**
     * Forwards clicks on imageView to onClickSliderClose.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl2 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSliderClose(view); 
        }
    }
    /**
     * Forwards clicks on backIcon to onClickBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl3 setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBack(view); 
        }
    }
    /**
     * Forwards clicks on shopAreaNearSearchCarousel to onClickNearSearch. A null target yields no
     * listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value;
        public OnClickListenerImpl setValue(jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickNearSearch(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
