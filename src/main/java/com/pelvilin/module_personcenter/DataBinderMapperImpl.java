/*
 * Resolves binding classes for this module's layouts on behalf of the androidx data binding
 * library. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 29. The single-view getDataBinder then checks the root view's tag string
 * against that number and constructs the matching binding implementation. InnerLayoutIdLookup
 * holds the reverse direction, from tag string back to resource id, and InnerBrLookup turns
 * binding variable ids into their names. Ids this module does not know yield null or 0 rather than
 * an error, and collectDependencies names three further mappers. All tables are static, filled
 * once in static initializers, and no method here modifies them afterwards.
 */
package com.pelvilin.module_personcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.databinding.ActivityAboutBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityAccountNumberCenterBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityAuthBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityBillDetailsBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityCancelAccountBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityColloctionBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityCommonSettingBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityEditNicknameBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityFontSizeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityHeadPicBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityHelpBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityMessageNoticeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityMyQrCodeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityOpenChangeDesBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityPersonProfileBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityPrivateBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityRechargeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityRedPacketBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivitySafeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivitySettingBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivitySmallChangeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityUpdataInfoBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityUpdataMobileBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityVersionDesBindingImpl;
import com.pelvilin.module_personcenter.databinding.ActivityWithdrawalBindingImpl;
import com.pelvilin.module_personcenter.databinding.FragmentBillBindingImpl;
import com.pelvilin.module_personcenter.databinding.FragmentMeBindingImpl;
import com.pelvilin.module_personcenter.databinding.ItemColloctionImgBindingImpl;
import com.pelvilin.module_personcenter.databinding.ItemColloctionTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the static tables, so any number of instances
 * share the same data and behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not a layout of this module", so no constant may be 0. They run
   * consecutively to 29, one per layout, and serve only as lookup values and switch labels.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTNUMBERCENTER = 2;

  private static final int LAYOUT_ACTIVITYAUTH = 3;

  private static final int LAYOUT_ACTIVITYBILLDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYCOLLOCTION = 6;

  private static final int LAYOUT_ACTIVITYCOMMONSETTING = 7;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 8;

  private static final int LAYOUT_ACTIVITYFONTSIZE = 9;

  private static final int LAYOUT_ACTIVITYHEADPIC = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICE = 12;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 13;

  private static final int LAYOUT_ACTIVITYOPENCHANGEDES = 14;

  private static final int LAYOUT_ACTIVITYPERSONPROFILE = 15;

  private static final int LAYOUT_ACTIVITYPRIVATE = 16;

  private static final int LAYOUT_ACTIVITYRECHARGE = 17;

  private static final int LAYOUT_ACTIVITYREDPACKET = 18;

  private static final int LAYOUT_ACTIVITYSAFE = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSMALLCHANGE = 21;

  private static final int LAYOUT_ACTIVITYUPDATAINFO = 22;

  private static final int LAYOUT_ACTIVITYUPDATAMOBILE = 23;

  private static final int LAYOUT_ACTIVITYVERSIONDES = 24;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 25;

  private static final int LAYOUT_FRAGMENTBILL = 26;

  private static final int LAYOUT_FRAGMENTME = 27;

  private static final int LAYOUT_ITEMCOLLOCTIONIMG = 28;

  private static final int LAYOUT_ITEMCOLLOCTIONTEXT = 29;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity 29
   * equals the number of entries put below, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Every layout must appear here, as a switch case in getDataBinder and in InnerLayoutIdLookup.
    // A layout present here without a case falls through the switch and yields null. A case whose
    // layout is missing here is never reached, because the lookup gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_account_number_center, LAYOUT_ACTIVITYACCOUNTNUMBERCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_bill_details, LAYOUT_ACTIVITYBILLDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_colloction, LAYOUT_ACTIVITYCOLLOCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_common_setting, LAYOUT_ACTIVITYCOMMONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_font_size, LAYOUT_ACTIVITYFONTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_head_pic, LAYOUT_ACTIVITYHEADPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_message_notice, LAYOUT_ACTIVITYMESSAGENOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_my_qr_code, LAYOUT_ACTIVITYMYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_open_change_des, LAYOUT_ACTIVITYOPENCHANGEDES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_person_profile, LAYOUT_ACTIVITYPERSONPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_private, LAYOUT_ACTIVITYPRIVATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_small_change, LAYOUT_ACTIVITYSMALLCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_updata_info, LAYOUT_ACTIVITYUPDATAINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_updata_mobile, LAYOUT_ACTIVITYUPDATAMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_version_des, LAYOUT_ACTIVITYVERSIONDES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.fragment_me, LAYOUT_FRAGMENTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.item_colloction_img, LAYOUT_ITEMCOLLOCTIONIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_personcenter.R.layout.item_colloction_text, LAYOUT_ITEMCOLLOCTIONTEXT);
  }

  /**
   * Example: layoutId R.layout.activity_help maps to 11, the view's tag "layout/activity_help_0"
   * matches case LAYOUT_ACTIVITYHELP, and an ActivityHelpBindingImpl is built over the view. A
   * resource id from another module maps to 0, skips the whole block and yields null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key comes back as 0 rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Positive only for the 29 listed layouts, since every stored value lies between 1 and 29.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows, so views of unrelated layouts may
      // carry no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view cannot be matched against any expected tag, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag that is not an
      // equal String never matches. Any other tag, for example "layout/activity_help_1" under case
      // 11, ends in IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          // Reached only when the tag differs from the literal; the message concatenates the tag,
          // which calls its toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTNUMBERCENTER: {
          if ("layout/activity_account_number_center_0".equals(tag)) {
            return new ActivityAccountNumberCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_number_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAILS: {
          if ("layout/activity_bill_details_0".equals(tag)) {
            return new ActivityBillDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLOCTION: {
          if ("layout/activity_colloction_0".equals(tag)) {
            return new ActivityColloctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_colloction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONSETTING: {
          if ("layout/activity_common_setting_0".equals(tag)) {
            return new ActivityCommonSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSIZE: {
          if ("layout/activity_font_size_0".equals(tag)) {
            return new ActivityFontSizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADPIC: {
          if ("layout/activity_head_pic_0".equals(tag)) {
            return new ActivityHeadPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTICE: {
          if ("layout/activity_message_notice_0".equals(tag)) {
            return new ActivityMessageNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQRCODE: {
          if ("layout/activity_my_qr_code_0".equals(tag)) {
            return new ActivityMyQrCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENCHANGEDES: {
          if ("layout/activity_open_change_des_0".equals(tag)) {
            return new ActivityOpenChangeDesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_change_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONPROFILE: {
          if ("layout/activity_person_profile_0".equals(tag)) {
            return new ActivityPersonProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATE: {
          if ("layout/activity_private_0".equals(tag)) {
            return new ActivityPrivateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLCHANGE: {
          if ("layout/activity_small_change_0".equals(tag)) {
            return new ActivitySmallChangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATAINFO: {
          if ("layout/activity_updata_info_0".equals(tag)) {
            return new ActivityUpdataInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATAMOBILE: {
          if ("layout/activity_updata_mobile_0".equals(tag)) {
            return new ActivityUpdataMobileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONDES: {
          if ("layout/activity_version_des_0".equals(tag)) {
            return new ActivityVersionDesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // Fragment layouts are matched exactly like the activity layouts above; the switch treats
        // every kind of layout the same way.
        case  LAYOUT_FRAGMENTBILL: {
          if ("layout/fragment_bill_0".equals(tag)) {
            return new FragmentBillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // Item layouts use the same rule as well: one accepted tag per case, a mismatch throws.
        case  LAYOUT_ITEMCOLLOCTIONIMG: {
          if ("layout/item_colloction_img_0".equals(tag)) {
            return new ItemColloctionImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_colloction_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLOCTIONTEXT: {
          if ("layout/item_colloction_text_0".equals(tag)) {
            return new ItemColloctionTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_colloction_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and also for a local number
    // that has no case.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. No layout of this module has a case
   * here, so the method returns null for every input. It still throws when a known layout's first
   * view lacks a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur
    // here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; ids from elsewhere skip the tag check and
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag string such as "layout/fragment_me_0" to
   * R.layout.fragment_me, or to 0 when the tag belongs to no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see both cases alike.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its class initialization, so the HashMap is built
    // on the first call to this method rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; mapping it to 0 here avoids the NullPointerException
    // that unboxing null would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. An id not in InnerBrLookup gives null,
   * because SparseArray.get without a default returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module's bindings rely on. Each call builds fresh instances, and
   * the capacity 3 matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper belongs to the androidx data binding library itself; the other two
    // are mappers in other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so its table is initialized only when convertBrIdToString first touches it. Capacity 7
   * matches the seven puts, id 0 included.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the "_all" entry. The real variable names use their ids from BR.
      sKeys.put(0, "_all");
      // "lisenter" and "listener" are separate names with separate ids, BR.lisenter and
      // BR.listener.
      sKeys.put(BR.lisenter, "lisenter");
      sKeys.put(BR.listener, "listener");
      // Each put makes the string the value returned for that BR id; if two names shared one id,
      // the later put would replace the earlier one.
      sKeys.put(BR.personInfo, "personInfo");
      sKeys.put(BR.settingViewModel, "settingViewModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }

  /**
   * Each key is the exact literal that a getDataBinder case compares the tag against, and each
   * value is the R.layout id. Keys must stay identical to those literals, or getLayoutId and
   * getDataBinder disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Round trip example: getLayoutId("layout/fragment_me_0") returns R.layout.fragment_me,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 27. Case LAYOUT_FRAGMENTME accepts that same tag
      // and builds FragmentMeBindingImpl. The same holds for every entry listed here.
      sKeys.put("layout/activity_about_0", com.pelvilin.module_personcenter.R.layout.activity_about);
      sKeys.put("layout/activity_account_number_center_0", com.pelvilin.module_personcenter.R.layout.activity_account_number_center);
      sKeys.put("layout/activity_auth_0", com.pelvilin.module_personcenter.R.layout.activity_auth);
      sKeys.put("layout/activity_bill_details_0", com.pelvilin.module_personcenter.R.layout.activity_bill_details);
      sKeys.put("layout/activity_cancel_account_0", com.pelvilin.module_personcenter.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_colloction_0", com.pelvilin.module_personcenter.R.layout.activity_colloction);
      sKeys.put("layout/activity_common_setting_0", com.pelvilin.module_personcenter.R.layout.activity_common_setting);
      sKeys.put("layout/activity_edit_nickname_0", com.pelvilin.module_personcenter.R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_font_size_0", com.pelvilin.module_personcenter.R.layout.activity_font_size);
      sKeys.put("layout/activity_head_pic_0", com.pelvilin.module_personcenter.R.layout.activity_head_pic);
      sKeys.put("layout/activity_help_0", com.pelvilin.module_personcenter.R.layout.activity_help);
      sKeys.put("layout/activity_message_notice_0", com.pelvilin.module_personcenter.R.layout.activity_message_notice);
      sKeys.put("layout/activity_my_qr_code_0", com.pelvilin.module_personcenter.R.layout.activity_my_qr_code);
      sKeys.put("layout/activity_open_change_des_0", com.pelvilin.module_personcenter.R.layout.activity_open_change_des);
      sKeys.put("layout/activity_person_profile_0", com.pelvilin.module_personcenter.R.layout.activity_person_profile);
      sKeys.put("layout/activity_private_0", com.pelvilin.module_personcenter.R.layout.activity_private);
      sKeys.put("layout/activity_recharge_0", com.pelvilin.module_personcenter.R.layout.activity_recharge);
      sKeys.put("layout/activity_red_packet_0", com.pelvilin.module_personcenter.R.layout.activity_red_packet);
      sKeys.put("layout/activity_safe_0", com.pelvilin.module_personcenter.R.layout.activity_safe);
      sKeys.put("layout/activity_setting_0", com.pelvilin.module_personcenter.R.layout.activity_setting);
      sKeys.put("layout/activity_small_change_0", com.pelvilin.module_personcenter.R.layout.activity_small_change);
      sKeys.put("layout/activity_updata_info_0", com.pelvilin.module_personcenter.R.layout.activity_updata_info);
      sKeys.put("layout/activity_updata_mobile_0", com.pelvilin.module_personcenter.R.layout.activity_updata_mobile);
      sKeys.put("layout/activity_version_des_0", com.pelvilin.module_personcenter.R.layout.activity_version_des);
      sKeys.put("layout/activity_withdrawal_0", com.pelvilin.module_personcenter.R.layout.activity_withdrawal);
      sKeys.put("layout/fragment_bill_0", com.pelvilin.module_personcenter.R.layout.fragment_bill);
      sKeys.put("layout/fragment_me_0", com.pelvilin.module_personcenter.R.layout.fragment_me);
      sKeys.put("layout/item_colloction_img_0", com.pelvilin.module_personcenter.R.layout.item_colloction_img);
      sKeys.put("layout/item_colloction_text_0", com.pelvilin.module_personcenter.R.layout.item_colloction_text);
    }
  }
}
