/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for 57 layouts, so
 * the androidx data-binding runtime can build the right binding object for an inflated view.
 * getDataBinder turns a resource id into a dense internal id from 1 to 57 through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. It then hands off to one
 * of two switch helpers chosen by (id - 1) / 50, and that helper checks the exact tag string and
 * constructs the binding. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns the 16 binding variable ids into names. The constants, the two
 * switches and both lookup tables must change together when a layout is added or renamed.
 */
package jp.solvebex.montbellofficialapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.solvebex.montbellofficialapp.databinding.ActivityBarcodeReadViewBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ActivityMainBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ActivitySplashBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.CarouselBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogCameraPermissionBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogConfirmMailTelChangeBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogConfirmMailTelChangeRowBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogGenreSelectBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogJancodeTutorialBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogLoginTutorialBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogTutorialBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.DialogUpdateTermsBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentActivityBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentActivityWebviewBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentAfter1yearBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentBarcodeInputViewBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentCitySelectBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentGakujincardBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentInsuranceCardBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentMemberBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentMemberBranchBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentMembercardBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentMontbellstoreBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentNewsBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentNoticeBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentNotloginBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentOtherBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentPushDetailBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentSearchHistoryBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentShopAreaBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentShopDetailBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentShopDetailFriendBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentSpotDetailBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentTermsBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentTutorialBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentTwoFactorAuthCodeResendBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentTwoFactorAuthLoginBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.FragmentVersioninfoBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ItemEventListBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ItemFriendAreaCardBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ItemFriendareaActivityBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListActivityBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListGenreBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListInsuranceBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreAreaBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreCountForAreaBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreVerticalListBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListNewsBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListNoticeBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListSearchHistoryBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListShopAreaBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.ListShopSpaceBindingImpl;
import jp.solvebex.montbellofficialapp.databinding.Tutorial1BindingImpl;
import jp.solvebex.montbellofficialapp.databinding.Tutorial2BindingImpl;
import jp.solvebex.montbellofficialapp.databinding.Tutorial3BindingImpl;
import jp.solvebex.montbellofficialapp.databinding.Tutorial4BindingImpl;
import jp.solvebex.montbellofficialapp.databinding.Tutorial5BindingImpl;

/**
 * Every lookup in this mapper answers null or 0 for a layout or id it does not know, rather than
 * throwing, so callers must handle those values. It throws only for a known layout whose root view
 * has no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense, running from 1 to 57 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads a result of 0 as "not
   * one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBARCODEREADVIEW = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_CAROUSEL = 4;

  private static final int LAYOUT_DIALOGCAMERAPERMISSION = 5;

  private static final int LAYOUT_DIALOGCONFIRMMAILTELCHANGE = 6;

  private static final int LAYOUT_DIALOGCONFIRMMAILTELCHANGEROW = 7;

  private static final int LAYOUT_DIALOGGENRESELECT = 8;

  private static final int LAYOUT_DIALOGJANCODETUTORIAL = 9;

  private static final int LAYOUT_DIALOGLOGINTUTORIAL = 10;

  private static final int LAYOUT_DIALOGTUTORIAL = 11;

  private static final int LAYOUT_DIALOGUPDATETERMS = 12;

  /**
   * Ids 13 to 38 belong to the fragment layouts. Their number, not their name, decides which
   * helper switch handles them.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 13;

  private static final int LAYOUT_FRAGMENTACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_FRAGMENTAFTER1YEAR = 15;

  private static final int LAYOUT_FRAGMENTBARCODEINPUTVIEW = 16;

  private static final int LAYOUT_FRAGMENTCITYSELECT = 17;

  private static final int LAYOUT_FRAGMENTGAKUJINCARD = 18;

  private static final int LAYOUT_FRAGMENTINSURANCECARD = 19;

  private static final int LAYOUT_FRAGMENTMEMBER = 20;

  private static final int LAYOUT_FRAGMENTMEMBERBRANCH = 21;

  private static final int LAYOUT_FRAGMENTMEMBERCARD = 22;

  private static final int LAYOUT_FRAGMENTMONTBELLSTORE = 23;

  private static final int LAYOUT_FRAGMENTNEWS = 24;

  private static final int LAYOUT_FRAGMENTNOTICE = 25;

  private static final int LAYOUT_FRAGMENTNOTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTOTHER = 27;

  private static final int LAYOUT_FRAGMENTPUSHDETAIL = 28;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 29;

  private static final int LAYOUT_FRAGMENTSHOPAREA = 30;

  private static final int LAYOUT_FRAGMENTSHOPDETAIL = 31;

  private static final int LAYOUT_FRAGMENTSHOPDETAILFRIEND = 32;

  private static final int LAYOUT_FRAGMENTSPOTDETAIL = 33;

  private static final int LAYOUT_FRAGMENTTERMS = 34;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 35;

  private static final int LAYOUT_FRAGMENTTWOFACTORAUTHCODERESEND = 36;

  private static final int LAYOUT_FRAGMENTTWOFACTORAUTHLOGIN = 37;

  private static final int LAYOUT_FRAGMENTVERSIONINFO = 38;

  private static final int LAYOUT_ITEMEVENTLIST = 39;

  private static final int LAYOUT_ITEMFRIENDAREACARD = 40;

  private static final int LAYOUT_ITEMFRIENDAREAACTIVITY = 41;

  private static final int LAYOUT_LISTACTIVITY = 42;

  private static final int LAYOUT_LISTGENRE = 43;

  private static final int LAYOUT_LISTINSURANCE = 44;

  private static final int LAYOUT_LISTMONTBELLSTOREAREA = 45;

  private static final int LAYOUT_LISTMONTBELLSTORECOUNTFORAREA = 46;

  private static final int LAYOUT_LISTMONTBELLSTOREVERTICALLIST = 47;

  private static final int LAYOUT_LISTNEWS = 48;

  private static final int LAYOUT_LISTNOTICE = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A new
   * constant needs its case in the helper that its value selects.
   */
  private static final int LAYOUT_LISTSEARCHHISTORY = 50;

  /**
   * 51 is the first id served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTSHOPAREA = 51;

  private static final int LAYOUT_LISTSHOPSPACE = 52;

  private static final int LAYOUT_TUTORIAL1 = 53;

  private static final int LAYOUT_TUTORIAL2 = 54;

  private static final int LAYOUT_TUTORIAL3 = 55;

  private static final int LAYOUT_TUTORIAL4 = 56;

  /**
   * 57 is the highest id, and (57 - 1) / 50 = 1, so every id here falls into one of the two
   * helpers. Ids up to 100 would still give 0 or 1; id 101 would give 2, for which getDataBinder
   * has no case.
   */
  private static final int LAYOUT_TUTORIAL5 = 57;

  /**
   * Maps an R.layout resource id to its internal id. The initial capacity of 57 equals the number
   * of entries, so the array does not need to grow while the static block fills it. A resource id
   * never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout value must appear only once, because a second put for the same key replaces
    // the internal id stored by the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.activity_barcode_read_view, LAYOUT_ACTIVITYBARCODEREADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.carousel, LAYOUT_CAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_confirm_mail_tel_change, LAYOUT_DIALOGCONFIRMMAILTELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_confirm_mail_tel_change_row, LAYOUT_DIALOGCONFIRMMAILTELCHANGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_genre_select, LAYOUT_DIALOGGENRESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_jancode_tutorial, LAYOUT_DIALOGJANCODETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_login_tutorial, LAYOUT_DIALOGLOGINTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_tutorial, LAYOUT_DIALOGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.dialog_update_terms, LAYOUT_DIALOGUPDATETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_activity_webview, LAYOUT_FRAGMENTACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_after1year, LAYOUT_FRAGMENTAFTER1YEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_barcode_input_view, LAYOUT_FRAGMENTBARCODEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_city_select, LAYOUT_FRAGMENTCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_gakujincard, LAYOUT_FRAGMENTGAKUJINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_insurance_card, LAYOUT_FRAGMENTINSURANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_member_branch, LAYOUT_FRAGMENTMEMBERBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_membercard, LAYOUT_FRAGMENTMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_montbellstore, LAYOUT_FRAGMENTMONTBELLSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_notlogin, LAYOUT_FRAGMENTNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_push_detail, LAYOUT_FRAGMENTPUSHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_shop_area, LAYOUT_FRAGMENTSHOPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_shop_detail, LAYOUT_FRAGMENTSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_shop_detail_friend, LAYOUT_FRAGMENTSHOPDETAILFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_spot_detail, LAYOUT_FRAGMENTSPOTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_two_factor_auth_code_resend, LAYOUT_FRAGMENTTWOFACTORAUTHCODERESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_two_factor_auth_login, LAYOUT_FRAGMENTTWOFACTORAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.fragment_versioninfo, LAYOUT_FRAGMENTVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.item_event_list, LAYOUT_ITEMEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.item_friend_area_card, LAYOUT_ITEMFRIENDAREACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.item_friendarea_activity, LAYOUT_ITEMFRIENDAREAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_activity, LAYOUT_LISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_genre, LAYOUT_LISTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_insurance, LAYOUT_LISTINSURANCE);
    // This entry and the next two pair layout files with constants whose names differ from the
    // file names. The value passed here, not the constant's name, decides which switch case a
    // layout reaches, so match them by value when editing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_area, LAYOUT_LISTMONTBELLSTOREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_count_for_area, LAYOUT_LISTMONTBELLSTORECOUNTFORAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_vertical_list, LAYOUT_LISTMONTBELLSTOREVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_news, LAYOUT_LISTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_notice, LAYOUT_LISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_search_history, LAYOUT_LISTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_shop_area, LAYOUT_LISTSHOPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.list_shop_space, LAYOUT_LISTSHOPSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.tutorial1, LAYOUT_TUTORIAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.tutorial2, LAYOUT_TUTORIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.tutorial3, LAYOUT_TUTORIAL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.tutorial4, LAYOUT_TUTORIAL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.solvebex.montbellofficialapp.R.layout.tutorial5, LAYOUT_TUTORIAL5);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag string
   * expected on that layout's root view, "layout/" plus the file name plus "_0". Any other tag
   * throws IllegalArgumentException naming the layout and the tag received, so a view from a
   * different layout file is never bound with the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    // internalId has already passed through INTERNAL_LAYOUT_ID_LOOKUP, so it is one of the small
    // constants above, not an R.layout resource id.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBARCODEREADVIEW: {
        // The literal is the receiver of equals, so tag may be any Object. A non-String tag, or
        // the tag string of another layout, gives false and falls through to the throw below. A
        // null tag never reaches here because getDataBinder rejects it first.
        if ("layout/activity_barcode_read_view_0".equals(tag)) {
          // A new binding object is created and returned on every call. This mapper keeps no
          // reference to it, so two calls for the same view give two distinct instances.
          return new ActivityBarcodeReadViewBindingImpl(component, view);
        }
        // Reached when the id matched but the tag did not, for example a view tagged
        // "layout/activity_main_0" passed with the resource id of activity_barcode_read_view. The
        // received tag is appended to the message so the two layouts can be told apart.
        throw new IllegalArgumentException("The tag for activity_barcode_read_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSEL: {
        if ("layout/carousel_0".equals(tag)) {
          return new CarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERAPERMISSION: {
        if ("layout/dialog_camera_permission_0".equals(tag)) {
          return new DialogCameraPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMMAILTELCHANGE: {
        if ("layout/dialog_confirm_mail_tel_change_0".equals(tag)) {
          return new DialogConfirmMailTelChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_mail_tel_change is invalid. Received: " + tag);
      }
      // The row layout is separate from dialog_confirm_mail_tel_change, with its own internal id
      // (7 against 6) and its own binding class. Because equals compares the whole string rather
      // than a prefix, the row's tag cannot match the parent's case, and the parent's tag cannot
      // match this one.
      case  LAYOUT_DIALOGCONFIRMMAILTELCHANGEROW: {
        if ("layout/dialog_confirm_mail_tel_change_row_0".equals(tag)) {
          return new DialogConfirmMailTelChangeRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_mail_tel_change_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENRESELECT: {
        if ("layout/dialog_genre_select_0".equals(tag)) {
          return new DialogGenreSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_genre_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJANCODETUTORIAL: {
        if ("layout/dialog_jancode_tutorial_0".equals(tag)) {
          return new DialogJancodeTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_jancode_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINTUTORIAL: {
        if ("layout/dialog_login_tutorial_0".equals(tag)) {
          return new DialogLoginTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTUTORIAL: {
        if ("layout/dialog_tutorial_0".equals(tag)) {
          return new DialogTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATETERMS: {
        if ("layout/dialog_update_terms_0".equals(tag)) {
          return new DialogUpdateTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYWEBVIEW: {
        if ("layout/fragment_activity_webview_0".equals(tag)) {
          return new FragmentActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAFTER1YEAR: {
        if ("layout/fragment_after1year_0".equals(tag)) {
          return new FragmentAfter1yearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_after1year is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARCODEINPUTVIEW: {
        if ("layout/fragment_barcode_input_view_0".equals(tag)) {
          return new FragmentBarcodeInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYSELECT: {
        if ("layout/fragment_city_select_0".equals(tag)) {
          return new FragmentCitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAKUJINCARD: {
        if ("layout/fragment_gakujincard_0".equals(tag)) {
          return new FragmentGakujincardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gakujincard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCECARD: {
        if ("layout/fragment_insurance_card_0".equals(tag)) {
          return new FragmentInsuranceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBER: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new FragmentMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERBRANCH: {
        if ("layout/fragment_member_branch_0".equals(tag)) {
          return new FragmentMemberBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERCARD: {
        if ("layout/fragment_membercard_0".equals(tag)) {
          return new FragmentMembercardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membercard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTBELLSTORE: {
        if ("layout/fragment_montbellstore_0".equals(tag)) {
          return new FragmentMontbellstoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_montbellstore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTLOGIN: {
        if ("layout/fragment_notlogin_0".equals(tag)) {
          return new FragmentNotloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notlogin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new FragmentOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHDETAIL: {
        if ("layout/fragment_push_detail_0".equals(tag)) {
          return new FragmentPushDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORY: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPAREA: {
        if ("layout/fragment_shop_area_0".equals(tag)) {
          return new FragmentShopAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPDETAIL: {
        if ("layout/fragment_shop_detail_0".equals(tag)) {
          return new FragmentShopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPDETAILFRIEND: {
        if ("layout/fragment_shop_detail_friend_0".equals(tag)) {
          return new FragmentShopDetailFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_detail_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTDETAIL: {
        if ("layout/fragment_spot_detail_0".equals(tag)) {
          return new FragmentSpotDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spot_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTWOFACTORAUTHCODERESEND: {
        if ("layout/fragment_two_factor_auth_code_resend_0".equals(tag)) {
          return new FragmentTwoFactorAuthCodeResendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_factor_auth_code_resend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTWOFACTORAUTHLOGIN: {
        if ("layout/fragment_two_factor_auth_login_0".equals(tag)) {
          return new FragmentTwoFactorAuthLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_factor_auth_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERSIONINFO: {
        if ("layout/fragment_versioninfo_0".equals(tag)) {
          return new FragmentVersioninfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_versioninfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTLIST: {
        if ("layout/item_event_list_0".equals(tag)) {
          return new ItemEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDAREACARD: {
        if ("layout/item_friend_area_card_0".equals(tag)) {
          return new ItemFriendAreaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_area_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDAREAACTIVITY: {
        if ("layout/item_friendarea_activity_0".equals(tag)) {
          return new ItemFriendareaActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendarea_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTACTIVITY: {
        if ("layout/list_activity_0".equals(tag)) {
          return new ListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGENRE: {
        if ("layout/list_genre_0".equals(tag)) {
          return new ListGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINSURANCE: {
        if ("layout/list_insurance_0".equals(tag)) {
          return new ListInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_insurance is invalid. Received: " + tag);
      }
      // The next three cases use constants whose names do not match their layout files. The tag
      // literal and the binding class are what tie each case to its layout, so check those, not
      // the constant name, when editing.
      case  LAYOUT_LISTMONTBELLSTOREAREA: {
        if ("layout/list_solvebex_store_area_0".equals(tag)) {
          return new ListSolvebexStoreAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_solvebex_store_area is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMONTBELLSTORECOUNTFORAREA: {
        if ("layout/list_solvebex_store_count_for_area_0".equals(tag)) {
          return new ListSolvebexStoreCountForAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_solvebex_store_count_for_area is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMONTBELLSTOREVERTICALLIST: {
        if ("layout/list_solvebex_store_vertical_list_0".equals(tag)) {
          return new ListSolvebexStoreVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_solvebex_store_vertical_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWS: {
        if ("layout/list_news_0".equals(tag)) {
          return new ListNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNOTICE: {
        if ("layout/list_notice_0".equals(tag)) {
          return new ListNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_notice is invalid. Received: " + tag);
      }
      // This is the last case in this helper. Ids 51 and above are routed to
      // internalGetViewDataBinding1, so a case for them added here would never be reached.
      case  LAYOUT_LISTSEARCHHISTORY: {
        if ("layout/list_search_history_0".equals(tag)) {
          return new ListSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_search_history is invalid. Received: " + tag);
      }
    }
    // Each id from 1 to 50 has a case above that either returns or throws. This null is therefore
    // returned only when the method receives an id outside that range, which the dispatch in
    // getDataBinder does not pass.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 through 57, the ones for
   * which (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LISTSHOPAREA: {
        if ("layout/list_shop_area_0".equals(tag)) {
          return new ListShopAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_area is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPSPACE: {
        if ("layout/list_shop_space_0".equals(tag)) {
          return new ListShopSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shop_space is invalid. Received: " + tag);
      }
      // The five tutorial layouts share one pattern, each accepting only its own tag. For example,
      // tutorial3 accepts "layout/tutorial3_0" but throws IllegalArgumentException for
      // "layout/tutorial1_0", even though both views may look alike.
      case  LAYOUT_TUTORIAL1: {
        if ("layout/tutorial1_0".equals(tag)) {
          return new Tutorial1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIAL2: {
        if ("layout/tutorial2_0".equals(tag)) {
          return new Tutorial2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIAL3: {
        if ("layout/tutorial3_0".equals(tag)) {
          return new Tutorial3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial3 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIAL4: {
        if ("layout/tutorial4_0".equals(tag)) {
          return new Tutorial4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial4 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIAL5: {
        if ("layout/tutorial5_0".equals(tag)) {
          return new Tutorial5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial5 is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 57. The dispatch in getDataBinder never sends such an
    // id here.
    return null;
  }

  /**
   * Returns the binding for one root view inflated from layoutId, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. A known layout whose view has no tag throws RuntimeException, and
   * one whose tag does not match throws IllegalArgumentException from the helper. Example:
   * R.layout.tutorial2 looks up 54, (54 - 1) / 50 = 1, and internalGetViewDataBinding1 checks the
   * tag against "layout/tutorial2_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout from elsewhere or any
    // other integer gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test is the "known layout" check. Unknown layouts skip the
    // tag read entirely and return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts never need a tag to get null back.
      final Object tag = view.getTag();
      // Without this check, a null tag would reach the helpers, fail every equals test and surface
      // as an IllegalArgumentException about an invalid tag. Here it becomes a RuntimeException
      // that states the tag is missing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched to helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 57 gives 56 / 50 = 1. Integer division truncates, so with 57 layouts only these two
      // indices occur.
      switch(methodIndex) {
        case 0: {
          // The internal id, not layoutId, is passed on, because the helper switches are keyed by
          // the constants above.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts. It would also be reached for a method index with no case, which
    // cannot arise while internal ids stay at or below 100.
    return null;
  }

  /**
   * Overload taking an array of root views for one layout, with layoutId looked up the same way as
   * in the single-view method. It returns null when views is null or empty, and for every layout
   * here it also returns null after the lookup. Its only other outcome is a RuntimeException when
   * a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot index an empty array or dereference a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      // This is the same missing-tag failure as in the single-view overload, raised before the
      // null return below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id; for example,
   * "layout/list_news_0" gives R.layout.list_news. A null tag and a tag missing from the table
   * both give 0, so callers can treat 0 as "not one of these layouts", as getDataBinder does with
   * internal ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would simply miss on a null key that was never stored, so the result would still
    // be 0. Returning here also means a first call with null does not force InnerLayoutIdLookup to
    // be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block. The
    // cost of building the 57-entry map therefore falls on the first getLayoutId call, not on
    // loading DataBinderMapperImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which would throw NullPointerException if unboxed
    // straight into the int return value, so it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id from 0 to 15 to its name; for example, 15 gives "viewModel" and 0
   * gives "_all". Any other id gives null, since SparseArray.get returns null for a missing key.
   * As in getLayoutId, the first call initializes InnerBrLookup and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list on every call, holding a fresh instance of the androidx base
   * adapters mapper. The capacity of 1 matches that one entry, and callers may modify the returned
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables, keyed by numeric id. Because it is a separate static
   * nested class, its table is built only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 16 matches the ids 0 through 15 put below. Ids must stay unique,
     * because a repeated put replaces the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is the special name "_all"; ids 1 to 15 follow in sorted order of their names, from
      // "activity" to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adapterArea");
      sKeys.put(4, "adapterPrefectureShopCount");
      sKeys.put(5, "adapterShopCount");
      sKeys.put(6, "adapterShopList");
      sKeys.put(7, "area");
      sKeys.put(8, "fragment");
      sKeys.put(9, "fromMode");
      sKeys.put(10, "insuranceAdapter");
      sKeys.put(11, "layoutViewModel");
      sKeys.put(12, "listener");
      sKeys.put(13, "shopTypeId");
      sKeys.put(14, "tagList");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Table from tag string to resource id, used by getLayoutId. Its entries mirror
   * INTERNAL_LAYOUT_ID_LOOKUP and the tag literals tested in the two helpers. A layout added to
   * one place must be added to all three, or the forward and reverse lookups stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 57 entries, one per layout. Keys are the exact tag strings the helpers compare
     * against, and values are R.layout resource ids, not the internal ids 1 to 57.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Filled once, on first access to the class. A tag string repeated here would replace the
      // resource id stored by its earlier put.
      sKeys.put("layout/activity_barcode_read_view_0", jp.solvebex.montbellofficialapp.R.layout.activity_barcode_read_view);
      sKeys.put("layout/activity_main_0", jp.solvebex.montbellofficialapp.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", jp.solvebex.montbellofficialapp.R.layout.activity_splash);
      sKeys.put("layout/carousel_0", jp.solvebex.montbellofficialapp.R.layout.carousel);
      sKeys.put("layout/dialog_camera_permission_0", jp.solvebex.montbellofficialapp.R.layout.dialog_camera_permission);
      sKeys.put("layout/dialog_confirm_mail_tel_change_0", jp.solvebex.montbellofficialapp.R.layout.dialog_confirm_mail_tel_change);
      sKeys.put("layout/dialog_confirm_mail_tel_change_row_0", jp.solvebex.montbellofficialapp.R.layout.dialog_confirm_mail_tel_change_row);
      sKeys.put("layout/dialog_genre_select_0", jp.solvebex.montbellofficialapp.R.layout.dialog_genre_select);
      sKeys.put("layout/dialog_jancode_tutorial_0", jp.solvebex.montbellofficialapp.R.layout.dialog_jancode_tutorial);
      sKeys.put("layout/dialog_login_tutorial_0", jp.solvebex.montbellofficialapp.R.layout.dialog_login_tutorial);
      sKeys.put("layout/dialog_tutorial_0", jp.solvebex.montbellofficialapp.R.layout.dialog_tutorial);
      sKeys.put("layout/dialog_update_terms_0", jp.solvebex.montbellofficialapp.R.layout.dialog_update_terms);
      sKeys.put("layout/fragment_activity_0", jp.solvebex.montbellofficialapp.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_webview_0", jp.solvebex.montbellofficialapp.R.layout.fragment_activity_webview);
      sKeys.put("layout/fragment_after1year_0", jp.solvebex.montbellofficialapp.R.layout.fragment_after1year);
      sKeys.put("layout/fragment_barcode_input_view_0", jp.solvebex.montbellofficialapp.R.layout.fragment_barcode_input_view);
      sKeys.put("layout/fragment_city_select_0", jp.solvebex.montbellofficialapp.R.layout.fragment_city_select);
      sKeys.put("layout/fragment_gakujincard_0", jp.solvebex.montbellofficialapp.R.layout.fragment_gakujincard);
      sKeys.put("layout/fragment_insurance_card_0", jp.solvebex.montbellofficialapp.R.layout.fragment_insurance_card);
      sKeys.put("layout/fragment_member_0", jp.solvebex.montbellofficialapp.R.layout.fragment_member);
      sKeys.put("layout/fragment_member_branch_0", jp.solvebex.montbellofficialapp.R.layout.fragment_member_branch);
      sKeys.put("layout/fragment_membercard_0", jp.solvebex.montbellofficialapp.R.layout.fragment_membercard);
      sKeys.put("layout/fragment_montbellstore_0", jp.solvebex.montbellofficialapp.R.layout.fragment_montbellstore);
      sKeys.put("layout/fragment_news_0", jp.solvebex.montbellofficialapp.R.layout.fragment_news);
      sKeys.put("layout/fragment_notice_0", jp.solvebex.montbellofficialapp.R.layout.fragment_notice);
      sKeys.put("layout/fragment_notlogin_0", jp.solvebex.montbellofficialapp.R.layout.fragment_notlogin);
      sKeys.put("layout/fragment_other_0", jp.solvebex.montbellofficialapp.R.layout.fragment_other);
      sKeys.put("layout/fragment_push_detail_0", jp.solvebex.montbellofficialapp.R.layout.fragment_push_detail);
      sKeys.put("layout/fragment_search_history_0", jp.solvebex.montbellofficialapp.R.layout.fragment_search_history);
      sKeys.put("layout/fragment_shop_area_0", jp.solvebex.montbellofficialapp.R.layout.fragment_shop_area);
      sKeys.put("layout/fragment_shop_detail_0", jp.solvebex.montbellofficialapp.R.layout.fragment_shop_detail);
      sKeys.put("layout/fragment_shop_detail_friend_0", jp.solvebex.montbellofficialapp.R.layout.fragment_shop_detail_friend);
      sKeys.put("layout/fragment_spot_detail_0", jp.solvebex.montbellofficialapp.R.layout.fragment_spot_detail);
      sKeys.put("layout/fragment_terms_0", jp.solvebex.montbellofficialapp.R.layout.fragment_terms);
      sKeys.put("layout/fragment_tutorial_0", jp.solvebex.montbellofficialapp.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_two_factor_auth_code_resend_0", jp.solvebex.montbellofficialapp.R.layout.fragment_two_factor_auth_code_resend);
      sKeys.put("layout/fragment_two_factor_auth_login_0", jp.solvebex.montbellofficialapp.R.layout.fragment_two_factor_auth_login);
      sKeys.put("layout/fragment_versioninfo_0", jp.solvebex.montbellofficialapp.R.layout.fragment_versioninfo);
      sKeys.put("layout/item_event_list_0", jp.solvebex.montbellofficialapp.R.layout.item_event_list);
      sKeys.put("layout/item_friend_area_card_0", jp.solvebex.montbellofficialapp.R.layout.item_friend_area_card);
      sKeys.put("layout/item_friendarea_activity_0", jp.solvebex.montbellofficialapp.R.layout.item_friendarea_activity);
      sKeys.put("layout/list_activity_0", jp.solvebex.montbellofficialapp.R.layout.list_activity);
      sKeys.put("layout/list_genre_0", jp.solvebex.montbellofficialapp.R.layout.list_genre);
      sKeys.put("layout/list_insurance_0", jp.solvebex.montbellofficialapp.R.layout.list_insurance);
      sKeys.put("layout/list_solvebex_store_area_0", jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_area);
      sKeys.put("layout/list_solvebex_store_count_for_area_0", jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_count_for_area);
      sKeys.put("layout/list_solvebex_store_vertical_list_0", jp.solvebex.montbellofficialapp.R.layout.list_solvebex_store_vertical_list);
      sKeys.put("layout/list_news_0", jp.solvebex.montbellofficialapp.R.layout.list_news);
      sKeys.put("layout/list_notice_0", jp.solvebex.montbellofficialapp.R.layout.list_notice);
      sKeys.put("layout/list_search_history_0", jp.solvebex.montbellofficialapp.R.layout.list_search_history);
      // From this entry on, the layouts are bound by internalGetViewDataBinding1 in the forward
      // direction. This table is flat and does not depend on which helper serves a layout.
      sKeys.put("layout/list_shop_area_0", jp.solvebex.montbellofficialapp.R.layout.list_shop_area);
      sKeys.put("layout/list_shop_space_0", jp.solvebex.montbellofficialapp.R.layout.list_shop_space);
      sKeys.put("layout/tutorial1_0", jp.solvebex.montbellofficialapp.R.layout.tutorial1);
      sKeys.put("layout/tutorial2_0", jp.solvebex.montbellofficialapp.R.layout.tutorial2);
      sKeys.put("layout/tutorial3_0", jp.solvebex.montbellofficialapp.R.layout.tutorial3);
      sKeys.put("layout/tutorial4_0", jp.solvebex.montbellofficialapp.R.layout.tutorial4);
      sKeys.put("layout/tutorial5_0", jp.solvebex.montbellofficialapp.R.layout.tutorial5);
    }
  }
}
