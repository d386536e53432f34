/*
 * Turns this module's layout resource ids and root-view tags into generated binding objects, as
 * the androidx data binding DataBinderMapper contract requires. getDataBinder maps a layout id to
 * a private number from 1 to 123 through a SparseIntArray. It picks one of three switch helpers
 * with (n - 1) / 50, and that helper checks the root view's tag before it constructs the binding.
 * Two nested tables, each built the first time it is read, serve the reverse lookups: tag string
 * to layout id for getLayoutId, and binding variable id to name for convertBrIdToString.
 * collectDependencies hands back four more mappers.
 */
package com.pelvilin.module_im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.databinding.ActivityAddFriendsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAddGroupApplyBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAddGroupCheckBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAlbumDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAlbumSpaceBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAmapDetailBindingImpl;
import com.pelvilin.module_im.databinding.ActivityBrowerListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityBrowserWebBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatGroupManagerBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatP2gDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatP2pDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatRecordDetailBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChooseFriendsListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityColloctionChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainNoticeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityForbidMemberReceivePocketBindingImpl;
import com.pelvilin.module_im.databinding.ActivityFriendCheckBindingImpl;
import com.pelvilin.module_im.databinding.ActivityFriendInfoBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupMemberListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupPicBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupQrCodeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityMapLocationBindingImpl;
import com.pelvilin.module_im.databinding.ActivityMobileContactsListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityModifyNameBindingImpl;
import com.pelvilin.module_im.databinding.ActivityNewFriendListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityNoActiveGroupMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityPermissionExplainBindingImpl;
import com.pelvilin.module_im.databinding.ActivityPersonAlbumBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQrCodeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryByMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryImgvideoBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryOfDateBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQuickGroupMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityRedpocketDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySearchLocationBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySeeFriendAlbumBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySendRedpocketGroupBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySendRedpocketP2pBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySendTransferBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingAmountBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingGroupManagerBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingRemarkBindingImpl;
import com.pelvilin.module_im.databinding.ActivityWithoutReceiveRedpocketBindingImpl;
import com.pelvilin.module_im.databinding.DialogBottomDeleteContactsBindingImpl;
import com.pelvilin.module_im.databinding.DialogCardSendBindingImpl;
import com.pelvilin.module_im.databinding.DialogRedpocketOpenBindingImpl;
import com.pelvilin.module_im.databinding.DialogSelectClearTimerBindingImpl;
import com.pelvilin.module_im.databinding.DialogVoiceTipsBindingImpl;
import com.pelvilin.module_im.databinding.FooterGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.FragmentContactsBindingImpl;
import com.pelvilin.module_im.databinding.FragmentFriendsListBindingImpl;
import com.pelvilin.module_im.databinding.FragmentGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.FragmentMessageBindingImpl;
import com.pelvilin.module_im.databinding.FragmentSendRedpocketGroupBindingImpl;
import com.pelvilin.module_im.databinding.HeaderChatPageBindingImpl;
import com.pelvilin.module_im.databinding.HeaderChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.HeaderContactItemBindingImpl;
import com.pelvilin.module_im.databinding.HeaderQueryCompositeBindingImpl;
import com.pelvilin.module_im.databinding.HeaderQueryCompositeTitleBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatApplyAddFriendBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatApplyToGroupBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatContentBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatGroupVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatJoinRedPocketBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatJoinVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatKeyBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineAddressBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineAudioBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineCardBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineReceiveTranferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineRecordBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineRedBagBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineThirdShareBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineTransferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineVideoBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatNormalBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherAddressBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherAudioBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherCardBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherReceiveTranferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherRecordBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherRedBagBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherThirdShareBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherTransferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherVideoBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatRecallBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatSearchBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatSystemBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatTimeBindingImpl;
import com.pelvilin.module_im.databinding.ItemChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemColloctionChatImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemColloctionChatTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemComplainImageBindingImpl;
import com.pelvilin.module_im.databinding.ItemEmojiGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemFriendAvatarBindingImpl;
import com.pelvilin.module_im.databinding.ItemGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.ItemGroupQuitBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryChatGroupBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryHeaderBindingImpl;
import com.pelvilin.module_im.databinding.ItemWithoutReceiveRedpocketBindingImpl;
import com.pelvilin.module_im.databinding.LayoutChatKeyBindingImpl;
import com.pelvilin.module_im.databinding.LayoutEmoijsBindingImpl;
import com.pelvilin.module_im.databinding.LayoutEmojisGifBindingImpl;
import com.pelvilin.module_im.databinding.LayoutHomeMenuBindingImpl;
import com.pelvilin.module_im.databinding.LayoutMessageOtherBindingImpl;
import com.pelvilin.module_im.databinding.NimItemChatRecordTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every field, including those of the nested classes, is static and
 * filled once during class initialization, so one instance can answer any number of calls. Four
 * sets of entries must stay in step: the 123 LAYOUT_ constants, the 123 puts into
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases spread over the three helpers, and the 123 entries
 * of InnerLayoutIdLookup. Adding a layout means a new constant, a put, a case in the helper whose
 * band its number falls into, and a tag entry; leaving one out makes that layout return null,
 * throw, or go unfound by getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get answers 0 for a key it does not hold.
   * getDataBinder treats only results above 0 as hits, so a layout numbered 0 could not be told
   * apart from an unknown one and would never get its binding.
   */
  private static final int LAYOUT_ACTIVITYADDFRIENDS = 1;

  /**
   * The numbers run without gaps and in the same order as the puts in the static block and the
   * cases in the helpers. The gapless run matters because getDataBinder routes by (n - 1) / 50.
   * Numbers 1 to 50 must all be handled by the first helper, 51 to 100 by the second, and 101
   * upward by the third. A skipped or misplaced number would send a layout to a helper that has no
   * case for it, and that helper would return null.
   */
  private static final int LAYOUT_ACTIVITYADDGROUPAPPLY = 2;

  private static final int LAYOUT_ACTIVITYADDGROUPCHECK = 3;

  private static final int LAYOUT_ACTIVITYALBUMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYALBUMSPACE = 5;

  private static final int LAYOUT_ACTIVITYAMAPDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBROWERLIST = 7;

  private static final int LAYOUT_ACTIVITYBROWSERWEB = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYCHATGROUPMANAGER = 10;

  private static final int LAYOUT_ACTIVITYCHATP2GDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCHATP2PDETAILS = 12;

  private static final int LAYOUT_ACTIVITYCHATRECORDDETAIL = 13;

  private static final int LAYOUT_ACTIVITYCHOOSECHAT = 14;

  private static final int LAYOUT_ACTIVITYCHOOSEFRIENDSLIST = 15;

  private static final int LAYOUT_ACTIVITYCOLLOCTIONCHAT = 16;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 17;

  private static final int LAYOUT_ACTIVITYCOMPLAINLIST = 18;

  private static final int LAYOUT_ACTIVITYCOMPLAINNOTICE = 19;

  private static final int LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET = 20;

  private static final int LAYOUT_ACTIVITYFRIENDCHECK = 21;

  private static final int LAYOUT_ACTIVITYFRIENDINFO = 22;

  private static final int LAYOUT_ACTIVITYGROUPCHATPAGE = 23;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERLIST = 24;

  private static final int LAYOUT_ACTIVITYGROUPPIC = 25;

  private static final int LAYOUT_ACTIVITYGROUPQRCODE = 26;

  private static final int LAYOUT_ACTIVITYMAPLOCATION = 27;

  private static final int LAYOUT_ACTIVITYMOBILECONTACTSLIST = 28;

  private static final int LAYOUT_ACTIVITYMODIFYNAME = 29;

  private static final int LAYOUT_ACTIVITYNEWFRIENDLIST = 30;

  private static final int LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER = 31;

  private static final int LAYOUT_ACTIVITYPERMISSIONEXPLAIN = 32;

  private static final int LAYOUT_ACTIVITYPERSONALBUM = 33;

  private static final int LAYOUT_ACTIVITYQRCODE = 34;

  private static final int LAYOUT_ACTIVITYQUERYCHATHISTORY = 35;

  private static final int LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER = 36;

  private static final int LAYOUT_ACTIVITYQUERYCOMPOSITE = 37;

  private static final int LAYOUT_ACTIVITYQUERYIMGVIDEO = 38;

  private static final int LAYOUT_ACTIVITYQUERYOFDATE = 39;

  private static final int LAYOUT_ACTIVITYQUICKGROUPMEMBER = 40;

  private static final int LAYOUT_ACTIVITYREDPOCKETDETAILS = 41;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 42;

  private static final int LAYOUT_ACTIVITYSEEFRIENDALBUM = 43;

  private static final int LAYOUT_ACTIVITYSENDREDPOCKETGROUP = 44;

  private static final int LAYOUT_ACTIVITYSENDREDPOCKETP2P = 45;

  private static final int LAYOUT_ACTIVITYSENDTRANSFER = 46;

  private static final int LAYOUT_ACTIVITYSETTINGAMOUNT = 47;

  private static final int LAYOUT_ACTIVITYSETTINGGROUPMANAGER = 48;

  private static final int LAYOUT_ACTIVITYSETTINGREMARK = 49;

  /**
   * 50 is the last number of the first band: (50 - 1) / 50 = 0, so this layout is still built by
   * internalGetViewDataBinding0, whose cases stop here.
   */
  private static final int LAYOUT_ACTIVITYWITHOUTRECEIVEREDPOCKET = 50;

  /**
   * 51 opens the second band: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which
   * begins its switch with this constant.
   */
  private static final int LAYOUT_DIALOGBOTTOMDELETECONTACTS = 51;

  private static final int LAYOUT_DIALOGCARDSEND = 52;

  private static final int LAYOUT_DIALOGREDPOCKETOPEN = 53;

  private static final int LAYOUT_DIALOGSELECTCLEARTIMER = 54;

  private static final int LAYOUT_DIALOGVOICETIPS = 55;

  private static final int LAYOUT_FOOTERGROUPCHATPAGE = 56;

  private static final int LAYOUT_FRAGMENTCONTACTS = 57;

  private static final int LAYOUT_FRAGMENTFRIENDSLIST = 58;

  private static final int LAYOUT_FRAGMENTGROUPCHATPAGE = 59;

  private static final int LAYOUT_FRAGMENTMESSAGE = 60;

  private static final int LAYOUT_FRAGMENTSENDREDPOCKETGROUP = 61;

  private static final int LAYOUT_HEADERCHATPAGE = 62;

  private static final int LAYOUT_HEADERCHOOSECHAT = 63;

  private static final int LAYOUT_HEADERCONTACTITEM = 64;

  private static final int LAYOUT_HEADERQUERYCOMPOSITE = 65;

  private static final int LAYOUT_HEADERQUERYCOMPOSITETITLE = 66;

  private static final int LAYOUT_ITEMCHAT = 67;

  private static final int LAYOUT_ITEMCHATAPPLYADDFRIEND = 68;

  private static final int LAYOUT_ITEMCHATAPPLYTOGROUP = 69;

  private static final int LAYOUT_ITEMCHATCONTENT = 70;

  private static final int LAYOUT_ITEMCHATGROUPVOTE = 71;

  private static final int LAYOUT_ITEMCHATJOINREDPOCKET = 72;

  private static final int LAYOUT_ITEMCHATJOINVOTE = 73;

  private static final int LAYOUT_ITEMCHATKEY = 74;

  private static final int LAYOUT_ITEMCHATMINEADDRESS = 75;

  private static final int LAYOUT_ITEMCHATMINEAUDIO = 76;

  private static final int LAYOUT_ITEMCHATMINECARD = 77;

  private static final int LAYOUT_ITEMCHATMINEGIF = 78;

  private static final int LAYOUT_ITEMCHATMINEIMG = 79;

  private static final int LAYOUT_ITEMCHATMINERECEIVETRANFER = 80;

  private static final int LAYOUT_ITEMCHATMINERECORD = 81;

  private static final int LAYOUT_ITEMCHATMINEREDBAG = 82;

  private static final int LAYOUT_ITEMCHATMINETEXT = 83;

  private static final int LAYOUT_ITEMCHATMINETHIRDSHARE = 84;

  private static final int LAYOUT_ITEMCHATMINETRANSFER = 85;

  private static final int LAYOUT_ITEMCHATMINEVIDEO = 86;

  private static final int LAYOUT_ITEMCHATMINEVOTE = 87;

  private static final int LAYOUT_ITEMCHATNORMAL = 88;

  private static final int LAYOUT_ITEMCHATOTHERADDRESS = 89;

  private static final int LAYOUT_ITEMCHATOTHERAUDIO = 90;

  private static final int LAYOUT_ITEMCHATOTHERCARD = 91;

  private static final int LAYOUT_ITEMCHATOTHERGIF = 92;

  private static final int LAYOUT_ITEMCHATOTHERIMG = 93;

  private static final int LAYOUT_ITEMCHATOTHERRECEIVETRANFER = 94;

  private static final int LAYOUT_ITEMCHATOTHERRECORD = 95;

  private static final int LAYOUT_ITEMCHATOTHERREDBAG = 96;

  private static final int LAYOUT_ITEMCHATOTHERTEXT = 97;

  private static final int LAYOUT_ITEMCHATOTHERTHIRDSHARE = 98;

  private static final int LAYOUT_ITEMCHATOTHERTRANSFER = 99;

  /**
   * 100 closes the second band, since (100 - 1) / 50 = 1 once integer division drops the fraction;
   * its case is the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCHATOTHERVIDEO = 100;

  /**
   * 101 opens the third band: (101 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, whose
   * first case is this constant.
   */
  private static final int LAYOUT_ITEMCHATOTHERVOTE = 101;

  private static final int LAYOUT_ITEMCHATRECALL = 102;

  private static final int LAYOUT_ITEMCHATSEARCH = 103;

  private static final int LAYOUT_ITEMCHATSYSTEM = 104;

  private static final int LAYOUT_ITEMCHATTIME = 105;

  private static final int LAYOUT_ITEMCHOOSECHAT = 106;

  private static final int LAYOUT_ITEMCOLLOCTIONCHATIMG = 107;

  private static final int LAYOUT_ITEMCOLLOCTIONCHATTEXT = 108;

  private static final int LAYOUT_ITEMCOMPLAINIMAGE = 109;

  private static final int LAYOUT_ITEMEMOJIGIF = 110;

  private static final int LAYOUT_ITEMFRIENDAVATAR = 111;

  private static final int LAYOUT_ITEMGROUPCHATPAGE = 112;

  private static final int LAYOUT_ITEMGROUPQUIT = 113;

  private static final int LAYOUT_ITEMQUERYCHAT = 114;

  private static final int LAYOUT_ITEMQUERYCHATGROUP = 115;

  private static final int LAYOUT_ITEMQUERYHEADER = 116;

  private static final int LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET = 117;

  private static final int LAYOUT_LAYOUTCHATKEY = 118;

  private static final int LAYOUT_LAYOUTEMOIJS = 119;

  private static final int LAYOUT_LAYOUTEMOJISGIF = 120;

  private static final int LAYOUT_LAYOUTHOMEMENU = 121;

  private static final int LAYOUT_LAYOUTMESSAGEOTHER = 122;

  /**
   * 123 is the highest number and equals three other counts: the layouts, the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP, and the tags in InnerLayoutIdLookup. A new layout added as 124
   * would still fall in band 2, since (124 - 1) / 50 = 2, and so would every number up to 150.
   * Number 151 would yield band 3, for which getDataBinder's switch has no case, so such a layout
   * would come back null.
   */
  private static final int LAYOUT_NIMITEMCHATRECORDTEXT = 123;

  /**
   * Maps an R.layout id to the private number above. SparseIntArray keeps its keys sorted and
   * finds them by binary search over plain int arrays, so a lookup takes O(log n) steps over 123
   * keys without boxing. Its capacity of 123 equals the number of puts in the static block. A
   * layout id that was never put returns 0, the value getDataBinder reads as "not this module's
   * layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Runs once, when the class is initialized, after the field above has been constructed,
    // because static initializers run in textual order. Puts may arrive in any key order, since
    // SparseIntArray inserts each key at its sorted place. A repeated R.layout key would overwrite
    // the earlier number, so each layout id must appear only once. Example:
    // R.layout.activity_add_friends is stored with value 1, so getDataBinder later routes it to
    // the first case of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_apply, LAYOUT_ACTIVITYADDGROUPAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_check, LAYOUT_ACTIVITYADDGROUPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_details, LAYOUT_ACTIVITYALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_space, LAYOUT_ACTIVITYALBUMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amap_detail, LAYOUT_ACTIVITYAMAPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brower_list, LAYOUT_ACTIVITYBROWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser_web, LAYOUT_ACTIVITYBROWSERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_manager, LAYOUT_ACTIVITYCHATGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_p2g_details, LAYOUT_ACTIVITYCHATP2GDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_p2p_details, LAYOUT_ACTIVITYCHATP2PDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_record_detail, LAYOUT_ACTIVITYCHATRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_chat, LAYOUT_ACTIVITYCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_friends_list, LAYOUT_ACTIVITYCHOOSEFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colloction_chat, LAYOUT_ACTIVITYCOLLOCTIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_list, LAYOUT_ACTIVITYCOMPLAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_notice, LAYOUT_ACTIVITYCOMPLAINNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forbid_member_receive_pocket, LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_check, LAYOUT_ACTIVITYFRIENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_info, LAYOUT_ACTIVITYFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_page, LAYOUT_ACTIVITYGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member_list, LAYOUT_ACTIVITYGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_pic, LAYOUT_ACTIVITYGROUPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_qr_code, LAYOUT_ACTIVITYGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_contacts_list, LAYOUT_ACTIVITYMOBILECONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_name, LAYOUT_ACTIVITYMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_friend_list, LAYOUT_ACTIVITYNEWFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_active_group_member, LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_explain, LAYOUT_ACTIVITYPERMISSIONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_album, LAYOUT_ACTIVITYPERSONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_chat_history, LAYOUT_ACTIVITYQUERYCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_chat_history_by_member, LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_composite, LAYOUT_ACTIVITYQUERYCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_imgvideo, LAYOUT_ACTIVITYQUERYIMGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_of_date, LAYOUT_ACTIVITYQUERYOFDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_group_member, LAYOUT_ACTIVITYQUICKGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redpocket_details, LAYOUT_ACTIVITYREDPOCKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_friend_album, LAYOUT_ACTIVITYSEEFRIENDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_redpocket_group, LAYOUT_ACTIVITYSENDREDPOCKETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_redpocket_p2p, LAYOUT_ACTIVITYSENDREDPOCKETP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_transfer, LAYOUT_ACTIVITYSENDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_amount, LAYOUT_ACTIVITYSETTINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_group_manager, LAYOUT_ACTIVITYSETTINGGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_remark, LAYOUT_ACTIVITYSETTINGREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_without_receive_redpocket, LAYOUT_ACTIVITYWITHOUTRECEIVEREDPOCKET);
    // From here the values move into the second band, 51 to 100, handled by
    // internalGetViewDataBinding1. The helper a layout lands in depends only on its number,
    // whether the layout is an activity, dialog, fragment, header or item.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_delete_contacts, LAYOUT_DIALOGBOTTOMDELETECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_send, LAYOUT_DIALOGCARDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redpocket_open, LAYOUT_DIALOGREDPOCKETOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_clear_timer, LAYOUT_DIALOGSELECTCLEARTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_tips, LAYOUT_DIALOGVOICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_group_chat_page, LAYOUT_FOOTERGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_list, LAYOUT_FRAGMENTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_page, LAYOUT_FRAGMENTGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_redpocket_group, LAYOUT_FRAGMENTSENDREDPOCKETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_chat_page, LAYOUT_HEADERCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_choose_chat, LAYOUT_HEADERCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_contact_item, LAYOUT_HEADERCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_query_composite, LAYOUT_HEADERQUERYCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_query_composite_title, LAYOUT_HEADERQUERYCOMPOSITETITLE);
    // Trace: R.layout.item_chat maps to 67, and (67 - 1) / 50 = 1, so it is built in
    // internalGetViewDataBinding1 once its tag "layout/item_chat_0" matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_apply_add_friend, LAYOUT_ITEMCHATAPPLYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_apply_to_group, LAYOUT_ITEMCHATAPPLYTOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content, LAYOUT_ITEMCHATCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_vote, LAYOUT_ITEMCHATGROUPVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_join_red_pocket, LAYOUT_ITEMCHATJOINREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_join_vote, LAYOUT_ITEMCHATJOINVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_key, LAYOUT_ITEMCHATKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_address, LAYOUT_ITEMCHATMINEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_audio, LAYOUT_ITEMCHATMINEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_card, LAYOUT_ITEMCHATMINECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_gif, LAYOUT_ITEMCHATMINEGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_img, LAYOUT_ITEMCHATMINEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_receive_tranfer, LAYOUT_ITEMCHATMINERECEIVETRANFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_record, LAYOUT_ITEMCHATMINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_red_bag, LAYOUT_ITEMCHATMINEREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_text, LAYOUT_ITEMCHATMINETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_third_share, LAYOUT_ITEMCHATMINETHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_transfer, LAYOUT_ITEMCHATMINETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_video, LAYOUT_ITEMCHATMINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mine_vote, LAYOUT_ITEMCHATMINEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_normal, LAYOUT_ITEMCHATNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_address, LAYOUT_ITEMCHATOTHERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_audio, LAYOUT_ITEMCHATOTHERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_card, LAYOUT_ITEMCHATOTHERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_gif, LAYOUT_ITEMCHATOTHERGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_img, LAYOUT_ITEMCHATOTHERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_receive_tranfer, LAYOUT_ITEMCHATOTHERRECEIVETRANFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_record, LAYOUT_ITEMCHATOTHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_red_bag, LAYOUT_ITEMCHATOTHERREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_text, LAYOUT_ITEMCHATOTHERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_third_share, LAYOUT_ITEMCHATOTHERTHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_transfer, LAYOUT_ITEMCHATOTHERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_video, LAYOUT_ITEMCHATOTHERVIDEO);
    // From item_chat_other_vote, numbered 101, on, entries fall in band (101 - 1) / 50 = 2 and are
    // handled by internalGetViewDataBinding2. That is why this layout's case is kept apart from
    // the other item_chat_other_ cases in the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_vote, LAYOUT_ITEMCHATOTHERVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_recall, LAYOUT_ITEMCHATRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_search, LAYOUT_ITEMCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_system, LAYOUT_ITEMCHATSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_time, LAYOUT_ITEMCHATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_chat, LAYOUT_ITEMCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colloction_chat_img, LAYOUT_ITEMCOLLOCTIONCHATIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colloction_chat_text, LAYOUT_ITEMCOLLOCTIONCHATTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_image, LAYOUT_ITEMCOMPLAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_gif, LAYOUT_ITEMEMOJIGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_avatar, LAYOUT_ITEMFRIENDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_chat_page, LAYOUT_ITEMGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_quit, LAYOUT_ITEMGROUPQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query_chat, LAYOUT_ITEMQUERYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query_chat_group, LAYOUT_ITEMQUERYCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query_header, LAYOUT_ITEMQUERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_without_receive_redpocket, LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_key, LAYOUT_LAYOUTCHATKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emoijs, LAYOUT_LAYOUTEMOIJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emojis_gif, LAYOUT_LAYOUTEMOJISGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_menu, LAYOUT_LAYOUTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_other, LAYOUT_LAYOUTMESSAGEOTHER);
    // This last put brings the table to 123 keys, matching both its capacity and the highest
    // private number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_chat_record_text, LAYOUT_NIMITEMCHATRECORDTEXT);
  }

  /**
   * Builds the binding for private numbers 1 to 50. Each case compares the view's tag with the one
   * literal that layout's root carries, then either returns a new binding wrapping that view or
   * throws. Nothing is cached, so a second call with the same view constructs a second binding
   * object. The component argument goes straight to the binding constructor unexamined.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only numbers 1 to 50 have cases here; any other value matches no case and reaches the null
    // return at the end.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDFRIENDS: {
        // The literal sits on the left of equals, so a null tag would simply fail to match rather
        // than raise NullPointerException; through getDataBinder the tag is already known to be
        // non-null. Any other object fails the comparison and leads to the throw, including a tag
        // string from a different layout or a tag that is not a String at all.
        if ("layout/activity_add_friends_0".equals(tag)) {
          // The view and component go straight to the constructor, and this method keeps no
          // reference to the result; the caller owns the returned binding.
          return new ActivityAddFriendsBindingImpl(component, view);
        }
        // Reached when the view is passed with this layout's id but carries some other tag, for
        // example "layout/activity_chat_0" given together with the id of activity_add_friends. The
        // message appends the received tag through string concatenation. The unchecked exception
        // passes up through getDataBinder to its caller, since nothing in this class catches it.
        throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUPAPPLY: {
        if ("layout/activity_add_group_apply_0".equals(tag)) {
          return new ActivityAddGroupApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUPCHECK: {
        if ("layout/activity_add_group_check_0".equals(tag)) {
          return new ActivityAddGroupCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMDETAILS: {
        if ("layout/activity_album_details_0".equals(tag)) {
          return new ActivityAlbumDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMSPACE: {
        if ("layout/activity_album_space_0".equals(tag)) {
          return new ActivityAlbumSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMAPDETAIL: {
        if ("layout/activity_amap_detail_0".equals(tag)) {
          return new ActivityAmapDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_amap_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWERLIST: {
        if ("layout/activity_brower_list_0".equals(tag)) {
          return new ActivityBrowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brower_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSERWEB: {
        if ("layout/activity_browser_web_0".equals(tag)) {
          return new ActivityBrowserWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser_web is invalid. Received: " + tag);
      }
      // Trace: getDataBinder receives R.layout.activity_chat, and the lookup yields 9. (9 - 1) /
      // 50 = 0 sends it here, and a root tagged "layout/activity_chat_0" produces a new
      // ActivityChatBindingImpl.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPMANAGER: {
        if ("layout/activity_chat_group_manager_0".equals(tag)) {
          return new ActivityChatGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATP2GDETAILS: {
        if ("layout/activity_chat_p2g_details_0".equals(tag)) {
          return new ActivityChatP2gDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_p2g_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATP2PDETAILS: {
        if ("layout/activity_chat_p2p_details_0".equals(tag)) {
          return new ActivityChatP2pDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_p2p_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATRECORDDETAIL: {
        if ("layout/activity_chat_record_detail_0".equals(tag)) {
          return new ActivityChatRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECHAT: {
        if ("layout/activity_choose_chat_0".equals(tag)) {
          return new ActivityChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEFRIENDSLIST: {
        if ("layout/activity_choose_friends_list_0".equals(tag)) {
          return new ActivityChooseFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLOCTIONCHAT: {
        if ("layout/activity_colloction_chat_0".equals(tag)) {
          return new ActivityColloctionChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_colloction_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINLIST: {
        if ("layout/activity_complain_list_0".equals(tag)) {
          return new ActivityComplainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINNOTICE: {
        if ("layout/activity_complain_notice_0".equals(tag)) {
          return new ActivityComplainNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET: {
        if ("layout/activity_forbid_member_receive_pocket_0".equals(tag)) {
          return new ActivityForbidMemberReceivePocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forbid_member_receive_pocket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDCHECK: {
        if ("layout/activity_friend_check_0".equals(tag)) {
          return new ActivityFriendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINFO: {
        if ("layout/activity_friend_info_0".equals(tag)) {
          return new ActivityFriendInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCHATPAGE: {
        if ("layout/activity_group_chat_page_0".equals(tag)) {
          return new ActivityGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBERLIST: {
        if ("layout/activity_group_member_list_0".equals(tag)) {
          return new ActivityGroupMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPPIC: {
        if ("layout/activity_group_pic_0".equals(tag)) {
          return new ActivityGroupPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPQRCODE: {
        if ("layout/activity_group_qr_code_0".equals(tag)) {
          return new ActivityGroupQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPLOCATION: {
        if ("layout/activity_map_location_0".equals(tag)) {
          return new ActivityMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILECONTACTSLIST: {
        if ("layout/activity_mobile_contacts_list_0".equals(tag)) {
          return new ActivityMobileContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYNAME: {
        if ("layout/activity_modify_name_0".equals(tag)) {
          return new ActivityModifyNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFRIENDLIST: {
        if ("layout/activity_new_friend_list_0".equals(tag)) {
          return new ActivityNewFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER: {
        if ("layout/activity_no_active_group_member_0".equals(tag)) {
          return new ActivityNoActiveGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_active_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONEXPLAIN: {
        if ("layout/activity_permission_explain_0".equals(tag)) {
          return new ActivityPermissionExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALBUM: {
        if ("layout/activity_person_album_0".equals(tag)) {
          return new ActivityPersonAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCHATHISTORY: {
        if ("layout/activity_query_chat_history_0".equals(tag)) {
          return new ActivityQueryChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER: {
        if ("layout/activity_query_chat_history_by_member_0".equals(tag)) {
          return new ActivityQueryChatHistoryByMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_history_by_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCOMPOSITE: {
        if ("layout/activity_query_composite_0".equals(tag)) {
          return new ActivityQueryCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYIMGVIDEO: {
        if ("layout/activity_query_imgvideo_0".equals(tag)) {
          return new ActivityQueryImgvideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_imgvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYOFDATE: {
        if ("layout/activity_query_of_date_0".equals(tag)) {
          return new ActivityQueryOfDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_of_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKGROUPMEMBER: {
        if ("layout/activity_quick_group_member_0".equals(tag)) {
          return new ActivityQuickGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPOCKETDETAILS: {
        if ("layout/activity_redpocket_details_0".equals(tag)) {
          return new ActivityRedpocketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redpocket_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLOCATION: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEEFRIENDALBUM: {
        if ("layout/activity_see_friend_album_0".equals(tag)) {
          return new ActivitySeeFriendAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_friend_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDPOCKETGROUP: {
        if ("layout/activity_send_redpocket_group_0".equals(tag)) {
          return new ActivitySendRedpocketGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_redpocket_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDPOCKETP2P: {
        if ("layout/activity_send_redpocket_p2p_0".equals(tag)) {
          return new ActivitySendRedpocketP2pBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_redpocket_p2p is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDTRANSFER: {
        if ("layout/activity_send_transfer_0".equals(tag)) {
          return new ActivitySendTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGAMOUNT: {
        if ("layout/activity_setting_amount_0".equals(tag)) {
          return new ActivitySettingAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGGROUPMANAGER: {
        if ("layout/activity_setting_group_manager_0".equals(tag)) {
          return new ActivitySettingGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGREMARK: {
        if ("layout/activity_setting_remark_0".equals(tag)) {
          return new ActivitySettingRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_remark is invalid. Received: " + tag);
      }
      // Number 50, the last case of this helper. The next layout, numbered 51, lives in
      // internalGetViewDataBinding1, so any layout numbered 50 or lower must have its case in this
      // switch.
      case  LAYOUT_ACTIVITYWITHOUTRECEIVEREDPOCKET: {
        if ("layout/activity_without_receive_redpocket_0".equals(tag)) {
          return new ActivityWithoutReceiveRedpocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_without_receive_redpocket is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder: only numbers 1 to 50 are routed here, and each has a case
    // that returns or throws. A call from elsewhere in this class with another number gets null.
    return null;
  }

  /**
   * Builds the binding for private numbers 51 to 100 in the same way as
   * internalGetViewDataBinding0. The tag must equal the layout's literal; otherwise an
   * IllegalArgumentException names the layout and the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch receives the full private number, not an offset within the band, so these cases
    // use the same constants as INTERNAL_LAYOUT_ID_LOOKUP; numbers outside 51 to 100 match nothing
    // here.
    switch(internalId) {
      // Number 51, the first of this band, since (51 - 1) / 50 = 1. A dialog layout is bound
      // exactly like an activity layout; only its private number decides which helper holds the
      // case.
      case  LAYOUT_DIALOGBOTTOMDELETECONTACTS: {
        if ("layout/dialog_bottom_delete_contacts_0".equals(tag)) {
          return new DialogBottomDeleteContactsBindingImpl(component, view);
        }
        // Same contract as in the first helper: the layout id was recognised but the root's tag
        // was not the expected one, and the unchecked exception carries that tag in its message.
        throw new IllegalArgumentException("The tag for dialog_bottom_delete_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDSEND: {
        if ("layout/dialog_card_send_0".equals(tag)) {
          return new DialogCardSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_send is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDPOCKETOPEN: {
        if ("layout/dialog_redpocket_open_0".equals(tag)) {
          return new DialogRedpocketOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_redpocket_open is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCLEARTIMER: {
        if ("layout/dialog_select_clear_timer_0".equals(tag)) {
          return new DialogSelectClearTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_clear_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICETIPS: {
        if ("layout/dialog_voice_tips_0".equals(tag)) {
          return new DialogVoiceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERGROUPCHATPAGE: {
        if ("layout/footer_group_chat_page_0".equals(tag)) {
          return new FooterGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSLIST: {
        if ("layout/fragment_friends_list_0".equals(tag)) {
          return new FragmentFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATPAGE: {
        if ("layout/fragment_group_chat_page_0".equals(tag)) {
          return new FragmentGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDREDPOCKETGROUP: {
        if ("layout/fragment_send_redpocket_group_0".equals(tag)) {
          return new FragmentSendRedpocketGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_redpocket_group is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHATPAGE: {
        if ("layout/header_chat_page_0".equals(tag)) {
          return new HeaderChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHOOSECHAT: {
        if ("layout/header_choose_chat_0".equals(tag)) {
          return new HeaderChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCONTACTITEM: {
        if ("layout/header_contact_item_0".equals(tag)) {
          return new HeaderContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERQUERYCOMPOSITE: {
        if ("layout/header_query_composite_0".equals(tag)) {
          return new HeaderQueryCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_query_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERQUERYCOMPOSITETITLE: {
        if ("layout/header_query_composite_title_0".equals(tag)) {
          return new HeaderQueryCompositeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_query_composite_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATAPPLYADDFRIEND: {
        if ("layout/item_chat_apply_add_friend_0".equals(tag)) {
          return new ItemChatApplyAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_apply_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATAPPLYTOGROUP: {
        if ("layout/item_chat_apply_to_group_0".equals(tag)) {
          return new ItemChatApplyToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_apply_to_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENT: {
        if ("layout/item_chat_content_0".equals(tag)) {
          return new ItemChatContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPVOTE: {
        if ("layout/item_chat_group_vote_0".equals(tag)) {
          return new ItemChatGroupVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATJOINREDPOCKET: {
        if ("layout/item_chat_join_red_pocket_0".equals(tag)) {
          return new ItemChatJoinRedPocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_join_red_pocket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATJOINVOTE: {
        if ("layout/item_chat_join_vote_0".equals(tag)) {
          return new ItemChatJoinVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_join_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATKEY: {
        if ("layout/item_chat_key_0".equals(tag)) {
          return new ItemChatKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEADDRESS: {
        if ("layout/item_chat_mine_address_0".equals(tag)) {
          return new ItemChatMineAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEAUDIO: {
        if ("layout/item_chat_mine_audio_0".equals(tag)) {
          return new ItemChatMineAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINECARD: {
        if ("layout/item_chat_mine_card_0".equals(tag)) {
          return new ItemChatMineCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEGIF: {
        if ("layout/item_chat_mine_gif_0".equals(tag)) {
          return new ItemChatMineGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEIMG: {
        if ("layout/item_chat_mine_img_0".equals(tag)) {
          return new ItemChatMineImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINERECEIVETRANFER: {
        if ("layout/item_chat_mine_receive_tranfer_0".equals(tag)) {
          return new ItemChatMineReceiveTranferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_receive_tranfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINERECORD: {
        if ("layout/item_chat_mine_record_0".equals(tag)) {
          return new ItemChatMineRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEREDBAG: {
        if ("layout/item_chat_mine_red_bag_0".equals(tag)) {
          return new ItemChatMineRedBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_red_bag is invalid. Received: " + tag);
      }
      // Trace: R.layout.item_chat_mine_text maps to 83, and (83 - 1) / 50 = 1 sends it here. The
      // tag "layout/item_chat_mine_text_0" yields a new ItemChatMineTextBindingImpl. Any other tag
      // on that view throws, even the tag of a sibling layout such as item_chat_other_text.
      case  LAYOUT_ITEMCHATMINETEXT: {
        if ("layout/item_chat_mine_text_0".equals(tag)) {
          return new ItemChatMineTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINETHIRDSHARE: {
        if ("layout/item_chat_mine_third_share_0".equals(tag)) {
          return new ItemChatMineThirdShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_third_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINETRANSFER: {
        if ("layout/item_chat_mine_transfer_0".equals(tag)) {
          return new ItemChatMineTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEVIDEO: {
        if ("layout/item_chat_mine_video_0".equals(tag)) {
          return new ItemChatMineVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEVOTE: {
        if ("layout/item_chat_mine_vote_0".equals(tag)) {
          return new ItemChatMineVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATNORMAL: {
        if ("layout/item_chat_normal_0".equals(tag)) {
          return new ItemChatNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERADDRESS: {
        if ("layout/item_chat_other_address_0".equals(tag)) {
          return new ItemChatOtherAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERAUDIO: {
        if ("layout/item_chat_other_audio_0".equals(tag)) {
          return new ItemChatOtherAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERCARD: {
        if ("layout/item_chat_other_card_0".equals(tag)) {
          return new ItemChatOtherCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERGIF: {
        if ("layout/item_chat_other_gif_0".equals(tag)) {
          return new ItemChatOtherGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERIMG: {
        if ("layout/item_chat_other_img_0".equals(tag)) {
          return new ItemChatOtherImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERRECEIVETRANFER: {
        if ("layout/item_chat_other_receive_tranfer_0".equals(tag)) {
          return new ItemChatOtherReceiveTranferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_receive_tranfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERRECORD: {
        if ("layout/item_chat_other_record_0".equals(tag)) {
          return new ItemChatOtherRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERREDBAG: {
        if ("layout/item_chat_other_red_bag_0".equals(tag)) {
          return new ItemChatOtherRedBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_red_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTEXT: {
        if ("layout/item_chat_other_text_0".equals(tag)) {
          return new ItemChatOtherTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTHIRDSHARE: {
        if ("layout/item_chat_other_third_share_0".equals(tag)) {
          return new ItemChatOtherThirdShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_third_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTRANSFER: {
        if ("layout/item_chat_other_transfer_0".equals(tag)) {
          return new ItemChatOtherTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_transfer is invalid. Received: " + tag);
      }
      // Number 100, the last case of this band; its neighbour item_chat_other_vote is 101 and so
      // sits in internalGetViewDataBinding2, not here.
      case  LAYOUT_ITEMCHATOTHERVIDEO: {
        if ("layout/item_chat_other_video_0".equals(tag)) {
          return new ItemChatOtherVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_video is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only 51 to 100 here, and each of those has a
    // case; other numbers yield null.
    return null;
  }

  /**
   * Builds the binding for private numbers 101 to 123, the last band, with 23 cases. It follows
   * the same tag-check-then-construct pattern as the two helpers above. Numbers up to 150 would
   * still route here under getDataBinder's formula before a fourth band would be needed.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Numbers outside 101 to 123 match no case and fall through to the null return.
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2 routes it here, while item_chat_other_video at 100 stays in
      // the second helper.
      case  LAYOUT_ITEMCHATOTHERVOTE: {
        if ("layout/item_chat_other_vote_0".equals(tag)) {
          return new ItemChatOtherVoteBindingImpl(component, view);
        }
        // As in the other helpers, an unexpected tag on a recognised layout stops with an
        // unchecked exception, and no binding is created.
        throw new IllegalArgumentException("The tag for item_chat_other_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRECALL: {
        if ("layout/item_chat_recall_0".equals(tag)) {
          return new ItemChatRecallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSEARCH: {
        if ("layout/item_chat_search_0".equals(tag)) {
          return new ItemChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSYSTEM: {
        if ("layout/item_chat_system_0".equals(tag)) {
          return new ItemChatSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTIME: {
        if ("layout/item_chat_time_0".equals(tag)) {
          return new ItemChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECHAT: {
        if ("layout/item_choose_chat_0".equals(tag)) {
          return new ItemChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLOCTIONCHATIMG: {
        if ("layout/item_colloction_chat_img_0".equals(tag)) {
          return new ItemColloctionChatImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloction_chat_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLOCTIONCHATTEXT: {
        if ("layout/item_colloction_chat_text_0".equals(tag)) {
          return new ItemColloctionChatTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloction_chat_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINIMAGE: {
        if ("layout/item_complain_image_0".equals(tag)) {
          return new ItemComplainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJIGIF: {
        if ("layout/item_emoji_gif_0".equals(tag)) {
          return new ItemEmojiGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDAVATAR: {
        if ("layout/item_friend_avatar_0".equals(tag)) {
          return new ItemFriendAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATPAGE: {
        if ("layout/item_group_chat_page_0".equals(tag)) {
          return new ItemGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPQUIT: {
        if ("layout/item_group_quit_0".equals(tag)) {
          return new ItemGroupQuitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_quit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYCHAT: {
        if ("layout/item_query_chat_0".equals(tag)) {
          return new ItemQueryChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYCHATGROUP: {
        if ("layout/item_query_chat_group_0".equals(tag)) {
          return new ItemQueryChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_chat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYHEADER: {
        if ("layout/item_query_header_0".equals(tag)) {
          return new ItemQueryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET: {
        if ("layout/item_without_receive_redpocket_0".equals(tag)) {
          return new ItemWithoutReceiveRedpocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_without_receive_redpocket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATKEY: {
        if ("layout/layout_chat_key_0".equals(tag)) {
          return new LayoutChatKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_key is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMOIJS: {
        if ("layout/layout_emoijs_0".equals(tag)) {
          return new LayoutEmoijsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emoijs is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMOJISGIF: {
        if ("layout/layout_emojis_gif_0".equals(tag)) {
          return new LayoutEmojisGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emojis_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMENU: {
        if ("layout/layout_home_menu_0".equals(tag)) {
          return new LayoutHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEOTHER: {
        if ("layout/layout_message_other_0".equals(tag)) {
          return new LayoutMessageOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_other is invalid. Received: " + tag);
      }
      // Number 123, the highest private number and the last case. A layout appended after it would
      // take 124 and, still yielding band 2, would belong in this switch.
      case  LAYOUT_NIMITEMCHATRECORDTEXT: {
        if ("layout/nim_item_chat_record_text_0".equals(tag)) {
          return new NimItemChatRecordTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_chat_record_text is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, for the same reason as in the other helpers: every routed
    // number from 101 to 123 has a case here.
    return null;
  }

  /**
   * Resolves a layout resource id and an inflated root view into its binding. The order is lookup,
   * then tag check, then routing. An unknown layout id returns null before the view is touched, so
   * a view without a tag raises an exception only for layouts this mapper owns. For a known id the
   * result is either a new binding or an exception; null comes back only for ids absent from
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module, or any id never put in the static block, yields 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is SparseIntArray's "not found" answer and no layout is numbered 0, so this test
    // separates owned layouts from the rest.
    if(localizedLayoutId > 0) {
      // The tag is read once, and that same object is handed to the helper, so the null check
      // below and the helper's equals test see one value. For a known layout the view itself must
      // be non-null, since getTag is called on it.
      final Object tag = view.getTag();
      // A tag is required because each helper decides by comparing it with the layout's literal. A
      // null tag is rejected here with a plain RuntimeException, not the IllegalArgumentException
      // that a mismatched tag gets.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers in bands of 50: 1 gives 0, 50 gives 49 / 50 = 0, 51
      // gives 1, 100 gives 1, 101 gives 2, and 123 gives 2. Subtracting 1 first keeps 50 and 100
      // in the band with the numbers below them. Without it, 50 would go to the second helper,
      // which has no case for it, and would come back null.
      switch((localizedLayoutId-1)/50) {
        // Band 0: numbers 1 to 50, every one of which has a case in internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Band 1: numbers 51 to 100. localizedLayoutId is passed on unchanged, so the helper
        // matches the same constants the table stores.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Band 2 covers 101 to 150 by the formula, though only 101 to 123 are in use. There is no
        // case 3, so a number of 151 or more would fall past this switch to the null return.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids this module does not own; null tells the caller that this mapper has
    // no binding for the id.
    return null;
  }

  /**
   * Overload for a layout whose root is several views rather than one. It checks that the array is
   * non-empty and that the first view of a known layout carries a tag, then returns null on every
   * path that does not throw: none of this module's layouts is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not registered, and the
    // method returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      // Same exception type and message as in the single-view overload, so an untagged first view
      // of a registered layout fails here, even though the method would otherwise return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout id is known or not.
    return null;
  }

  /**
   * Reverses the tag scheme: it takes a root tag such as "layout/activity_chat_0" and returns the
   * R.layout id of activity_chat, which can then be passed to getDataBinder. It returns 0 when the
   * tag is null or is not one of this module's 123 tags, the same not-found value the
   * SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means InnerLayoutIdLookup is not touched, so a null tag neither reaches the
    // map nor causes that nested class to initialize.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys initializes InnerLayoutIdLookup on first use, which fills its map with all 123
    // tags. The lookup is an exact, case-sensitive string match, so "layout/activity_chat_1" or a
    // bare "activity_chat" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since auto-unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name by reading InnerBrLookup; the ids it knows are
   * 0 and the values of the thirteen BR fields listed there.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry. Any id not in the table therefore
    // yields null rather than an exception, and callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For a known id this is the variable's name, with id 0 giving "_all". The table is built on
    // the first call, when InnerBrLookup is initialized, not when this mapper class loads.
    return tmpVal;
  }

  /**
   * Returns a new list of four newly constructed mappers on each call, so two calls yield distinct
   * instances. Nothing in this class keeps the list or calls into these mappers; getDataBinder,
   * getLayoutId and convertBrIdToString answer only from this module's own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of adds below, so the list does not grow, and the returned
    // order is the order in which the adds run.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mapper from the androidx base adapters library comes first; each entry is created with
    // its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    // The fourth and last add, which fills the capacity given above.
    result.add(new com.longrou.jcamera.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built only when convertBrIdToString first reads sKeys, because a nested static class is
   * initialized on first use of its static field, not when the outer class loads. getDataBinder
   * and getLayoutId never trigger it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the 14 entries put below, so the arrays do not grow while
     * the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all". The other names follow in alphabetical order, each under its BR id. This
      // table only turns an id back into its name, so the number for a name here must equal the
      // number used for that name wherever the id came from.
      sKeys.put(0, "_all");
      // The BR ids are read from the generated BR class during this block. Because SparseArray.put
      // replaces an existing key, two names sharing one id would leave only the later name.
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.atScrollListener, "atScrollListener");
      sKeys.put(BR.avatarListener, "avatarListener");
      sKeys.put(BR.chatKeyListener, "chatKeyListener");
      sKeys.put(BR.contactsViewModel, "contactsViewModel");
      sKeys.put(BR.emojiListener, "emojiListener");
      sKeys.put(BR.friend, "friend");
      sKeys.put(BR.info, "info");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.messageViewModel, "messageViewModel");
      sKeys.put(BR.urlListener, "urlListener");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }

  /**
   * The inverse of the tag comparisons in the three helpers: it maps each root tag to its R.layout
   * id. Like InnerBrLookup, it is initialized only on first access, here from getLayoutId after
   * that method's null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap because the keys are strings. Each of the 123 tags appears once; a repeated key
     * would keep only the last layout id put under it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // Each key must be identical to the literal its case compares against, so that
      // getLayoutId(tag) followed by getDataBinder with the same view finds the same layout.
      // Example: "layout/activity_add_friends_0" maps to R.layout.activity_add_friends. The
      // SparseIntArray turns that id into 1, which is the first case of
      // internalGetViewDataBinding0, where the same string passes the equals test.
      sKeys.put("layout/activity_add_friends_0", com.pelvilin.module_im.R.layout.activity_add_friends);
      sKeys.put("layout/activity_add_group_apply_0", com.pelvilin.module_im.R.layout.activity_add_group_apply);
      sKeys.put("layout/activity_add_group_check_0", com.pelvilin.module_im.R.layout.activity_add_group_check);
      sKeys.put("layout/activity_album_details_0", com.pelvilin.module_im.R.layout.activity_album_details);
      sKeys.put("layout/activity_album_space_0", com.pelvilin.module_im.R.layout.activity_album_space);
      sKeys.put("layout/activity_amap_detail_0", com.pelvilin.module_im.R.layout.activity_amap_detail);
      sKeys.put("layout/activity_brower_list_0", com.pelvilin.module_im.R.layout.activity_brower_list);
      sKeys.put("layout/activity_browser_web_0", com.pelvilin.module_im.R.layout.activity_browser_web);
      sKeys.put("layout/activity_chat_0", com.pelvilin.module_im.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_group_manager_0", com.pelvilin.module_im.R.layout.activity_chat_group_manager);
      sKeys.put("layout/activity_chat_p2g_details_0", com.pelvilin.module_im.R.layout.activity_chat_p2g_details);
      sKeys.put("layout/activity_chat_p2p_details_0", com.pelvilin.module_im.R.layout.activity_chat_p2p_details);
      sKeys.put("layout/activity_chat_record_detail_0", com.pelvilin.module_im.R.layout.activity_chat_record_detail);
      sKeys.put("layout/activity_choose_chat_0", com.pelvilin.module_im.R.layout.activity_choose_chat);
      sKeys.put("layout/activity_choose_friends_list_0", com.pelvilin.module_im.R.layout.activity_choose_friends_list);
      sKeys.put("layout/activity_colloction_chat_0", com.pelvilin.module_im.R.layout.activity_colloction_chat);
      sKeys.put("layout/activity_complain_0", com.pelvilin.module_im.R.layout.activity_complain);
      sKeys.put("layout/activity_complain_list_0", com.pelvilin.module_im.R.layout.activity_complain_list);
      sKeys.put("layout/activity_complain_notice_0", com.pelvilin.module_im.R.layout.activity_complain_notice);
      sKeys.put("layout/activity_forbid_member_receive_pocket_0", com.pelvilin.module_im.R.layout.activity_forbid_member_receive_pocket);
      sKeys.put("layout/activity_friend_check_0", com.pelvilin.module_im.R.layout.activity_friend_check);
      sKeys.put("layout/activity_friend_info_0", com.pelvilin.module_im.R.layout.activity_friend_info);
      sKeys.put("layout/activity_group_chat_page_0", com.pelvilin.module_im.R.layout.activity_group_chat_page);
      sKeys.put("layout/activity_group_member_list_0", com.pelvilin.module_im.R.layout.activity_group_member_list);
      sKeys.put("layout/activity_group_pic_0", com.pelvilin.module_im.R.layout.activity_group_pic);
      sKeys.put("layout/activity_group_qr_code_0", com.pelvilin.module_im.R.layout.activity_group_qr_code);
      sKeys.put("layout/activity_map_location_0", com.pelvilin.module_im.R.layout.activity_map_location);
      sKeys.put("layout/activity_mobile_contacts_list_0", com.pelvilin.module_im.R.layout.activity_mobile_contacts_list);
      sKeys.put("layout/activity_modify_name_0", com.pelvilin.module_im.R.layout.activity_modify_name);
      sKeys.put("layout/activity_new_friend_list_0", com.pelvilin.module_im.R.layout.activity_new_friend_list);
      sKeys.put("layout/activity_no_active_group_member_0", com.pelvilin.module_im.R.layout.activity_no_active_group_member);
      sKeys.put("layout/activity_permission_explain_0", com.pelvilin.module_im.R.layout.activity_permission_explain);
      sKeys.put("layout/activity_person_album_0", com.pelvilin.module_im.R.layout.activity_person_album);
      sKeys.put("layout/activity_qr_code_0", com.pelvilin.module_im.R.layout.activity_qr_code);
      sKeys.put("layout/activity_query_chat_history_0", com.pelvilin.module_im.R.layout.activity_query_chat_history);
      sKeys.put("layout/activity_query_chat_history_by_member_0", com.pelvilin.module_im.R.layout.activity_query_chat_history_by_member);
      sKeys.put("layout/activity_query_composite_0", com.pelvilin.module_im.R.layout.activity_query_composite);
      sKeys.put("layout/activity_query_imgvideo_0", com.pelvilin.module_im.R.layout.activity_query_imgvideo);
      sKeys.put("layout/activity_query_of_date_0", com.pelvilin.module_im.R.layout.activity_query_of_date);
      sKeys.put("layout/activity_quick_group_member_0", com.pelvilin.module_im.R.layout.activity_quick_group_member);
      sKeys.put("layout/activity_redpocket_details_0", com.pelvilin.module_im.R.layout.activity_redpocket_details);
      sKeys.put("layout/activity_search_location_0", com.pelvilin.module_im.R.layout.activity_search_location);
      sKeys.put("layout/activity_see_friend_album_0", com.pelvilin.module_im.R.layout.activity_see_friend_album);
      sKeys.put("layout/activity_send_redpocket_group_0", com.pelvilin.module_im.R.layout.activity_send_redpocket_group);
      sKeys.put("layout/activity_send_redpocket_p2p_0", com.pelvilin.module_im.R.layout.activity_send_redpocket_p2p);
      sKeys.put("layout/activity_send_transfer_0", com.pelvilin.module_im.R.layout.activity_send_transfer);
      sKeys.put("layout/activity_setting_amount_0", com.pelvilin.module_im.R.layout.activity_setting_amount);
      sKeys.put("layout/activity_setting_group_manager_0", com.pelvilin.module_im.R.layout.activity_setting_group_manager);
      sKeys.put("layout/activity_setting_remark_0", com.pelvilin.module_im.R.layout.activity_setting_remark);
      sKeys.put("layout/activity_without_receive_redpocket_0", com.pelvilin.module_im.R.layout.activity_without_receive_redpocket);
      // Order carries no meaning in this table, since HashMap lookups do not depend on insertion
      // order; the helper a layout uses is decided only by its private number.
      sKeys.put("layout/dialog_bottom_delete_contacts_0", com.pelvilin.module_im.R.layout.dialog_bottom_delete_contacts);
      sKeys.put("layout/dialog_card_send_0", com.pelvilin.module_im.R.layout.dialog_card_send);
      sKeys.put("layout/dialog_redpocket_open_0", com.pelvilin.module_im.R.layout.dialog_redpocket_open);
      sKeys.put("layout/dialog_select_clear_timer_0", com.pelvilin.module_im.R.layout.dialog_select_clear_timer);
      sKeys.put("layout/dialog_voice_tips_0", com.pelvilin.module_im.R.layout.dialog_voice_tips);
      sKeys.put("layout/footer_group_chat_page_0", com.pelvilin.module_im.R.layout.footer_group_chat_page);
      sKeys.put("layout/fragment_contacts_0", com.pelvilin.module_im.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_friends_list_0", com.pelvilin.module_im.R.layout.fragment_friends_list);
      sKeys.put("layout/fragment_group_chat_page_0", com.pelvilin.module_im.R.layout.fragment_group_chat_page);
      sKeys.put("layout/fragment_message_0", com.pelvilin.module_im.R.layout.fragment_message);
      sKeys.put("layout/fragment_send_redpocket_group_0", com.pelvilin.module_im.R.layout.fragment_send_redpocket_group);
      sKeys.put("layout/header_chat_page_0", com.pelvilin.module_im.R.layout.header_chat_page);
      sKeys.put("layout/header_choose_chat_0", com.pelvilin.module_im.R.layout.header_choose_chat);
      sKeys.put("layout/header_contact_item_0", com.pelvilin.module_im.R.layout.header_contact_item);
      sKeys.put("layout/header_query_composite_0", com.pelvilin.module_im.R.layout.header_query_composite);
      sKeys.put("layout/header_query_composite_title_0", com.pelvilin.module_im.R.layout.header_query_composite_title);
      // Round trip: "layout/item_chat_0" returns R.layout.item_chat here. That id looks up to 67
      // in INTERNAL_LAYOUT_ID_LOOKUP, and band (67 - 1) / 50 = 1 leads to the case that accepts
      // exactly this tag.
      sKeys.put("layout/item_chat_0", com.pelvilin.module_im.R.layout.item_chat);
      sKeys.put("layout/item_chat_apply_add_friend_0", com.pelvilin.module_im.R.layout.item_chat_apply_add_friend);
      sKeys.put("layout/item_chat_apply_to_group_0", com.pelvilin.module_im.R.layout.item_chat_apply_to_group);
      sKeys.put("layout/item_chat_content_0", com.pelvilin.module_im.R.layout.item_chat_content);
      sKeys.put("layout/item_chat_group_vote_0", com.pelvilin.module_im.R.layout.item_chat_group_vote);
      sKeys.put("layout/item_chat_join_red_pocket_0", com.pelvilin.module_im.R.layout.item_chat_join_red_pocket);
      sKeys.put("layout/item_chat_join_vote_0", com.pelvilin.module_im.R.layout.item_chat_join_vote);
      sKeys.put("layout/item_chat_key_0", com.pelvilin.module_im.R.layout.item_chat_key);
      sKeys.put("layout/item_chat_mine_address_0", com.pelvilin.module_im.R.layout.item_chat_mine_address);
      sKeys.put("layout/item_chat_mine_audio_0", com.pelvilin.module_im.R.layout.item_chat_mine_audio);
      sKeys.put("layout/item_chat_mine_card_0", com.pelvilin.module_im.R.layout.item_chat_mine_card);
      sKeys.put("layout/item_chat_mine_gif_0", com.pelvilin.module_im.R.layout.item_chat_mine_gif);
      sKeys.put("layout/item_chat_mine_img_0", com.pelvilin.module_im.R.layout.item_chat_mine_img);
      sKeys.put("layout/item_chat_mine_receive_tranfer_0", com.pelvilin.module_im.R.layout.item_chat_mine_receive_tranfer);
      sKeys.put("layout/item_chat_mine_record_0", com.pelvilin.module_im.R.layout.item_chat_mine_record);
      sKeys.put("layout/item_chat_mine_red_bag_0", com.pelvilin.module_im.R.layout.item_chat_mine_red_bag);
      sKeys.put("layout/item_chat_mine_text_0", com.pelvilin.module_im.R.layout.item_chat_mine_text);
      sKeys.put("layout/item_chat_mine_third_share_0", com.pelvilin.module_im.R.layout.item_chat_mine_third_share);
      sKeys.put("layout/item_chat_mine_transfer_0", com.pelvilin.module_im.R.layout.item_chat_mine_transfer);
      sKeys.put("layout/item_chat_mine_video_0", com.pelvilin.module_im.R.layout.item_chat_mine_video);
      sKeys.put("layout/item_chat_mine_vote_0", com.pelvilin.module_im.R.layout.item_chat_mine_vote);
      sKeys.put("layout/item_chat_normal_0", com.pelvilin.module_im.R.layout.item_chat_normal);
      sKeys.put("layout/item_chat_other_address_0", com.pelvilin.module_im.R.layout.item_chat_other_address);
      sKeys.put("layout/item_chat_other_audio_0", com.pelvilin.module_im.R.layout.item_chat_other_audio);
      sKeys.put("layout/item_chat_other_card_0", com.pelvilin.module_im.R.layout.item_chat_other_card);
      sKeys.put("layout/item_chat_other_gif_0", com.pelvilin.module_im.R.layout.item_chat_other_gif);
      sKeys.put("layout/item_chat_other_img_0", com.pelvilin.module_im.R.layout.item_chat_other_img);
      sKeys.put("layout/item_chat_other_receive_tranfer_0", com.pelvilin.module_im.R.layout.item_chat_other_receive_tranfer);
      sKeys.put("layout/item_chat_other_record_0", com.pelvilin.module_im.R.layout.item_chat_other_record);
      sKeys.put("layout/item_chat_other_red_bag_0", com.pelvilin.module_im.R.layout.item_chat_other_red_bag);
      sKeys.put("layout/item_chat_other_text_0", com.pelvilin.module_im.R.layout.item_chat_other_text);
      sKeys.put("layout/item_chat_other_third_share_0", com.pelvilin.module_im.R.layout.item_chat_other_third_share);
      sKeys.put("layout/item_chat_other_transfer_0", com.pelvilin.module_im.R.layout.item_chat_other_transfer);
      sKeys.put("layout/item_chat_other_video_0", com.pelvilin.module_im.R.layout.item_chat_other_video);
      sKeys.put("layout/item_chat_other_vote_0", com.pelvilin.module_im.R.layout.item_chat_other_vote);
      sKeys.put("layout/item_chat_recall_0", com.pelvilin.module_im.R.layout.item_chat_recall);
      sKeys.put("layout/item_chat_search_0", com.pelvilin.module_im.R.layout.item_chat_search);
      sKeys.put("layout/item_chat_system_0", com.pelvilin.module_im.R.layout.item_chat_system);
      sKeys.put("layout/item_chat_time_0", com.pelvilin.module_im.R.layout.item_chat_time);
      sKeys.put("layout/item_choose_chat_0", com.pelvilin.module_im.R.layout.item_choose_chat);
      sKeys.put("layout/item_colloction_chat_img_0", com.pelvilin.module_im.R.layout.item_colloction_chat_img);
      sKeys.put("layout/item_colloction_chat_text_0", com.pelvilin.module_im.R.layout.item_colloction_chat_text);
      sKeys.put("layout/item_complain_image_0", com.pelvilin.module_im.R.layout.item_complain_image);
      sKeys.put("layout/item_emoji_gif_0", com.pelvilin.module_im.R.layout.item_emoji_gif);
      sKeys.put("layout/item_friend_avatar_0", com.pelvilin.module_im.R.layout.item_friend_avatar);
      sKeys.put("layout/item_group_chat_page_0", com.pelvilin.module_im.R.layout.item_group_chat_page);
      sKeys.put("layout/item_group_quit_0", com.pelvilin.module_im.R.layout.item_group_quit);
      sKeys.put("layout/item_query_chat_0", com.pelvilin.module_im.R.layout.item_query_chat);
      sKeys.put("layout/item_query_chat_group_0", com.pelvilin.module_im.R.layout.item_query_chat_group);
      sKeys.put("layout/item_query_header_0", com.pelvilin.module_im.R.layout.item_query_header);
      sKeys.put("layout/item_without_receive_redpocket_0", com.pelvilin.module_im.R.layout.item_without_receive_redpocket);
      sKeys.put("layout/layout_chat_key_0", com.pelvilin.module_im.R.layout.layout_chat_key);
      sKeys.put("layout/layout_emoijs_0", com.pelvilin.module_im.R.layout.layout_emoijs);
      sKeys.put("layout/layout_emojis_gif_0", com.pelvilin.module_im.R.layout.layout_emojis_gif);
      sKeys.put("layout/layout_home_menu_0", com.pelvilin.module_im.R.layout.layout_home_menu);
      sKeys.put("layout/layout_message_other_0", com.pelvilin.module_im.R.layout.layout_message_other);
      // The last of the 123 entries. Its layout id maps to 123 in INTERNAL_LAYOUT_ID_LOOKUP, the
      // final case of internalGetViewDataBinding2.
      sKeys.put("layout/nim_item_chat_record_text_0", com.pelvilin.module_im.R.layout.nim_item_chat_record_text);
    }
  }
}
