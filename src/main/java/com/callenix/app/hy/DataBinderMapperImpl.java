/*
 * Maps this module's layout resource ids to their binding classes, so that the Android data
 * binding runtime can turn an inflated root view into the matching ViewDataBinding. A layout id is
 * first turned into a dense local number from 1 to 132 through INTERNAL_LAYOUT_ID_LOOKUP. That
 * number picks one of three dispatch methods by blocks of 50, and each of those methods checks the
 * root view's tag string before it constructs the binding. getLayoutId runs the other way, from a
 * tag string back to a layout id, and convertBrIdToString names a BR property id; each of them
 * reads its own nested table, which is built the first time that table is read. All tables are
 * filled in static initializers and only read afterwards, so the local numbers, the three tables
 * and the switch cases must be kept in step whenever a layout is added or removed.
 */
package com.callenix.app.hy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.databinding.ActivityBindIdBindingImpl;
import com.callenix.app.hy.databinding.ActivityBindPhoneBindingImpl;
import com.callenix.app.hy.databinding.ActivityCloudGameDemoBindingImpl;
import com.callenix.app.hy.databinding.ActivityCommentDetailsBindingImpl;
import com.callenix.app.hy.databinding.ActivityContactCustomerBindingImpl;
import com.callenix.app.hy.databinding.ActivityDynamicDetailsBindingImpl;
import com.callenix.app.hy.databinding.ActivityEditProfileBindingImpl;
import com.callenix.app.hy.databinding.ActivityEditProfileNicknameBindingImpl;
import com.callenix.app.hy.databinding.ActivityEditProfileSignatureBindingImpl;
import com.callenix.app.hy.databinding.ActivityHyBeanDetailBindingImpl;
import com.callenix.app.hy.databinding.ActivityMessageConcernBindingImpl;
import com.callenix.app.hy.databinding.ActivityMessageNoticeDetailBindingImpl;
import com.callenix.app.hy.databinding.ActivityModifyLoginPasswordBindingImpl;
import com.callenix.app.hy.databinding.ActivityModifyPayPasswordBindingImpl;
import com.callenix.app.hy.databinding.ActivityMyFollowAndFansBindingImpl;
import com.callenix.app.hy.databinding.ActivityMyOrderBindingImpl;
import com.callenix.app.hy.databinding.ActivityMyRedPacketBindingImpl;
import com.callenix.app.hy.databinding.ActivityMyTopicBindingImpl;
import com.callenix.app.hy.databinding.ActivityNoticeSystemBindingImpl;
import com.callenix.app.hy.databinding.ActivityPwPayBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentAccountDetailsBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentAccountListBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentComplainBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentIndexBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentOrderConfirmBindingImpl;
import com.callenix.app.hy.databinding.ActivityRentSuccessfullyOrderedBindingImpl;
import com.callenix.app.hy.databinding.ActivityResetLoginPasswordBindingImpl;
import com.callenix.app.hy.databinding.ActivityResetPayPasswordBindingImpl;
import com.callenix.app.hy.databinding.ActivitySearchResultBindingImpl;
import com.callenix.app.hy.databinding.ActivitySelectTopicBindingImpl;
import com.callenix.app.hy.databinding.ActivitySelectVideoImageBindingImpl;
import com.callenix.app.hy.databinding.ActivitySetPayPasswordBindingImpl;
import com.callenix.app.hy.databinding.ActivitySimpleTrimImageBindingImpl;
import com.callenix.app.hy.databinding.ActivitySplashBindingImpl;
import com.callenix.app.hy.databinding.ActivityTeamDataBindingImpl;
import com.callenix.app.hy.databinding.ActivityTeamDataGameBindBindingImpl;
import com.callenix.app.hy.databinding.ActivityTopicAreaBindingImpl;
import com.callenix.app.hy.databinding.ActivityUserDataBindingImpl;
import com.callenix.app.hy.databinding.ActivityUserDataReportBindingImpl;
import com.callenix.app.hy.databinding.ActivityWalletBalanceBindingImpl;
import com.callenix.app.hy.databinding.ActivityWalletBindingImpl;
import com.callenix.app.hy.databinding.ActivityWalletDiamondGiftBindingImpl;
import com.callenix.app.hy.databinding.ActivityWalletDiamondTopUpBindingImpl;
import com.callenix.app.hy.databinding.ActivityWalletTopUpBindingImpl;
import com.callenix.app.hy.databinding.FragmentCloudGameHomeBindingImpl;
import com.callenix.app.hy.databinding.FragmentHomeMatchBindingImpl;
import com.callenix.app.hy.databinding.FragmentHyBeanDetailListBindingImpl;
import com.callenix.app.hy.databinding.FragmentHyExperienceBindingImpl;
import com.callenix.app.hy.databinding.FragmentHyHomeBindingImpl;
import com.callenix.app.hy.databinding.FragmentLoginInviteCodeBindingImpl;
import com.callenix.app.hy.databinding.FragmentMyRedPacketListBindingImpl;
import com.callenix.app.hy.databinding.FragmentMyTopicListBindingImpl;
import com.callenix.app.hy.databinding.FragmentRentHomeBindingImpl;
import com.callenix.app.hy.databinding.FragmentTeamDataGameBindingImpl;
import com.callenix.app.hy.databinding.FragmentTeamDataPicVideoBindingImpl;
import com.callenix.app.hy.databinding.FragmentTopicAreaDynamicBindingImpl;
import com.callenix.app.hy.databinding.FragmentTopicAreaMatchBindingImpl;
import com.callenix.app.hy.databinding.FragmentUserDataDynamicBindingImpl;
import com.callenix.app.hy.databinding.FragmentUserDataGameBindingImpl;
import com.callenix.app.hy.databinding.FragmentUserDataPhotoBindingImpl;
import com.callenix.app.hy.databinding.LayoutAgreementDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemBannerBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemGridBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemListBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemTitleBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameTabViewBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameTagItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutCustomTabItem2BindingImpl;
import com.callenix.app.hy.databinding.LayoutCustomTabItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutDetailsVideoPlayerBindingImpl;
import com.callenix.app.hy.databinding.LayoutDiamondGiftExchangeDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutDiamondGiftItemContentBindingImpl;
import com.callenix.app.hy.databinding.LayoutDiamondGiftItemTitleBindingImpl;
import com.callenix.app.hy.databinding.LayoutDiamondTopUpAmountItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutDownloadForGiftDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutDynamicCommentItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutDynamicCommentTitleBindingImpl;
import com.callenix.app.hy.databinding.LayoutFateValueDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupBindingImpl;
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupGroupBindingImpl;
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutFilterListPopupBindingImpl;
import com.callenix.app.hy.databinding.LayoutFilterListPopupItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutFrozenFundExplainDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutGalleryFolderItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutGalleryItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeMatchLvContentTitleBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeMatchLvHeaderBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeMatchLvItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeRecommendMultiMediaItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutHyBeanDetailListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutImageVideoProfileItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMatchCalendarDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutMatchCalendarDialogItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMessageChatListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMessageConcernListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMessageNoticeListConcernBindingImpl;
import com.callenix.app.hy.databinding.LayoutMessageNoticeListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMineServiceItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutMyTopicReplyItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutNoticeSystemListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRedPacketListItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentAccountDetailsContentBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentAccountInfoItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentAccountItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentBalanceInsufficientDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentComplainTagItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentHomeItemBannerBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentHomeItemContentBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentHomeItemTitleBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentIndexHeaderBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentIndexHeaderItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentIndexItemContentBindingImpl;
import com.callenix.app.hy.databinding.LayoutRentIndexItemIndexBindingImpl;
import com.callenix.app.hy.databinding.LayoutSearchResultDynamicItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutSearchResultTopicItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutSexSelectDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutTeamDataGameItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTeamDataPicContentItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTeamDataPicExampleDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutTeamDataPicUploadItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTeamProfileItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTopUpAmountItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTopicFloatHeaderBindingImpl;
import com.callenix.app.hy.databinding.LayoutTopicItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutTopicLvHeaderBindingImpl;
import com.callenix.app.hy.databinding.LayoutUserDataHeaderBindingImpl;
import com.callenix.app.hy.databinding.LayoutUserDataReportReasonItemBindingImpl;
import com.callenix.app.hy.databinding.LayoutVersionUpdateDialogBindingImpl;
import com.callenix.app.hy.databinding.LayoutCloudGameVideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: the three lookup tables are static, and each method reads only its
 * arguments and those tables. Separate instances therefore answer every call the same way, and new
 * ones can be created freely, as collectDependencies does for the mappers it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers begin at 1 rather than 0 because SparseIntArray.get answers 0 for an absent
     * key, and getDataBinder reads 0 as an unknown layout. Giving 0 to a real layout would make
     * that layout impossible to bind.
     */
    private static final int LAYOUT_ACTIVITYBINDID = 1;

    /**
     * Numbers climb by one with no gaps, and a number's value alone decides its dispatch block:
     * (number - 1) / 50 selects the method. A case must therefore sit in the
     * internalGetViewDataBinding method for its number's block, whatever its name says.
     */
    private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

    /**
     * 3 gives (3 - 1) / 50 = 0 under integer division, so like every number up to 50 it is
     * dispatched by internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYCLOUDGAMEDEMO = 3;

    /**
     * Every constant here is used twice: as a value put into INTERNAL_LAYOUT_ID_LOOKUP and as one
     * case label. Both refer to it by name, so a new value stays matched in both places.
     */
    private static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 4;

    private static final int LAYOUT_ACTIVITYCONTACTCUSTOMER = 5;

    /**
     * 6 is in block 0. If a new value moved a constant into another block of 50, its case would
     * also have to move to that block's method, or the dispatch would return null for it.
     */
    private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 6;

    /**
     * 7 and its two neighbours 8 and 9 are three separate layouts with three separate tags.
     * Sharing a name prefix gives them no shared dispatch.
     */
    private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

    /**
     * The order of numbers follows the alphabetical order of layout names for 1 to 131. The order
     * is only a convention, since every lookup goes by key and switch label, never by position.
     */
    private static final int LAYOUT_ACTIVITYEDITPROFILENICKNAME = 8;

    private static final int LAYOUT_ACTIVITYEDITPROFILESIGNATURE = 9;

    /**
     * Worked block choice: 10 gives (10 - 1) / 50 = 0, so this layout's case is found in
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYHYBEANDETAIL = 10;

    private static final int LAYOUT_ACTIVITYMESSAGECONCERN = 11;

    private static final int LAYOUT_ACTIVITYMESSAGENOTICEDETAIL = 12;

    private static final int LAYOUT_ACTIVITYMODIFYLOGINPASSWORD = 13;

    /**
     * 14 and 13 are both in block 0. Each has its own tag literal, so a view tagged for one
     * password layout cannot build the other's binding.
     */
    private static final int LAYOUT_ACTIVITYMODIFYPAYPASSWORD = 14;

    private static final int LAYOUT_ACTIVITYMYFOLLOWANDFANS = 15;

    private static final int LAYOUT_ACTIVITYMYORDER = 16;

    /**
     * 17 gives (17 - 1) / 50 = 0. A fragment layout with a similar name, numbered 51, ends up in
     * block 1 instead, because the block comes from the number, not the name.
     */
    private static final int LAYOUT_ACTIVITYMYREDPACKET = 17;

    private static final int LAYOUT_ACTIVITYMYTOPIC = 18;

    private static final int LAYOUT_ACTIVITYNOTICESYSTEM = 19;

    /**
     * 20 is in block 0. Because the table entry and the case label both name this constant,
     * changing its value within 1 to 50 needs no other edit.
     */
    private static final int LAYOUT_ACTIVITYPWPAY = 20;

    private static final int LAYOUT_ACTIVITYRENTACCOUNTDETAILS = 21;

    private static final int LAYOUT_ACTIVITYRENTACCOUNTLIST = 22;

    private static final int LAYOUT_ACTIVITYRENTCOMPLAIN = 23;

    /**
     * 24 gives (24 - 1) / 50 = 0, the same block as the other rent activity layouts, 21 to 26.
     */
    private static final int LAYOUT_ACTIVITYRENTINDEX = 24;

    private static final int LAYOUT_ACTIVITYRENTORDERCONFIRM = 25;

    private static final int LAYOUT_ACTIVITYRENTSUCCESSFULLYORDERED = 26;

    private static final int LAYOUT_ACTIVITYRESETLOGINPASSWORD = 27;

    private static final int LAYOUT_ACTIVITYRESETPAYPASSWORD = 28;

    /**
     * 29 gives (29 - 1) / 50 = 0. Its case builds ActivitySearchResultBindingImpl only for the
     * exact search result tag string.
     */
    private static final int LAYOUT_ACTIVITYSEARCHRESULT = 29;

    private static final int LAYOUT_ACTIVITYSELECTTOPIC = 30;

    private static final int LAYOUT_ACTIVITYSELECTVIDEOIMAGE = 31;

    private static final int LAYOUT_ACTIVITYSETPAYPASSWORD = 32;

    private static final int LAYOUT_ACTIVITYSIMPLETRIMIMAGE = 33;

    /**
     * Trace for this layout: R.layout.activity_splash maps to 34, and (34 - 1) / 50 = 0 routes it
     * to internalGetViewDataBinding0. That method builds ActivitySplashBindingImpl only when the
     * root tag equals the splash tag string.
     */
    private static final int LAYOUT_ACTIVITYSPLASH = 34;

    private static final int LAYOUT_ACTIVITYTEAMDATA = 35;

    private static final int LAYOUT_ACTIVITYTEAMDATAGAMEBIND = 36;

    private static final int LAYOUT_ACTIVITYTOPICAREA = 37;

    /**
     * 38 gives (38 - 1) / 50 = 0. The report layout at 39 sits next to it but is matched by a tag
     * of its own.
     */
    private static final int LAYOUT_ACTIVITYUSERDATA = 38;

    private static final int LAYOUT_ACTIVITYUSERDATAREPORT = 39;

    /**
     * 40 is in block 0. The four wallet layouts that follow, 41 to 44, stay in the same block.
     */
    private static final int LAYOUT_ACTIVITYWALLET = 40;

    private static final int LAYOUT_ACTIVITYWALLETBALANCE = 41;

    private static final int LAYOUT_ACTIVITYWALLETDIAMONDGIFT = 42;

    private static final int LAYOUT_ACTIVITYWALLETDIAMONDTOPUP = 43;

    /**
     * Numbers 1 through 44 cover every activity layout, so all of them are bound by
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYWALLETTOPUP = 44;

    /**
     * Fragment layouts take 45 through 60, which straddles the first block edge. 45 to 50 are
     * dispatched by internalGetViewDataBinding0 and 51 to 60 by internalGetViewDataBinding1, so
     * one kind of layout is split across two methods.
     */
    private static final int LAYOUT_FRAGMENTCLOUDGAMEHOME = 45;

    private static final int LAYOUT_FRAGMENTHOMEMATCH = 46;

    /**
     * 47 gives (47 - 1) / 50 = 0. It is one of the six fragment layouts bound in block 0.
     */
    private static final int LAYOUT_FRAGMENTHYBEANDETAILLIST = 47;

    private static final int LAYOUT_FRAGMENTHYEXPERIENCE = 48;

    private static final int LAYOUT_FRAGMENTHYHOME = 49;

    /**
     * 50 is the last number of block 0, since (50 - 1) / 50 = 0. Its case is the final one in
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_FRAGMENTLOGININVITECODE = 50;

    /**
     * 51 opens block 1, as (51 - 1) / 50 = 1. That is why this fragment's case heads
     * internalGetViewDataBinding1 instead of following the other fragments in block 0.
     */
    private static final int LAYOUT_FRAGMENTMYREDPACKETLIST = 51;

    private static final int LAYOUT_FRAGMENTMYTOPICLIST = 52;

    private static final int LAYOUT_FRAGMENTRENTHOME = 53;

    private static final int LAYOUT_FRAGMENTTEAMDATAGAME = 54;

    private static final int LAYOUT_FRAGMENTTEAMDATAPICVIDEO = 55;

    /**
     * 56 gives (56 - 1) / 50 = 1, placing both topic area fragments, 56 and 57, in block 1.
     */
    private static final int LAYOUT_FRAGMENTTOPICAREADYNAMIC = 56;

    private static final int LAYOUT_FRAGMENTTOPICAREAMATCH = 57;

    private static final int LAYOUT_FRAGMENTUSERDATADYNAMIC = 58;

    private static final int LAYOUT_FRAGMENTUSERDATAGAME = 59;

    private static final int LAYOUT_FRAGMENTUSERDATAPHOTO = 60;

    /**
     * From 61 on, the numbers belong to item, dialog and popup layouts, continuing the same
     * alphabetical run by layout name through 131.
     */
    private static final int LAYOUT_LAYOUTAGREEMENTDIALOG = 61;

    private static final int LAYOUT_LAYOUTCLOUDGAMEHOMEITEMBANNER = 62;

    private static final int LAYOUT_LAYOUTCLOUDGAMEHOMEITEMGRID = 63;

    private static final int LAYOUT_LAYOUTCLOUDGAMEHOMEITEMLIST = 64;

    private static final int LAYOUT_LAYOUTCLOUDGAMEHOMEITEMTITLE = 65;

    /**
     * This number, 68 and 69 are the only ones with a case in the View[] overload of
     * getDataBinder, because their binding classes are built from an array of root views. The
     * single-view path wraps its view in a one-element array for them.
     */
    private static final int LAYOUT_LAYOUTCLOUDGAMETABVIEW = 66;

    private static final int LAYOUT_LAYOUTCLOUDGAMETAGITEM = 67;

    /**
     * Numbered before LAYOUT_LAYOUTCUSTOMTABITEM2 because layout_custom_tab_item sorts before
     * layout_custom_tab_item2. The import list orders the two classes the other way, which has no
     * effect on dispatch.
     */
    private static final int LAYOUT_LAYOUTCUSTOMTABITEM = 68;

    private static final int LAYOUT_LAYOUTCUSTOMTABITEM2 = 69;

    private static final int LAYOUT_LAYOUTDETAILSVIDEOPLAYER = 70;

    /**
     * 71 gives (71 - 1) / 50 = 1. The diamond gift layouts 71 to 74 are all bound in
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_LAYOUTDIAMONDGIFTEXCHANGEDIALOG = 71;

    private static final int LAYOUT_LAYOUTDIAMONDGIFTITEMCONTENT = 72;

    private static final int LAYOUT_LAYOUTDIAMONDGIFTITEMTITLE = 73;

    private static final int LAYOUT_LAYOUTDIAMONDTOPUPAMOUNTITEM = 74;

    private static final int LAYOUT_LAYOUTDOWNLOADFORGIFTDIALOG = 75;

    private static final int LAYOUT_LAYOUTDYNAMICCOMMENTITEM = 76;

    private static final int LAYOUT_LAYOUTDYNAMICCOMMENTTITLE = 77;

    private static final int LAYOUT_LAYOUTFATEVALUEDIALOG = 78;

    /**
     * 79 starts the five filter popup numbers, 79 to 83. Each has its own case and tag, so the
     * popup and its rows use different binding classes.
     */
    private static final int LAYOUT_LAYOUTFILTERGROUPPOPUP = 79;

    private static final int LAYOUT_LAYOUTFILTERGROUPPOPUPGROUP = 80;

    private static final int LAYOUT_LAYOUTFILTERGROUPPOPUPITEM = 81;

    private static final int LAYOUT_LAYOUTFILTERLISTPOPUP = 82;

    private static final int LAYOUT_LAYOUTFILTERLISTPOPUPITEM = 83;

    private static final int LAYOUT_LAYOUTFROZENFUNDEXPLAINDIALOG = 84;

    private static final int LAYOUT_LAYOUTGALLERYFOLDERITEM = 85;

    private static final int LAYOUT_LAYOUTGALLERYITEM = 86;

    private static final int LAYOUT_LAYOUTHOMEDIALOG = 87;

    private static final int LAYOUT_LAYOUTHOMEMATCHLVCONTENTTITLE = 88;

    /**
     * 89 gives (89 - 1) / 50 = 1. Header and item layouts of the same list are distinct numbers
     * and distinct cases.
     */
    private static final int LAYOUT_LAYOUTHOMEMATCHLVHEADER = 89;

    private static final int LAYOUT_LAYOUTHOMEMATCHLVITEM = 90;

    private static final int LAYOUT_LAYOUTHOMERECOMMENDMULTIMEDIAITEM = 91;

    private static final int LAYOUT_LAYOUTHOMERECOMMENDSINGLEMEDIAITEM = 92;

    private static final int LAYOUT_LAYOUTHYBEANDETAILLISTITEM = 93;

    private static final int LAYOUT_LAYOUTIMAGEVIDEOPROFILEITEM = 94;

    private static final int LAYOUT_LAYOUTMATCHCALENDARDIALOG = 95;

    /**
     * 96 is in block 1 alongside 95. The calendar dialog and its row are bound separately, by tag.
     */
    private static final int LAYOUT_LAYOUTMATCHCALENDARDIALOGITEM = 96;

    private static final int LAYOUT_LAYOUTMESSAGECHATLISTITEM = 97;

    private static final int LAYOUT_LAYOUTMESSAGECONCERNLISTITEM = 98;

    private static final int LAYOUT_LAYOUTMESSAGENOTICELISTCONCERN = 99;

    /**
     * 100 closes block 1: (100 - 1) / 50 = 1, while 101 yields 2. The boundary between the second
     * and third dispatch methods therefore falls between this constant and the next.
     */
    private static final int LAYOUT_LAYOUTMESSAGENOTICELISTITEM = 100;

    /**
     * First number of block 2, routed to internalGetViewDataBinding2. That block holds numbers 101
     * to 132, 32 cases, and leaves room for 18 more before a number would reach 151 and a block
     * index of 3.
     */
    private static final int LAYOUT_LAYOUTMINESERVICEITEM = 101;

    private static final int LAYOUT_LAYOUTMYTOPICREPLYITEM = 102;

    private static final int LAYOUT_LAYOUTNOTICESYSTEMLISTITEM = 103;

    private static final int LAYOUT_LAYOUTREDPACKETLISTITEM = 104;

    private static final int LAYOUT_LAYOUTRENTACCOUNTDETAILSCONTENT = 105;

    private static final int LAYOUT_LAYOUTRENTACCOUNTINFOITEM = 106;

    private static final int LAYOUT_LAYOUTRENTACCOUNTITEM = 107;

    private static final int LAYOUT_LAYOUTRENTBALANCEINSUFFICIENTDIALOG = 108;

    /**
     * 109 gives (109 - 1) / 50 = 2, as do all the rent item and dialog layouts from 105 to 116.
     */
    private static final int LAYOUT_LAYOUTRENTCOMPLAINTAGITEM = 109;

    private static final int LAYOUT_LAYOUTRENTHOMEITEMBANNER = 110;

    private static final int LAYOUT_LAYOUTRENTHOMEITEMCONTENT = 111;

    private static final int LAYOUT_LAYOUTRENTHOMEITEMTITLE = 112;

    private static final int LAYOUT_LAYOUTRENTINDEXHEADER = 113;

    private static final int LAYOUT_LAYOUTRENTINDEXHEADERITEM = 114;

    private static final int LAYOUT_LAYOUTRENTINDEXITEMCONTENT = 115;

    private static final int LAYOUT_LAYOUTRENTINDEXITEMINDEX = 116;

    private static final int LAYOUT_LAYOUTSEARCHRESULTDYNAMICITEM = 117;

    private static final int LAYOUT_LAYOUTSEARCHRESULTTOPICITEM = 118;

    /**
     * 119 is in block 2. Its case throws if the root view carries any tag other than its own.
     */
    private static final int LAYOUT_LAYOUTSEXSELECTDIALOG = 119;

    private static final int LAYOUT_LAYOUTTEAMDATAGAMEITEM = 120;

    private static final int LAYOUT_LAYOUTTEAMDATAPICCONTENTITEM = 121;

    private static final int LAYOUT_LAYOUTTEAMDATAPICEXAMPLEDIALOG = 122;

    private static final int LAYOUT_LAYOUTTEAMDATAPICUPLOADITEM = 123;

    /**
     * 124 gives (124 - 1) / 50 = 2, the same method that holds the other team layouts, 120 to 123.
     */
    private static final int LAYOUT_LAYOUTTEAMPROFILEITEM = 124;

    private static final int LAYOUT_LAYOUTTOPUPAMOUNTITEM = 125;

    private static final int LAYOUT_LAYOUTTOPICFLOATHEADER = 126;

    private static final int LAYOUT_LAYOUTTOPICITEM = 127;

    private static final int LAYOUT_LAYOUTTOPICLVHEADER = 128;

    private static final int LAYOUT_LAYOUTUSERDATAHEADER = 129;

    private static final int LAYOUT_LAYOUTUSERDATAREPORTREASONITEM = 130;

    /**
     * 131 ends the alphabetical run. The next constant, 132, is placed after it out of
     * alphabetical order and still lands in block 2, since (132 - 1) / 50 = 2.
     */
    private static final int LAYOUT_LAYOUTVERSIONUPDATEDIALOG = 131;

    // Used by CloudGameVideoPlayer, which inflates it through DataBindingUtil.
    private static final int LAYOUT_LAYOUTCLOUDGAMEVIDEOPLAYER = 132;

    /**
     * Maps an Android R.layout resource id to this class's local number. The resource ids are
     * spread out and chosen by the build, so they serve only as keys, while the dense local
     * numbers drive the switches. Lookup is a binary search over sorted keys, and an absent key
     * gives 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(131);

    static {
        // Filled once in the class's static initializer, before any method can run, so readers
        // never see a partly built table. Nothing in this class writes to the table again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_id, LAYOUT_ACTIVITYBINDID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_game_demo, LAYOUT_ACTIVITYCLOUDGAMEDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_details, LAYOUT_ACTIVITYCOMMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_customer, LAYOUT_ACTIVITYCONTACTCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        // Each put pairs one resource id with one distinct local number. Two layouts mapped to the
        // same number would share a dispatch case and fail each other's tag checks.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_nickname, LAYOUT_ACTIVITYEDITPROFILENICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_signature, LAYOUT_ACTIVITYEDITPROFILESIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hy_bean_detail, LAYOUT_ACTIVITYHYBEANDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_concern, LAYOUT_ACTIVITYMESSAGECONCERN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notice_detail, LAYOUT_ACTIVITYMESSAGENOTICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_login_password, LAYOUT_ACTIVITYMODIFYLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay_password, LAYOUT_ACTIVITYMODIFYPAYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow_and_fans, LAYOUT_ACTIVITYMYFOLLOWANDFANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_red_packet, LAYOUT_ACTIVITYMYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_topic, LAYOUT_ACTIVITYMYTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_system, LAYOUT_ACTIVITYNOTICESYSTEM);
        // activity_pw_pay maps to 20. The layout name is used as it stands, both in the resource
        // constant and in the tag literal of its case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pw_pay, LAYOUT_ACTIVITYPWPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_account_details, LAYOUT_ACTIVITYRENTACCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_account_list, LAYOUT_ACTIVITYRENTACCOUNTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_complain, LAYOUT_ACTIVITYRENTCOMPLAIN);
        // The key is whatever integer the build assigned to the layout, so this class never
        // compares resource ids by size or order, only by equality.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_index, LAYOUT_ACTIVITYRENTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_order_confirm, LAYOUT_ACTIVITYRENTORDERCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_successfully_ordered, LAYOUT_ACTIVITYRENTSUCCESSFULLYORDERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_login_password, LAYOUT_ACTIVITYRESETLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pay_password, LAYOUT_ACTIVITYRESETPAYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_topic, LAYOUT_ACTIVITYSELECTTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video_image, LAYOUT_ACTIVITYSELECTVIDEOIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pay_password, LAYOUT_ACTIVITYSETPAYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_trim_image, LAYOUT_ACTIVITYSIMPLETRIMIMAGE);
        // activity_splash maps to 34, the value that the splash case in
        // internalGetViewDataBinding0 matches.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_data, LAYOUT_ACTIVITYTEAMDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_data_game_bind, LAYOUT_ACTIVITYTEAMDATAGAMEBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_area, LAYOUT_ACTIVITYTOPICAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data_report, LAYOUT_ACTIVITYUSERDATAREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_balance, LAYOUT_ACTIVITYWALLETBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_diamond_gift, LAYOUT_ACTIVITYWALLETDIAMONDGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_diamond_top_up, LAYOUT_ACTIVITYWALLETDIAMONDTOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_top_up, LAYOUT_ACTIVITYWALLETTOPUP);
        // fragment_cloud_game_home maps to 45, the first fragment number and still in block 0,
        // since (45 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_game_home, LAYOUT_FRAGMENTCLOUDGAMEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_match, LAYOUT_FRAGMENTHOMEMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hy_bean_detail_list, LAYOUT_FRAGMENTHYBEANDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hy_experience, LAYOUT_FRAGMENTHYEXPERIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hy_home, LAYOUT_FRAGMENTHYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_invite_code, LAYOUT_FRAGMENTLOGININVITECODE);
        // From this entry on, the values belong to block 1. The order of puts does not matter to
        // SparseIntArray, which keeps its keys sorted in whatever order they arrive.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_red_packet_list, LAYOUT_FRAGMENTMYREDPACKETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_topic_list, LAYOUT_FRAGMENTMYTOPICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rent_home, LAYOUT_FRAGMENTRENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_data_game, LAYOUT_FRAGMENTTEAMDATAGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_data_pic_video, LAYOUT_FRAGMENTTEAMDATAPICVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_area_dynamic, LAYOUT_FRAGMENTTOPICAREADYNAMIC);
        // fragment_topic_area_match maps to 57, giving (57 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_area_match, LAYOUT_FRAGMENTTOPICAREAMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_dynamic, LAYOUT_FRAGMENTUSERDATADYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_game, LAYOUT_FRAGMENTUSERDATAGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_photo, LAYOUT_FRAGMENTUSERDATAPHOTO);
        // layout_agreement_dialog maps to 61, the first of the item, dialog and popup layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement_dialog, LAYOUT_LAYOUTAGREEMENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_home_item_banner, LAYOUT_LAYOUTCLOUDGAMEHOMEITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_home_item_grid, LAYOUT_LAYOUTCLOUDGAMEHOMEITEMGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_home_item_list, LAYOUT_LAYOUTCLOUDGAMEHOMEITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_home_item_title, LAYOUT_LAYOUTCLOUDGAMEHOMEITEMTITLE);
        // layout_cloud_game_tab_view maps to 66. Both getDataBinder overloads accept this number:
        // the single-view one through internalGetViewDataBinding1 and the View[] one directly.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_tab_view, LAYOUT_LAYOUTCLOUDGAMETABVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_tag_item, LAYOUT_LAYOUTCLOUDGAMETAGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_tab_item, LAYOUT_LAYOUTCUSTOMTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_tab_item2, LAYOUT_LAYOUTCUSTOMTABITEM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details_video_player, LAYOUT_LAYOUTDETAILSVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diamond_gift_exchange_dialog, LAYOUT_LAYOUTDIAMONDGIFTEXCHANGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diamond_gift_item_content, LAYOUT_LAYOUTDIAMONDGIFTITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diamond_gift_item_title, LAYOUT_LAYOUTDIAMONDGIFTITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diamond_top_up_amount_item, LAYOUT_LAYOUTDIAMONDTOPUPAMOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_for_gift_dialog, LAYOUT_LAYOUTDOWNLOADFORGIFTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_comment_item, LAYOUT_LAYOUTDYNAMICCOMMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_comment_title, LAYOUT_LAYOUTDYNAMICCOMMENTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fate_value_dialog, LAYOUT_LAYOUTFATEVALUEDIALOG);
        // layout_filter_group_popup maps to 79. A view inflated from its group or item layout
        // resolves to 80 or 81 and never reaches this case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_group_popup, LAYOUT_LAYOUTFILTERGROUPPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_group_popup_group, LAYOUT_LAYOUTFILTERGROUPPOPUPGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_group_popup_item, LAYOUT_LAYOUTFILTERGROUPPOPUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_list_popup, LAYOUT_LAYOUTFILTERLISTPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_list_popup_item, LAYOUT_LAYOUTFILTERLISTPOPUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frozen_fund_explain_dialog, LAYOUT_LAYOUTFROZENFUNDEXPLAINDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_folder_item, LAYOUT_LAYOUTGALLERYFOLDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_item, LAYOUT_LAYOUTGALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_dialog, LAYOUT_LAYOUTHOMEDIALOG);
        // layout_home_match_lv_content_title maps to 88, and (88 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_match_lv_content_title, LAYOUT_LAYOUTHOMEMATCHLVCONTENTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_match_lv_header, LAYOUT_LAYOUTHOMEMATCHLVHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_match_lv_item, LAYOUT_LAYOUTHOMEMATCHLVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_recommend_multi_media_item, LAYOUT_LAYOUTHOMERECOMMENDMULTIMEDIAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_recommend_single_media_item, LAYOUT_LAYOUTHOMERECOMMENDSINGLEMEDIAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hy_bean_detail_list_item, LAYOUT_LAYOUTHYBEANDETAILLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_video_profile_item, LAYOUT_LAYOUTIMAGEVIDEOPROFILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_calendar_dialog, LAYOUT_LAYOUTMATCHCALENDARDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_calendar_dialog_item, LAYOUT_LAYOUTMATCHCALENDARDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_chat_list_item, LAYOUT_LAYOUTMESSAGECHATLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_concern_list_item, LAYOUT_LAYOUTMESSAGECONCERNLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_notice_list_concern, LAYOUT_LAYOUTMESSAGENOTICELISTCONCERN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_notice_list_item, LAYOUT_LAYOUTMESSAGENOTICELISTITEM);
        // layout_mine_service_item maps to 101, the first value routed to
        // internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_service_item, LAYOUT_LAYOUTMINESERVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_topic_reply_item, LAYOUT_LAYOUTMYTOPICREPLYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_system_list_item, LAYOUT_LAYOUTNOTICESYSTEMLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_packet_list_item, LAYOUT_LAYOUTREDPACKETLISTITEM);
        // layout_rent_account_details_content maps to 105 in block 2, separate from the activity
        // layout of a similar name at 21 in block 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_account_details_content, LAYOUT_LAYOUTRENTACCOUNTDETAILSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_account_info_item, LAYOUT_LAYOUTRENTACCOUNTINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_account_item, LAYOUT_LAYOUTRENTACCOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_balance_insufficient_dialog, LAYOUT_LAYOUTRENTBALANCEINSUFFICIENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_complain_tag_item, LAYOUT_LAYOUTRENTCOMPLAINTAGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_home_item_banner, LAYOUT_LAYOUTRENTHOMEITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_home_item_content, LAYOUT_LAYOUTRENTHOMEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_home_item_title, LAYOUT_LAYOUTRENTHOMEITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_index_header, LAYOUT_LAYOUTRENTINDEXHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_index_header_item, LAYOUT_LAYOUTRENTINDEXHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_index_item_content, LAYOUT_LAYOUTRENTINDEXITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_index_item_index, LAYOUT_LAYOUTRENTINDEXITEMINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result_dynamic_item, LAYOUT_LAYOUTSEARCHRESULTDYNAMICITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result_topic_item, LAYOUT_LAYOUTSEARCHRESULTTOPICITEM);
        // layout_sex_select_dialog maps to 119, and (119 - 1) / 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sex_select_dialog, LAYOUT_LAYOUTSEXSELECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_data_game_item, LAYOUT_LAYOUTTEAMDATAGAMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_data_pic_content_item, LAYOUT_LAYOUTTEAMDATAPICCONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_data_pic_example_dialog, LAYOUT_LAYOUTTEAMDATAPICEXAMPLEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_data_pic_upload_item, LAYOUT_LAYOUTTEAMDATAPICUPLOADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_profile_item, LAYOUT_LAYOUTTEAMPROFILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_up_amount_item, LAYOUT_LAYOUTTOPUPAMOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_float_header, LAYOUT_LAYOUTTOPICFLOATHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_item, LAYOUT_LAYOUTTOPICITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_lv_header, LAYOUT_LAYOUTTOPICLVHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_data_header, LAYOUT_LAYOUTUSERDATAHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_data_report_reason_item, LAYOUT_LAYOUTUSERDATAREPORTREASONITEM);
        // The last alphabetical entry. 131 gives (131 - 1) / 50 = 2 and so ends up in the third
        // dispatch method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_update_dialog, LAYOUT_LAYOUTVERSIONUPDATEDIALOG);
        // Added after the alphabetical entries. Without this put, the layout's resource id would
        // look up as 0, and getDataBinder would return null for it even though
        // internalGetViewDataBinding2 has a case for 132.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_game_video_player, LAYOUT_LAYOUTCLOUDGAMEVIDEOPLAYER);
    }

    /**
     * Builds the binding for a single root view in three steps: resource id to local number,
     * number to block, and block to a method whose switch checks the root tag and constructs the
     * binding class. Returns null for a layout id that is not in this module. Throws if the layout
     * is known but the view has no tag or is tagged for a different layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module, or any unmapped integer, yields 0 here, which the next check
        // turns into a null result without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every real local number is 1 or greater, so this test means the layout belongs to this
        // module. The view must then be non-null, because getTag is called on it directly.
        if(localizedLayoutId > 0) {
            // The tag identifies the layout the root view was inflated from. It is read once here
            // and passed down, so each case compares against the same value.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding. This stops with
            // a RuntimeException, unlike an unknown layout, which returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50 ids
            int subId = (localizedLayoutId - 1) / 50;
            // Worked example: R.layout.fragment_rent_home maps to 53, and (53 - 1) / 50 = 1, so
            // case 1 calls internalGetViewDataBinding1, whose case 53 checks the tag and builds
            // FragmentRentHomeBindingImpl. Integer division puts 1 to 50 in block 0, 51 to 100 in
            // block 1 and 101 to 150 in block 2.
            switch (subId) {
                // Block 0 covers local numbers 1 to 50: all 44 activity layouts and the first six
                // fragment layouts.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                // Block 1 covers 51 to 100: the remaining ten fragment layouts and the first forty
                // item, dialog and popup layouts.
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                // Block 2 covers 101 upward. With the largest number at 132, it is the last block
                // that any current layout reaches.
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unknown layout id. It would also be reached by a number whose block index
        // has no case above, such as 151, which gives (151 - 1) / 50 = 3.
        return null;
    }

    /**
     * Reverses the tag check: given a root view's tag string, returns the R.layout id it belongs
     * to, or 0 when the tag is null or is not one of this module's tags. Matching is exact and
     * case-sensitive, since the table is a HashMap keyed by the full string.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value an unknown tag gets, so callers see a
        // single no-layout result.
        if (tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup.sKeys here is what first initializes the nested class and
        // runs its static initializer. That table is therefore built on the first call to this
        // method, not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The table stores boxed Integers. A null from an unknown tag is replaced by 0 before
        // unboxing, since unboxing null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a BR property id back to its name, for example 15 to data and 42 to viewModel.
     * Any id outside 0 to 79 gives null, because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here initializes InnerBrLookup and fills its table; later calls only read
        // it.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // Returned as is, so a null result for an unknown id reaches the caller unchanged.
        return tmpVal;
    }

    /**
     * Builds a binding from several root views. Only the three layouts whose binding classes take
     * a View[] are handled; every other layout id, known or not, returns null. The tag is read
     * from the first view alone.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // A null or empty array returns null before any lookup, since there is no first view to
        // read a tag from.
        if (view == null || view.length == 0) {
            return null;
        }
        // Same resource-id-to-local-number lookup as the single-view overload, with 0 again
        // meaning the layout is not from this module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No block dispatch is done here; the switch below tests the local number directly.
        if(localizedLayoutId > 0) {
            // Only view[0]'s tag is checked. The tags of later views in the array play no part in
            // choosing the binding.
            final Object tag = view[0].getTag();
            // As in the single-view path, a known layout with an untagged first view throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local numbers other than 66, 68 and 69 fall through this switch, and the method
            // returns null, even for layouts this class binds through the single-view overload.
            switch(localizedLayoutId) {
                // Local number 66. The tag must equal the tab view's tag string exactly, or an
                // IllegalArgumentException names the tag actually found.
                case  LAYOUT_LAYOUTCLOUDGAMETABVIEW: {
                    if ("layout/layout_cloud_game_tab_view_0".equals(tag)) {
                        // The whole array is handed to the binding, which receives every root
                        // view, not only the tagged first one.
                        return new LayoutCloudGameTabViewBindingImpl(component, view);
                    }
                    // Thrown when the first view is tagged for some other layout. The message
                    // appends the received tag through string concatenation, which calls its
                    // toString.
                    throw new IllegalArgumentException("The tag for layout_cloud_game_tab_view is invalid. Received: " + tag);
                }
                // Local number 68, handled like 66 but with layout_custom_tab_item's own tag
                // string.
                case  LAYOUT_LAYOUTCUSTOMTABITEM: {
                    if ("layout/layout_custom_tab_item_0".equals(tag)) {
                        return new LayoutCustomTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_tab_item is invalid. Received: " + tag);
                }
                // Local number 69. Its tag string differs from number 68's by the 2 after the
                // layout name, and equals is exact, so a view tagged for one never builds the
                // other's binding.
                case  LAYOUT_LAYOUTCUSTOMTABITEM2: {
                    if ("layout/layout_custom_tab_item2_0".equals(tag)) {
                        return new LayoutCustomTabItem2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_tab_item2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layouts and for known layouts that have no View[] case.
        return null;
    }

    /**
     * Handles local numbers 1 to 50. getDataBinder calls it only for those, and the switch has a
     * case for each of them, so the trailing null is not reached from getDataBinder.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        // Each case follows one pattern. It compares the tag with the layout's literal tag string
        // by calling equals on the literal, so a non-string or differently spelled tag compares
        // false. It then either constructs the binding with the component and the view, or throws
        // an IllegalArgumentException naming the tag received.
        switch(localizedLayoutId) {
            // Local number 1. A view tagged for any other layout, even another activity in this
            // block, fails the comparison and throws; cases never go on to try other tags.
            case  LAYOUT_ACTIVITYBINDID: {
                if ("layout/activity_bind_id_0".equals(tag)) {
                    // The DataBindingComponent is passed through unchanged; this method neither
                    // checks nor replaces it.
                    return new ActivityBindIdBindingImpl(component, view);
                }
                // Throws IllegalArgumentException rather than returning null because the layout id
                // was recognised. Only an unrecognised id produces a null result.
                throw new IllegalArgumentException("The tag for activity_bind_id is invalid. Received: " + tag);
            }
            // Local number 2, reached through (2 - 1) / 50 = 0. The tag literal must match the one
            // stored under this layout in InnerLayoutIdLookup.
            case  LAYOUT_ACTIVITYBINDPHONE: {
                if ("layout/activity_bind_phone_0".equals(tag)) {
                    return new ActivityBindPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            // Local number 3, reached through (3 - 1) / 50 = 0.
            case  LAYOUT_ACTIVITYCLOUDGAMEDEMO: {
                if ("layout/activity_cloud_game_demo_0".equals(tag)) {
                    return new ActivityCloudGameDemoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_game_demo is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMENTDETAILS: {
                if ("layout/activity_comment_details_0".equals(tag)) {
                    return new ActivityCommentDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTCUSTOMER: {
                if ("layout/activity_contact_customer_0".equals(tag)) {
                    return new ActivityContactCustomerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_customer is invalid. Received: " + tag);
            }
            // Local number 6. Each case returns or throws inside its own braces, so no break
            // statements are needed between cases.
            case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
                if ("layout/activity_dynamic_details_0".equals(tag)) {
                    return new ActivityDynamicDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
            }
            // Local number 7. The nickname and signature layouts at 8 and 9 have longer tags that
            // begin with the same layout name, but equals compares whole strings, so neither is
            // accepted here.
            case  LAYOUT_ACTIVITYEDITPROFILE: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ActivityEditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITPROFILENICKNAME: {
                if ("layout/activity_edit_profile_nickname_0".equals(tag)) {
                    return new ActivityEditProfileNicknameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_nickname is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITPROFILESIGNATURE: {
                if ("layout/activity_edit_profile_signature_0".equals(tag)) {
                    return new ActivityEditProfileSignatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_signature is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHYBEANDETAIL: {
                if ("layout/activity_hy_bean_detail_0".equals(tag)) {
                    return new ActivityHyBeanDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hy_bean_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMESSAGECONCERN: {
                if ("layout/activity_message_concern_0".equals(tag)) {
                    return new ActivityMessageConcernBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_concern is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMESSAGENOTICEDETAIL: {
                if ("layout/activity_message_notice_detail_0".equals(tag)) {
                    return new ActivityMessageNoticeDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_notice_detail is invalid. Received: " + tag);
            }
            // Local number 13. A view inflated from the pay password layout carries a different
            // tag and throws here if it is wrongly routed to this case.
            case  LAYOUT_ACTIVITYMODIFYLOGINPASSWORD: {
                if ("layout/activity_modify_login_password_0".equals(tag)) {
                    return new ActivityModifyLoginPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_login_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMODIFYPAYPASSWORD: {
                if ("layout/activity_modify_pay_password_0".equals(tag)) {
                    return new ActivityModifyPayPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_pay_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYFOLLOWANDFANS: {
                if ("layout/activity_my_follow_and_fans_0".equals(tag)) {
                    return new ActivityMyFollowAndFansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_follow_and_fans is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYORDER: {
                if ("layout/activity_my_order_0".equals(tag)) {
                    return new ActivityMyOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYREDPACKET: {
                if ("layout/activity_my_red_packet_0".equals(tag)) {
                    return new ActivityMyRedPacketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_red_packet is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYTOPIC: {
                if ("layout/activity_my_topic_0".equals(tag)) {
                    return new ActivityMyTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTICESYSTEM: {
                if ("layout/activity_notice_system_0".equals(tag)) {
                    return new ActivityNoticeSystemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notice_system is invalid. Received: " + tag);
            }
            // Local number 20. Renaming a layout file changes both its R.layout constant and its
            // tag, so the literal here and the key in InnerLayoutIdLookup would both have to
            // follow the new name.
            case  LAYOUT_ACTIVITYPWPAY: {
                if ("layout/activity_pw_pay_0".equals(tag)) {
                    return new ActivityPwPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pw_pay is invalid. Received: " + tag);
            }
            // Local number 21, the first of the rent activity layouts, all of which are bound in
            // this method.
            case  LAYOUT_ACTIVITYRENTACCOUNTDETAILS: {
                if ("layout/activity_rent_account_details_0".equals(tag)) {
                    return new ActivityRentAccountDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_account_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTACCOUNTLIST: {
                if ("layout/activity_rent_account_list_0".equals(tag)) {
                    return new ActivityRentAccountListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_account_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTCOMPLAIN: {
                if ("layout/activity_rent_complain_0".equals(tag)) {
                    return new ActivityRentComplainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_complain is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTINDEX: {
                if ("layout/activity_rent_index_0".equals(tag)) {
                    return new ActivityRentIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_index is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTORDERCONFIRM: {
                if ("layout/activity_rent_order_confirm_0".equals(tag)) {
                    return new ActivityRentOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTSUCCESSFULLYORDERED: {
                if ("layout/activity_rent_successfully_ordered_0".equals(tag)) {
                    return new ActivityRentSuccessfullyOrderedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_successfully_ordered is invalid. Received: " + tag);
            }
            // Local number 27. Its tag and binding class are unrelated to number 13, even though
            // both names mention the login password.
            case  LAYOUT_ACTIVITYRESETLOGINPASSWORD: {
                if ("layout/activity_reset_login_password_0".equals(tag)) {
                    return new ActivityResetLoginPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_login_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESETPAYPASSWORD: {
                if ("layout/activity_reset_pay_password_0".equals(tag)) {
                    return new ActivityResetPayPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_pay_password is invalid. Received: " + tag);
            }
            // Local number 29. The search result item layouts at 117 and 118 are bound in block 2,
            // not here.
            case  LAYOUT_ACTIVITYSEARCHRESULT: {
                if ("layout/activity_search_result_0".equals(tag)) {
                    return new ActivitySearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTTOPIC: {
                if ("layout/activity_select_topic_0".equals(tag)) {
                    return new ActivitySelectTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTVIDEOIMAGE: {
                if ("layout/activity_select_video_image_0".equals(tag)) {
                    return new ActivitySelectVideoImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_video_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETPAYPASSWORD: {
                if ("layout/activity_set_pay_password_0".equals(tag)) {
                    return new ActivitySetPayPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_pay_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIMPLETRIMIMAGE: {
                if ("layout/activity_simple_trim_image_0".equals(tag)) {
                    return new ActivitySimpleTrimImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_trim_image is invalid. Received: " + tag);
            }
            // Local number 34. (34 - 1) / 50 = 0 brings the splash layout here, and only the exact
            // splash tag string builds ActivitySplashBindingImpl.
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTEAMDATA: {
                if ("layout/activity_team_data_0".equals(tag)) {
                    return new ActivityTeamDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_team_data is invalid. Received: " + tag);
            }
            // Local number 36, and (36 - 1) / 50 = 0. The fragment layouts for team data are bound
            // in block 1.
            case  LAYOUT_ACTIVITYTEAMDATAGAMEBIND: {
                if ("layout/activity_team_data_game_bind_0".equals(tag)) {
                    return new ActivityTeamDataGameBindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_team_data_game_bind is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTOPICAREA: {
                if ("layout/activity_topic_area_0".equals(tag)) {
                    return new ActivityTopicAreaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic_area is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERDATA: {
                if ("layout/activity_user_data_0".equals(tag)) {
                    return new ActivityUserDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERDATAREPORT: {
                if ("layout/activity_user_data_report_0".equals(tag)) {
                    return new ActivityUserDataReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_data_report is invalid. Received: " + tag);
            }
            // Local number 40, the first of five wallet activity cases, 40 to 44.
            case  LAYOUT_ACTIVITYWALLET: {
                if ("layout/activity_wallet_0".equals(tag)) {
                    return new ActivityWalletBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWALLETBALANCE: {
                if ("layout/activity_wallet_balance_0".equals(tag)) {
                    return new ActivityWalletBalanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_balance is invalid. Received: " + tag);
            }
            // Local number 42. The tag comparison is case-sensitive, like every other case here.
            case  LAYOUT_ACTIVITYWALLETDIAMONDGIFT: {
                if ("layout/activity_wallet_diamond_gift_0".equals(tag)) {
                    return new ActivityWalletDiamondGiftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_diamond_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWALLETDIAMONDTOPUP: {
                if ("layout/activity_wallet_diamond_top_up_0".equals(tag)) {
                    return new ActivityWalletDiamondTopUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_diamond_top_up is invalid. Received: " + tag);
            }
            // Local number 44, the last activity layout. The cases after it in this switch are
            // fragment layouts 45 to 50.
            case  LAYOUT_ACTIVITYWALLETTOPUP: {
                if ("layout/activity_wallet_top_up_0".equals(tag)) {
                    return new ActivityWalletTopUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_top_up is invalid. Received: " + tag);
            }
            // Local number 45 opens the fragments that fall in block 0.
            case  LAYOUT_FRAGMENTCLOUDGAMEHOME: {
                if ("layout/fragment_cloud_game_home_0".equals(tag)) {
                    return new FragmentCloudGameHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cloud_game_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMEMATCH: {
                if ("layout/fragment_home_match_0".equals(tag)) {
                    return new FragmentHomeMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_match is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHYBEANDETAILLIST: {
                if ("layout/fragment_hy_bean_detail_list_0".equals(tag)) {
                    return new FragmentHyBeanDetailListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hy_bean_detail_list is invalid. Received: " + tag);
            }
            // Local number 48, and (48 - 1) / 50 = 0.
            case  LAYOUT_FRAGMENTHYEXPERIENCE: {
                if ("layout/fragment_hy_experience_0".equals(tag)) {
                    return new FragmentHyExperienceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hy_experience is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHYHOME: {
                if ("layout/fragment_hy_home_0".equals(tag)) {
                    return new FragmentHyHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hy_home is invalid. Received: " + tag);
            }
            // Local number 50, the last case this method can receive, since 51 already divides to
            // block 1.
            case  LAYOUT_FRAGMENTLOGININVITECODE: {
                if ("layout/fragment_login_invite_code_0".equals(tag)) {
                    return new FragmentLoginInviteCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_invite_code is invalid. Received: " + tag);
            }
        }
        // Reached only for a local number outside 1 to 50, which getDataBinder never passes here.
        return null;
    }

    /**
     * Handles local numbers 51 to 100 with the same tag-check-then-construct pattern as the block
     * 0 method. Three of its cases wrap the view in an array, because their bindings are built
     * from several roots.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        // Switch over the dense local number. Cases may appear in any order, since matching is by
        // label.
        switch(localizedLayoutId) {
            // Local number 51: (51 - 1) / 50 = 1, the first number this method receives.
            case  LAYOUT_FRAGMENTMYREDPACKETLIST: {
                if ("layout/fragment_my_red_packet_list_0".equals(tag)) {
                    return new FragmentMyRedPacketListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_red_packet_list is invalid. Received: " + tag);
            }
            // Local number 52. The activity layout at 18 has a tag of its own and is bound in
            // block 0.
            case  LAYOUT_FRAGMENTMYTOPICLIST: {
                if ("layout/fragment_my_topic_list_0".equals(tag)) {
                    return new FragmentMyTopicListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_topic_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRENTHOME: {
                if ("layout/fragment_rent_home_0".equals(tag)) {
                    return new FragmentRentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rent_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTEAMDATAGAME: {
                if ("layout/fragment_team_data_game_0".equals(tag)) {
                    return new FragmentTeamDataGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_team_data_game is invalid. Received: " + tag);
            }
            // Local number 55. A mismatched tag throws here, with no fallback to the game fragment
            // at 54.
            case  LAYOUT_FRAGMENTTEAMDATAPICVIDEO: {
                if ("layout/fragment_team_data_pic_video_0".equals(tag)) {
                    return new FragmentTeamDataPicVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_team_data_pic_video is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOPICAREADYNAMIC: {
                if ("layout/fragment_topic_area_dynamic_0".equals(tag)) {
                    return new FragmentTopicAreaDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_topic_area_dynamic is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOPICAREAMATCH: {
                if ("layout/fragment_topic_area_match_0".equals(tag)) {
                    return new FragmentTopicAreaMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_topic_area_match is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERDATADYNAMIC: {
                if ("layout/fragment_user_data_dynamic_0".equals(tag)) {
                    return new FragmentUserDataDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_data_dynamic is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERDATAGAME: {
                if ("layout/fragment_user_data_game_0".equals(tag)) {
                    return new FragmentUserDataGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_data_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERDATAPHOTO: {
                if ("layout/fragment_user_data_photo_0".equals(tag)) {
                    return new FragmentUserDataPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_data_photo is invalid. Received: " + tag);
            }
            // Local number 61, the first item, dialog or popup layout, following the last fragment
            // at 60.
            case  LAYOUT_LAYOUTAGREEMENTDIALOG: {
                if ("layout/layout_agreement_dialog_0".equals(tag)) {
                    return new LayoutAgreementDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement_dialog is invalid. Received: " + tag);
            }
            // Local number 62, the first of four cloud game home item layouts, 62 to 65, each
            // checked against its own tag.
            case  LAYOUT_LAYOUTCLOUDGAMEHOMEITEMBANNER: {
                if ("layout/layout_cloud_game_home_item_banner_0".equals(tag)) {
                    return new LayoutCloudGameHomeItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_home_item_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCLOUDGAMEHOMEITEMGRID: {
                if ("layout/layout_cloud_game_home_item_grid_0".equals(tag)) {
                    return new LayoutCloudGameHomeItemGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_home_item_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCLOUDGAMEHOMEITEMLIST: {
                if ("layout/layout_cloud_game_home_item_list_0".equals(tag)) {
                    return new LayoutCloudGameHomeItemListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_home_item_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCLOUDGAMEHOMEITEMTITLE: {
                if ("layout/layout_cloud_game_home_item_title_0".equals(tag)) {
                    return new LayoutCloudGameHomeItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_home_item_title is invalid. Received: " + tag);
            }
            // Local number 66 reached through the single-view overload. The View[] overload
            // accepts the same layout with the same tag test.
            case  LAYOUT_LAYOUTCLOUDGAMETABVIEW: {
                if ("layout/layout_cloud_game_tab_view_0".equals(tag)) {
                    // The binding class takes a View[], so the single root view is wrapped in a
                    // new one-element array, created on each call.
                    return new LayoutCloudGameTabViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_tab_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCLOUDGAMETAGITEM: {
                if ("layout/layout_cloud_game_tag_item_0".equals(tag)) {
                    return new LayoutCloudGameTagItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_tag_item is invalid. Received: " + tag);
            }
            // Local number 68, also wrapped into a one-element array before construction.
            case  LAYOUT_LAYOUTCUSTOMTABITEM: {
                if ("layout/layout_custom_tab_item_0".equals(tag)) {
                    return new LayoutCustomTabItemBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_custom_tab_item is invalid. Received: " + tag);
            }
            // Local number 69, wrapped the same way as 66 and 68 but checked against its own tag
            // literal.
            case  LAYOUT_LAYOUTCUSTOMTABITEM2: {
                if ("layout/layout_custom_tab_item2_0".equals(tag)) {
                    return new LayoutCustomTabItem2BindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_custom_tab_item2 is invalid. Received: " + tag);
            }
            // Local number 70 goes back to the plain single-view constructor, as do all the
            // remaining cases in this method.
            case  LAYOUT_LAYOUTDETAILSVIDEOPLAYER: {
                if ("layout/layout_details_video_player_0".equals(tag)) {
                    return new LayoutDetailsVideoPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_details_video_player is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIAMONDGIFTEXCHANGEDIALOG: {
                if ("layout/layout_diamond_gift_exchange_dialog_0".equals(tag)) {
                    return new LayoutDiamondGiftExchangeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diamond_gift_exchange_dialog is invalid. Received: " + tag);
            }
            // Local number 72, and (72 - 1) / 50 = 1. The content and title rows of the gift list,
            // 72 and 73, are separate bindings.
            case  LAYOUT_LAYOUTDIAMONDGIFTITEMCONTENT: {
                if ("layout/layout_diamond_gift_item_content_0".equals(tag)) {
                    return new LayoutDiamondGiftItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diamond_gift_item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIAMONDGIFTITEMTITLE: {
                if ("layout/layout_diamond_gift_item_title_0".equals(tag)) {
                    return new LayoutDiamondGiftItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diamond_gift_item_title is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIAMONDTOPUPAMOUNTITEM: {
                if ("layout/layout_diamond_top_up_amount_item_0".equals(tag)) {
                    return new LayoutDiamondTopUpAmountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diamond_top_up_amount_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDOWNLOADFORGIFTDIALOG: {
                if ("layout/layout_download_for_gift_dialog_0".equals(tag)) {
                    return new LayoutDownloadForGiftDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_download_for_gift_dialog is invalid. Received: " + tag);
            }
            // Local number 76. The comment title layout at 77 is a separate case with a separate
            // tag.
            case  LAYOUT_LAYOUTDYNAMICCOMMENTITEM: {
                if ("layout/layout_dynamic_comment_item_0".equals(tag)) {
                    return new LayoutDynamicCommentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_comment_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDYNAMICCOMMENTTITLE: {
                if ("layout/layout_dynamic_comment_title_0".equals(tag)) {
                    return new LayoutDynamicCommentTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_comment_title is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFATEVALUEDIALOG: {
                if ("layout/layout_fate_value_dialog_0".equals(tag)) {
                    return new LayoutFateValueDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_fate_value_dialog is invalid. Received: " + tag);
            }
            // Local number 79. Each filter popup layout from 79 to 83 has its own case and tag, so
            // the popup and its group and item rows are bound by separate classes.
            case  LAYOUT_LAYOUTFILTERGROUPPOPUP: {
                if ("layout/layout_filter_group_popup_0".equals(tag)) {
                    return new LayoutFilterGroupPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_group_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFILTERGROUPPOPUPGROUP: {
                if ("layout/layout_filter_group_popup_group_0".equals(tag)) {
                    return new LayoutFilterGroupPopupGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_group_popup_group is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFILTERGROUPPOPUPITEM: {
                if ("layout/layout_filter_group_popup_item_0".equals(tag)) {
                    return new LayoutFilterGroupPopupItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_group_popup_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFILTERLISTPOPUP: {
                if ("layout/layout_filter_list_popup_0".equals(tag)) {
                    return new LayoutFilterListPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_list_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFILTERLISTPOPUPITEM: {
                if ("layout/layout_filter_list_popup_item_0".equals(tag)) {
                    return new LayoutFilterListPopupItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_list_popup_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFROZENFUNDEXPLAINDIALOG: {
                if ("layout/layout_frozen_fund_explain_dialog_0".equals(tag)) {
                    return new LayoutFrozenFundExplainDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_frozen_fund_explain_dialog is invalid. Received: " + tag);
            }
            // Local number 85. The gallery item layout at 86 carries a different tag and builds a
            // different binding.
            case  LAYOUT_LAYOUTGALLERYFOLDERITEM: {
                if ("layout/layout_gallery_folder_item_0".equals(tag)) {
                    return new LayoutGalleryFolderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gallery_folder_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGALLERYITEM: {
                if ("layout/layout_gallery_item_0".equals(tag)) {
                    return new LayoutGalleryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gallery_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEDIALOG: {
                if ("layout/layout_home_dialog_0".equals(tag)) {
                    return new LayoutHomeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_dialog is invalid. Received: " + tag);
            }
            // Local number 88, and (88 - 1) / 50 = 1.
            case  LAYOUT_LAYOUTHOMEMATCHLVCONTENTTITLE: {
                if ("layout/layout_home_match_lv_content_title_0".equals(tag)) {
                    return new LayoutHomeMatchLvContentTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_match_lv_content_title is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEMATCHLVHEADER: {
                if ("layout/layout_home_match_lv_header_0".equals(tag)) {
                    return new LayoutHomeMatchLvHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_match_lv_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEMATCHLVITEM: {
                if ("layout/layout_home_match_lv_item_0".equals(tag)) {
                    return new LayoutHomeMatchLvItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_match_lv_item is invalid. Received: " + tag);
            }
            // Local number 91. The multi-media and single-media layouts at 91 and 92 differ in
            // tag, so each view builds only its own binding.
            case  LAYOUT_LAYOUTHOMERECOMMENDMULTIMEDIAITEM: {
                if ("layout/layout_home_recommend_multi_media_item_0".equals(tag)) {
                    return new LayoutHomeRecommendMultiMediaItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_recommend_multi_media_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMERECOMMENDSINGLEMEDIAITEM: {
                if ("layout/layout_home_recommend_single_media_item_0".equals(tag)) {
                    return new LayoutHomeRecommendSingleMediaItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_recommend_single_media_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHYBEANDETAILLISTITEM: {
                if ("layout/layout_hy_bean_detail_list_item_0".equals(tag)) {
                    return new LayoutHyBeanDetailListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hy_bean_detail_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTIMAGEVIDEOPROFILEITEM: {
                if ("layout/layout_image_video_profile_item_0".equals(tag)) {
                    return new LayoutImageVideoProfileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_image_video_profile_item is invalid. Received: " + tag);
            }
            // Local number 95. The calendar dialog's row layout at 96 is matched in the next case.
            case  LAYOUT_LAYOUTMATCHCALENDARDIALOG: {
                if ("layout/layout_match_calendar_dialog_0".equals(tag)) {
                    return new LayoutMatchCalendarDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_match_calendar_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMATCHCALENDARDIALOGITEM: {
                if ("layout/layout_match_calendar_dialog_item_0".equals(tag)) {
                    return new LayoutMatchCalendarDialogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_match_calendar_dialog_item is invalid. Received: " + tag);
            }
            // Local number 97, and (97 - 1) / 50 = 1.
            case  LAYOUT_LAYOUTMESSAGECHATLISTITEM: {
                if ("layout/layout_message_chat_list_item_0".equals(tag)) {
                    return new LayoutMessageChatListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_chat_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMESSAGECONCERNLISTITEM: {
                if ("layout/layout_message_concern_list_item_0".equals(tag)) {
                    return new LayoutMessageConcernListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_concern_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMESSAGENOTICELISTCONCERN: {
                if ("layout/layout_message_notice_list_concern_0".equals(tag)) {
                    return new LayoutMessageNoticeListConcernBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_notice_list_concern is invalid. Received: " + tag);
            }
            // Local number 100, the last case reachable here; 101 divides to block 2.
            case  LAYOUT_LAYOUTMESSAGENOTICELISTITEM: {
                if ("layout/layout_message_notice_list_item_0".equals(tag)) {
                    return new LayoutMessageNoticeListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_notice_list_item is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 51 to 100, which getDataBinder never routes here.
        return null;
    }

    /**
     * Handles local numbers from 101 up, currently 101 to 132. Every case here uses the
     * single-view constructor.
     */
    private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        // Same switch pattern as the other blocks. A new layout numbered 133 to 150 would need its
        // case here, since those numbers still divide to block 2.
        switch(localizedLayoutId) {
            // Local number 101: (101 - 1) / 50 = 2, the first number this method receives.
            case  LAYOUT_LAYOUTMINESERVICEITEM: {
                if ("layout/layout_mine_service_item_0".equals(tag)) {
                    return new LayoutMineServiceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_mine_service_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMYTOPICREPLYITEM: {
                if ("layout/layout_my_topic_reply_item_0".equals(tag)) {
                    return new LayoutMyTopicReplyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_topic_reply_item is invalid. Received: " + tag);
            }
            // Local number 103. The activity layout at 19 is bound in block 0 under a different
            // tag.
            case  LAYOUT_LAYOUTNOTICESYSTEMLISTITEM: {
                if ("layout/layout_notice_system_list_item_0".equals(tag)) {
                    return new LayoutNoticeSystemListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_notice_system_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTREDPACKETLISTITEM: {
                if ("layout/layout_red_packet_list_item_0".equals(tag)) {
                    return new LayoutRedPacketListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_red_packet_list_item is invalid. Received: " + tag);
            }
            // Local number 105, and (105 - 1) / 50 = 2.
            case  LAYOUT_LAYOUTRENTACCOUNTDETAILSCONTENT: {
                if ("layout/layout_rent_account_details_content_0".equals(tag)) {
                    return new LayoutRentAccountDetailsContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_account_details_content is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTACCOUNTINFOITEM: {
                if ("layout/layout_rent_account_info_item_0".equals(tag)) {
                    return new LayoutRentAccountInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_account_info_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTACCOUNTITEM: {
                if ("layout/layout_rent_account_item_0".equals(tag)) {
                    return new LayoutRentAccountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_account_item is invalid. Received: " + tag);
            }
            // Local number 108. Worked path: R.layout.layout_rent_balance_insufficient_dialog
            // looks up 108, (108 - 1) / 50 = 2, and only the matching tag builds
            // LayoutRentBalanceInsufficientDialogBindingImpl.
            case  LAYOUT_LAYOUTRENTBALANCEINSUFFICIENTDIALOG: {
                if ("layout/layout_rent_balance_insufficient_dialog_0".equals(tag)) {
                    return new LayoutRentBalanceInsufficientDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_balance_insufficient_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTCOMPLAINTAGITEM: {
                if ("layout/layout_rent_complain_tag_item_0".equals(tag)) {
                    return new LayoutRentComplainTagItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_complain_tag_item is invalid. Received: " + tag);
            }
            // Local number 110, the first of three rent home item layouts, 110 to 112, each with
            // its own tag.
            case  LAYOUT_LAYOUTRENTHOMEITEMBANNER: {
                if ("layout/layout_rent_home_item_banner_0".equals(tag)) {
                    return new LayoutRentHomeItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_home_item_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTHOMEITEMCONTENT: {
                if ("layout/layout_rent_home_item_content_0".equals(tag)) {
                    return new LayoutRentHomeItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_home_item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTHOMEITEMTITLE: {
                if ("layout/layout_rent_home_item_title_0".equals(tag)) {
                    return new LayoutRentHomeItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_home_item_title is invalid. Received: " + tag);
            }
            // Local number 113. Its row layout at 114 is matched separately.
            case  LAYOUT_LAYOUTRENTINDEXHEADER: {
                if ("layout/layout_rent_index_header_0".equals(tag)) {
                    return new LayoutRentIndexHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_index_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTINDEXHEADERITEM: {
                if ("layout/layout_rent_index_header_item_0".equals(tag)) {
                    return new LayoutRentIndexHeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_index_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTINDEXITEMCONTENT: {
                if ("layout/layout_rent_index_item_content_0".equals(tag)) {
                    return new LayoutRentIndexItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_index_item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRENTINDEXITEMINDEX: {
                if ("layout/layout_rent_index_item_index_0".equals(tag)) {
                    return new LayoutRentIndexItemIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rent_index_item_index is invalid. Received: " + tag);
            }
            // Local number 117. Dynamic and topic search results, 117 and 118, are told apart only
            // by tag.
            case  LAYOUT_LAYOUTSEARCHRESULTDYNAMICITEM: {
                if ("layout/layout_search_result_dynamic_item_0".equals(tag)) {
                    return new LayoutSearchResultDynamicItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_result_dynamic_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHRESULTTOPICITEM: {
                if ("layout/layout_search_result_topic_item_0".equals(tag)) {
                    return new LayoutSearchResultTopicItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_result_topic_item is invalid. Received: " + tag);
            }
            // Local number 119. A mismatched tag throws here exactly as in the earlier blocks,
            // naming the received tag.
            case  LAYOUT_LAYOUTSEXSELECTDIALOG: {
                if ("layout/layout_sex_select_dialog_0".equals(tag)) {
                    return new LayoutSexSelectDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sex_select_dialog is invalid. Received: " + tag);
            }
            // Local number 120, and (120 - 1) / 50 = 2.
            case  LAYOUT_LAYOUTTEAMDATAGAMEITEM: {
                if ("layout/layout_team_data_game_item_0".equals(tag)) {
                    return new LayoutTeamDataGameItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_team_data_game_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTEAMDATAPICCONTENTITEM: {
                if ("layout/layout_team_data_pic_content_item_0".equals(tag)) {
                    return new LayoutTeamDataPicContentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_team_data_pic_content_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTEAMDATAPICEXAMPLEDIALOG: {
                if ("layout/layout_team_data_pic_example_dialog_0".equals(tag)) {
                    return new LayoutTeamDataPicExampleDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_team_data_pic_example_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTEAMDATAPICUPLOADITEM: {
                if ("layout/layout_team_data_pic_upload_item_0".equals(tag)) {
                    return new LayoutTeamDataPicUploadItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_team_data_pic_upload_item is invalid. Received: " + tag);
            }
            // Local number 124. Like every case in this block, it passes the single view straight
            // to the constructor.
            case  LAYOUT_LAYOUTTEAMPROFILEITEM: {
                if ("layout/layout_team_profile_item_0".equals(tag)) {
                    return new LayoutTeamProfileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_team_profile_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOPUPAMOUNTITEM: {
                if ("layout/layout_top_up_amount_item_0".equals(tag)) {
                    return new LayoutTopUpAmountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_amount_item is invalid. Received: " + tag);
            }
            // Local number 126. The topic item and list header layouts at 127 and 128 follow as
            // separate cases.
            case  LAYOUT_LAYOUTTOPICFLOATHEADER: {
                if ("layout/layout_topic_float_header_0".equals(tag)) {
                    return new LayoutTopicFloatHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_topic_float_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOPICITEM: {
                if ("layout/layout_topic_item_0".equals(tag)) {
                    return new LayoutTopicItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_topic_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOPICLVHEADER: {
                if ("layout/layout_topic_lv_header_0".equals(tag)) {
                    return new LayoutTopicLvHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_topic_lv_header is invalid. Received: " + tag);
            }
            // Local number 129. The report reason item at 130 has a different tag and binding.
            case  LAYOUT_LAYOUTUSERDATAHEADER: {
                if ("layout/layout_user_data_header_0".equals(tag)) {
                    return new LayoutUserDataHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_data_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTUSERDATAREPORTREASONITEM: {
                if ("layout/layout_user_data_report_reason_item_0".equals(tag)) {
                    return new LayoutUserDataReportReasonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_data_report_reason_item is invalid. Received: " + tag);
            }
            // Local number 131, the last of the alphabetical run.
            case  LAYOUT_LAYOUTVERSIONUPDATEDIALOG: {
                if ("layout/layout_version_update_dialog_0".equals(tag)) {
                    return new LayoutVersionUpdateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_version_update_dialog is invalid. Received: " + tag);
            }
            // Local number 132, the highest in use. It reaches this method because (132 - 1) / 50
            // = 2, and only when INTERNAL_LAYOUT_ID_LOOKUP maps its resource id to 132.
            case  LAYOUT_LAYOUTCLOUDGAMEVIDEOPLAYER: {
                if ("layout/layout_cloud_game_video_player_0".equals(tag)) {
                    // Built from the single view, like the other block 2 layouts.
                    return new LayoutCloudGameVideoPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_game_video_player is invalid. Received: " + tag);
            }
        }
        // Reached for numbers 133 to 150, which no entry in INTERNAL_LAYOUT_ID_LOOKUP currently
        // yields, or for any number outside this block.
        return null;
    }

    /**
     * Lists the mappers of the modules this one depends on: one for the androidx base adapters and
     * one for the libbase module. The data binding runtime adds them alongside this mapper, so
     * layouts and BR ids defined in those modules resolve through their own mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the two mappers added below. A fresh list and fresh mapper instances
        // are made on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified because it has the same simple name as this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also fully qualified because of the same name clash. The libbase mapper is a separate
        // class in another package.
        result.add(new com.callenix.app.libbase.DataBinderMapperImpl());
        // The caller receives a new mutable ArrayList, so any changes it makes do not reach later
        // calls.
        return result;
    }

    /**
     * Holds the BR-id-to-name table used by convertBrIdToString. As a nested class, its static
     * initializer runs only when sKeys is first read, so the 80 strings are not built until a name
     * is asked for.
     */
    private static class InnerBrLookup {
        /**
         * Keys run from 0 through 79 with no gaps, 80 entries in all, so the initial capacity of
         * 81 holds them all.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(81);

        static {
            // Id 0 names _all, which stands for every property at once rather than one named
            // property.
            sKeys.put(0, "_all");
            // Ids from 1 up name the bindable variables and properties in their exact spelling,
            // which is what convertBrIdToString returns.
            sKeys.put(1, "negative");
            // OnCloseClickListener at 2 and onCloseClickListener at 11 differ only in the case of
            // the first letter and are separate ids, so lookups must keep that case.
            sKeys.put(2, "OnCloseClickListener");
            sKeys.put(3, "onPositiveClickListener");
            sKeys.put(4, "onNegativeClickListener");
            sKeys.put(5, "confirmText");
            sKeys.put(6, "OnConfirmClickListener");
            sKeys.put(7, "showCloseBtn");
            sKeys.put(8, "positive");
            sKeys.put(9, "title");
            sKeys.put(10, "content");
            // The lower-case partner of id 2; the two spellings never share an id.
            sKeys.put(11, "onCloseClickListener");
            sKeys.put(12, "handler");
            sKeys.put(13, "showMoreBtn");
            sKeys.put(14, "select");
            // Id 15. convertBrIdToString(15) returns this name, as used in the worked example
            // above the method.
            sKeys.put(15, "data");
            sKeys.put(16, "onFinanceDetailsClickListener");
            sKeys.put(17, "onFollowClickListener");
            sKeys.put(18, "dynamicWidgetAlpha");
            sKeys.put(19, "onExchangeExplainClickListener");
            // Id 20. userID here is a different entry from username at 79; names are compared
            // whole, not by prefix.
            sKeys.put(20, "userID");
            sKeys.put(21, "number");
            sKeys.put(22, "topicID");
            sKeys.put(23, "showChatRoom");
            sKeys.put(24, "onCheckChangeListener");
            sKeys.put(25, "balance");
            sKeys.put(26, "resourceUrl");
            sKeys.put(27, "showOthers");
            sKeys.put(28, "selected");
            // Id 29. Each name appears once in this table, so the reverse lookup from name to id
            // is unambiguous.
            sKeys.put(29, "bean");
            sKeys.put(30, "isHYBean");
            sKeys.put(31, "adapter");
            sKeys.put(32, "viewmodel");
            // viewmodel at 32 and viewModel at 42 are likewise distinct ids that differ only in
            // letter case.
            sKeys.put(33, "firstUrl");
            sKeys.put(34, "onReplyClickListener");
            sKeys.put(35, "packet");
            sKeys.put(36, "filterId");
            sKeys.put(37, "topicResultItem");
            // Id 38. Listener names with a leading capital, such as those at 2, 6, 53 and 61, are
            // separate entries from their lower-case forms.
            sKeys.put(38, "onTopicClickListener");
            sKeys.put(39, "fullscreen");
            sKeys.put(40, "showTeam");
            sKeys.put(41, "name");
            // Counterpart of id 32; convertBrIdToString(42) returns this capitalised spelling.
            sKeys.put(42, "viewModel");
            sKeys.put(43, "topic");
            sKeys.put(44, "position");
            sKeys.put(45, "isMine");
            sKeys.put(46, "showFollow");
            // matchID at 47 and matchId at 65 are distinct entries, as are
            // onContainerClickListener at 48 and OnContainerClickListener at 53.
            sKeys.put(47, "matchID");
            // Lower-case counterpart of id 53.
            sKeys.put(48, "onContainerClickListener");
            sKeys.put(49, "showBannerVideo");
            // Id 50, which sits at the same place as the block edge of the layout numbers but has
            // no relation to it; BR ids and local layout numbers are separate ranges.
            sKeys.put(50, "onTopUpRecordClickListener");
            sKeys.put(51, "viewHolder");
            sKeys.put(52, "showInvalid");
            sKeys.put(53, "OnContainerClickListener");
            sKeys.put(54, "showDynamic");
            sKeys.put(55, "showNegativeButton");
            sKeys.put(56, "video");
            sKeys.put(57, "showMatch");
            sKeys.put(58, "duration");
            sKeys.put(59, "dynamicID");
            sKeys.put(60, "onMoreClickListener");
            sKeys.put(61, "OnLayoutClickListener");
            sKeys.put(62, "uploaded");
            sKeys.put(63, "onBackClickListener");
            sKeys.put(64, "onCalendarClickListener");
            // Counterpart of id 47; an id of 65 is reported with this spelling.
            sKeys.put(65, "matchId");
            sKeys.put(66, "hasVideo");
            sKeys.put(67, "followState");
            sKeys.put(68, "dynamicItem");
            sKeys.put(69, "onRadioButtonClickListener");
            sKeys.put(70, "onFilterClickListener");
            // Id 72. Boolean-style names such as this one are stored as plain strings like every
            // other entry.
            sKeys.put(71, "convertAlpha");
            sKeys.put(72, "hasJumpLabel");
            sKeys.put(73, "isVideo");
            sKeys.put(74, "onFeedbackClickListener");
            sKeys.put(75, "headerConvertAlpha");
            sKeys.put(76, "diamond");
            sKeys.put(77, "topicName");
            sKeys.put(78, "canTrial");
            // 79 is the highest id; any larger argument to convertBrIdToString finds no key and
            // returns null.
            sKeys.put(79, "username");
        }
    }

    /**
     * Holds the tag-to-layout-id table for getLayoutId. Like InnerBrLookup, it is built on first
     * use, when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are full tag strings and values are boxed R.layout ids. Every tag literal tested in
         * the dispatch methods also appears here, so a tag that builds a binding maps back to the
         * same layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

        static {
            // Round trip: getLayoutId on this tag returns R.layout.activity_bind_id, which
            // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose case accepts this same tag string.
            sKeys.put("layout/activity_bind_id_0", com.callenix.app.hy.R.layout.activity_bind_id);
            sKeys.put("layout/activity_bind_phone_0", com.callenix.app.hy.R.layout.activity_bind_phone);
            sKeys.put("layout/activity_cloud_game_demo_0", com.callenix.app.hy.R.layout.activity_cloud_game_demo);
            sKeys.put("layout/activity_comment_details_0", com.callenix.app.hy.R.layout.activity_comment_details);
            sKeys.put("layout/activity_contact_customer_0", com.callenix.app.hy.R.layout.activity_contact_customer);
            sKeys.put("layout/activity_dynamic_details_0", com.callenix.app.hy.R.layout.activity_dynamic_details);
            sKeys.put("layout/activity_edit_profile_0", com.callenix.app.hy.R.layout.activity_edit_profile);
            sKeys.put("layout/activity_edit_profile_nickname_0", com.callenix.app.hy.R.layout.activity_edit_profile_nickname);
            sKeys.put("layout/activity_edit_profile_signature_0", com.callenix.app.hy.R.layout.activity_edit_profile_signature);
            sKeys.put("layout/activity_hy_bean_detail_0", com.callenix.app.hy.R.layout.activity_hy_bean_detail);
            sKeys.put("layout/activity_message_concern_0", com.callenix.app.hy.R.layout.activity_message_concern);
            sKeys.put("layout/activity_message_notice_detail_0", com.callenix.app.hy.R.layout.activity_message_notice_detail);
            sKeys.put("layout/activity_modify_login_password_0", com.callenix.app.hy.R.layout.activity_modify_login_password);
            sKeys.put("layout/activity_modify_pay_password_0", com.callenix.app.hy.R.layout.activity_modify_pay_password);
            sKeys.put("layout/activity_my_follow_and_fans_0", com.callenix.app.hy.R.layout.activity_my_follow_and_fans);
            sKeys.put("layout/activity_my_order_0", com.callenix.app.hy.R.layout.activity_my_order);
            sKeys.put("layout/activity_my_red_packet_0", com.callenix.app.hy.R.layout.activity_my_red_packet);
            sKeys.put("layout/activity_my_topic_0", com.callenix.app.hy.R.layout.activity_my_topic);
            sKeys.put("layout/activity_notice_system_0", com.callenix.app.hy.R.layout.activity_notice_system);
            sKeys.put("layout/activity_pw_pay_0", com.callenix.app.hy.R.layout.activity_pw_pay);
            sKeys.put("layout/activity_rent_account_details_0", com.callenix.app.hy.R.layout.activity_rent_account_details);
            sKeys.put("layout/activity_rent_account_list_0", com.callenix.app.hy.R.layout.activity_rent_account_list);
            sKeys.put("layout/activity_rent_complain_0", com.callenix.app.hy.R.layout.activity_rent_complain);
            sKeys.put("layout/activity_rent_index_0", com.callenix.app.hy.R.layout.activity_rent_index);
            sKeys.put("layout/activity_rent_order_confirm_0", com.callenix.app.hy.R.layout.activity_rent_order_confirm);
            sKeys.put("layout/activity_rent_successfully_ordered_0", com.callenix.app.hy.R.layout.activity_rent_successfully_ordered);
            sKeys.put("layout/activity_reset_login_password_0", com.callenix.app.hy.R.layout.activity_reset_login_password);
            sKeys.put("layout/activity_reset_pay_password_0", com.callenix.app.hy.R.layout.activity_reset_pay_password);
            sKeys.put("layout/activity_search_result_0", com.callenix.app.hy.R.layout.activity_search_result);
            sKeys.put("layout/activity_select_topic_0", com.callenix.app.hy.R.layout.activity_select_topic);
            sKeys.put("layout/activity_select_video_image_0", com.callenix.app.hy.R.layout.activity_select_video_image);
            sKeys.put("layout/activity_set_pay_password_0", com.callenix.app.hy.R.layout.activity_set_pay_password);
            sKeys.put("layout/activity_simple_trim_image_0", com.callenix.app.hy.R.layout.activity_simple_trim_image);
            // The splash tag maps back to R.layout.activity_splash, which closes the loop with
            // local number 34.
            sKeys.put("layout/activity_splash_0", com.callenix.app.hy.R.layout.activity_splash);
            sKeys.put("layout/activity_team_data_0", com.callenix.app.hy.R.layout.activity_team_data);
            sKeys.put("layout/activity_team_data_game_bind_0", com.callenix.app.hy.R.layout.activity_team_data_game_bind);
            sKeys.put("layout/activity_topic_area_0", com.callenix.app.hy.R.layout.activity_topic_area);
            sKeys.put("layout/activity_user_data_0", com.callenix.app.hy.R.layout.activity_user_data);
            sKeys.put("layout/activity_user_data_report_0", com.callenix.app.hy.R.layout.activity_user_data_report);
            sKeys.put("layout/activity_wallet_0", com.callenix.app.hy.R.layout.activity_wallet);
            sKeys.put("layout/activity_wallet_balance_0", com.callenix.app.hy.R.layout.activity_wallet_balance);
            sKeys.put("layout/activity_wallet_diamond_gift_0", com.callenix.app.hy.R.layout.activity_wallet_diamond_gift);
            sKeys.put("layout/activity_wallet_diamond_top_up_0", com.callenix.app.hy.R.layout.activity_wallet_diamond_top_up);
            sKeys.put("layout/activity_wallet_top_up_0", com.callenix.app.hy.R.layout.activity_wallet_top_up);
            // The first fragment tag maps back to the layout numbered 45. This table has no
            // blocks; every tag is a single HashMap entry.
            sKeys.put("layout/fragment_cloud_game_home_0", com.callenix.app.hy.R.layout.fragment_cloud_game_home);
            sKeys.put("layout/fragment_home_match_0", com.callenix.app.hy.R.layout.fragment_home_match);
            sKeys.put("layout/fragment_hy_bean_detail_list_0", com.callenix.app.hy.R.layout.fragment_hy_bean_detail_list);
            sKeys.put("layout/fragment_hy_experience_0", com.callenix.app.hy.R.layout.fragment_hy_experience);
            sKeys.put("layout/fragment_hy_home_0", com.callenix.app.hy.R.layout.fragment_hy_home);
            sKeys.put("layout/fragment_login_invite_code_0", com.callenix.app.hy.R.layout.fragment_login_invite_code);
            // Maps back to the layout numbered 51. The block split of the dispatch methods does
            // not affect this lookup.
            sKeys.put("layout/fragment_my_red_packet_list_0", com.callenix.app.hy.R.layout.fragment_my_red_packet_list);
            sKeys.put("layout/fragment_my_topic_list_0", com.callenix.app.hy.R.layout.fragment_my_topic_list);
            sKeys.put("layout/fragment_rent_home_0", com.callenix.app.hy.R.layout.fragment_rent_home);
            sKeys.put("layout/fragment_team_data_game_0", com.callenix.app.hy.R.layout.fragment_team_data_game);
            sKeys.put("layout/fragment_team_data_pic_video_0", com.callenix.app.hy.R.layout.fragment_team_data_pic_video);
            sKeys.put("layout/fragment_topic_area_dynamic_0", com.callenix.app.hy.R.layout.fragment_topic_area_dynamic);
            sKeys.put("layout/fragment_topic_area_match_0", com.callenix.app.hy.R.layout.fragment_topic_area_match);
            sKeys.put("layout/fragment_user_data_dynamic_0", com.callenix.app.hy.R.layout.fragment_user_data_dynamic);
            sKeys.put("layout/fragment_user_data_game_0", com.callenix.app.hy.R.layout.fragment_user_data_game);
            sKeys.put("layout/fragment_user_data_photo_0", com.callenix.app.hy.R.layout.fragment_user_data_photo);
            // Maps back to the layout numbered 61.
            sKeys.put("layout/layout_agreement_dialog_0", com.callenix.app.hy.R.layout.layout_agreement_dialog);
            sKeys.put("layout/layout_cloud_game_home_item_banner_0", com.callenix.app.hy.R.layout.layout_cloud_game_home_item_banner);
            sKeys.put("layout/layout_cloud_game_home_item_grid_0", com.callenix.app.hy.R.layout.layout_cloud_game_home_item_grid);
            sKeys.put("layout/layout_cloud_game_home_item_list_0", com.callenix.app.hy.R.layout.layout_cloud_game_home_item_list);
            sKeys.put("layout/layout_cloud_game_home_item_title_0", com.callenix.app.hy.R.layout.layout_cloud_game_home_item_title);
            // The tab view tag maps to its layout id like any other. Whether its binding is then
            // built from one view or from an array depends on which getDataBinder overload is
            // called.
            sKeys.put("layout/layout_cloud_game_tab_view_0", com.callenix.app.hy.R.layout.layout_cloud_game_tab_view);
            sKeys.put("layout/layout_cloud_game_tag_item_0", com.callenix.app.hy.R.layout.layout_cloud_game_tag_item);
            // Tags for layout_custom_tab_item and layout_custom_tab_item2 are different keys even
            // though one name extends the other, because HashMap matches whole strings.
            sKeys.put("layout/layout_custom_tab_item_0", com.callenix.app.hy.R.layout.layout_custom_tab_item);
            // Maps back to the layout numbered 69.
            sKeys.put("layout/layout_custom_tab_item2_0", com.callenix.app.hy.R.layout.layout_custom_tab_item2);
            sKeys.put("layout/layout_details_video_player_0", com.callenix.app.hy.R.layout.layout_details_video_player);
            sKeys.put("layout/layout_diamond_gift_exchange_dialog_0", com.callenix.app.hy.R.layout.layout_diamond_gift_exchange_dialog);
            sKeys.put("layout/layout_diamond_gift_item_content_0", com.callenix.app.hy.R.layout.layout_diamond_gift_item_content);
            sKeys.put("layout/layout_diamond_gift_item_title_0", com.callenix.app.hy.R.layout.layout_diamond_gift_item_title);
            sKeys.put("layout/layout_diamond_top_up_amount_item_0", com.callenix.app.hy.R.layout.layout_diamond_top_up_amount_item);
            sKeys.put("layout/layout_download_for_gift_dialog_0", com.callenix.app.hy.R.layout.layout_download_for_gift_dialog);
            sKeys.put("layout/layout_dynamic_comment_item_0", com.callenix.app.hy.R.layout.layout_dynamic_comment_item);
            sKeys.put("layout/layout_dynamic_comment_title_0", com.callenix.app.hy.R.layout.layout_dynamic_comment_title);
            sKeys.put("layout/layout_fate_value_dialog_0", com.callenix.app.hy.R.layout.layout_fate_value_dialog);
            sKeys.put("layout/layout_filter_group_popup_0", com.callenix.app.hy.R.layout.layout_filter_group_popup);
            sKeys.put("layout/layout_filter_group_popup_group_0", com.callenix.app.hy.R.layout.layout_filter_group_popup_group);
            sKeys.put("layout/layout_filter_group_popup_item_0", com.callenix.app.hy.R.layout.layout_filter_group_popup_item);
            sKeys.put("layout/layout_filter_list_popup_0", com.callenix.app.hy.R.layout.layout_filter_list_popup);
            sKeys.put("layout/layout_filter_list_popup_item_0", com.callenix.app.hy.R.layout.layout_filter_list_popup_item);
            sKeys.put("layout/layout_frozen_fund_explain_dialog_0", com.callenix.app.hy.R.layout.layout_frozen_fund_explain_dialog);
            sKeys.put("layout/layout_gallery_folder_item_0", com.callenix.app.hy.R.layout.layout_gallery_folder_item);
            sKeys.put("layout/layout_gallery_item_0", com.callenix.app.hy.R.layout.layout_gallery_item);
            sKeys.put("layout/layout_home_dialog_0", com.callenix.app.hy.R.layout.layout_home_dialog);
            sKeys.put("layout/layout_home_match_lv_content_title_0", com.callenix.app.hy.R.layout.layout_home_match_lv_content_title);
            sKeys.put("layout/layout_home_match_lv_header_0", com.callenix.app.hy.R.layout.layout_home_match_lv_header);
            sKeys.put("layout/layout_home_match_lv_item_0", com.callenix.app.hy.R.layout.layout_home_match_lv_item);
            sKeys.put("layout/layout_home_recommend_multi_media_item_0", com.callenix.app.hy.R.layout.layout_home_recommend_multi_media_item);
            sKeys.put("layout/layout_home_recommend_single_media_item_0", com.callenix.app.hy.R.layout.layout_home_recommend_single_media_item);
            sKeys.put("layout/layout_hy_bean_detail_list_item_0", com.callenix.app.hy.R.layout.layout_hy_bean_detail_list_item);
            sKeys.put("layout/layout_image_video_profile_item_0", com.callenix.app.hy.R.layout.layout_image_video_profile_item);
            sKeys.put("layout/layout_match_calendar_dialog_0", com.callenix.app.hy.R.layout.layout_match_calendar_dialog);
            sKeys.put("layout/layout_match_calendar_dialog_item_0", com.callenix.app.hy.R.layout.layout_match_calendar_dialog_item);
            sKeys.put("layout/layout_message_chat_list_item_0", com.callenix.app.hy.R.layout.layout_message_chat_list_item);
            sKeys.put("layout/layout_message_concern_list_item_0", com.callenix.app.hy.R.layout.layout_message_concern_list_item);
            sKeys.put("layout/layout_message_notice_list_concern_0", com.callenix.app.hy.R.layout.layout_message_notice_list_concern);
            sKeys.put("layout/layout_message_notice_list_item_0", com.callenix.app.hy.R.layout.layout_message_notice_list_item);
            // Maps back to the layout numbered 101, the first of block 2.
            sKeys.put("layout/layout_mine_service_item_0", com.callenix.app.hy.R.layout.layout_mine_service_item);
            sKeys.put("layout/layout_my_topic_reply_item_0", com.callenix.app.hy.R.layout.layout_my_topic_reply_item);
            sKeys.put("layout/layout_notice_system_list_item_0", com.callenix.app.hy.R.layout.layout_notice_system_list_item);
            sKeys.put("layout/layout_red_packet_list_item_0", com.callenix.app.hy.R.layout.layout_red_packet_list_item);
            sKeys.put("layout/layout_rent_account_details_content_0", com.callenix.app.hy.R.layout.layout_rent_account_details_content);
            sKeys.put("layout/layout_rent_account_info_item_0", com.callenix.app.hy.R.layout.layout_rent_account_info_item);
            sKeys.put("layout/layout_rent_account_item_0", com.callenix.app.hy.R.layout.layout_rent_account_item);
            sKeys.put("layout/layout_rent_balance_insufficient_dialog_0", com.callenix.app.hy.R.layout.layout_rent_balance_insufficient_dialog);
            sKeys.put("layout/layout_rent_complain_tag_item_0", com.callenix.app.hy.R.layout.layout_rent_complain_tag_item);
            sKeys.put("layout/layout_rent_home_item_banner_0", com.callenix.app.hy.R.layout.layout_rent_home_item_banner);
            // Maps back to the layout numbered 111, and (111 - 1) / 50 = 2.
            sKeys.put("layout/layout_rent_home_item_content_0", com.callenix.app.hy.R.layout.layout_rent_home_item_content);
            sKeys.put("layout/layout_rent_home_item_title_0", com.callenix.app.hy.R.layout.layout_rent_home_item_title);
            sKeys.put("layout/layout_rent_index_header_0", com.callenix.app.hy.R.layout.layout_rent_index_header);
            sKeys.put("layout/layout_rent_index_header_item_0", com.callenix.app.hy.R.layout.layout_rent_index_header_item);
            sKeys.put("layout/layout_rent_index_item_content_0", com.callenix.app.hy.R.layout.layout_rent_index_item_content);
            sKeys.put("layout/layout_rent_index_item_index_0", com.callenix.app.hy.R.layout.layout_rent_index_item_index);
            sKeys.put("layout/layout_search_result_dynamic_item_0", com.callenix.app.hy.R.layout.layout_search_result_dynamic_item);
            sKeys.put("layout/layout_search_result_topic_item_0", com.callenix.app.hy.R.layout.layout_search_result_topic_item);
            sKeys.put("layout/layout_sex_select_dialog_0", com.callenix.app.hy.R.layout.layout_sex_select_dialog);
            sKeys.put("layout/layout_team_data_game_item_0", com.callenix.app.hy.R.layout.layout_team_data_game_item);
            sKeys.put("layout/layout_team_data_pic_content_item_0", com.callenix.app.hy.R.layout.layout_team_data_pic_content_item);
            sKeys.put("layout/layout_team_data_pic_example_dialog_0", com.callenix.app.hy.R.layout.layout_team_data_pic_example_dialog);
            sKeys.put("layout/layout_team_data_pic_upload_item_0", com.callenix.app.hy.R.layout.layout_team_data_pic_upload_item);
            sKeys.put("layout/layout_team_profile_item_0", com.callenix.app.hy.R.layout.layout_team_profile_item);
            sKeys.put("layout/layout_top_up_amount_item_0", com.callenix.app.hy.R.layout.layout_top_up_amount_item);
            sKeys.put("layout/layout_topic_float_header_0", com.callenix.app.hy.R.layout.layout_topic_float_header);
            sKeys.put("layout/layout_topic_item_0", com.callenix.app.hy.R.layout.layout_topic_item);
            sKeys.put("layout/layout_topic_lv_header_0", com.callenix.app.hy.R.layout.layout_topic_lv_header);
            sKeys.put("layout/layout_user_data_header_0", com.callenix.app.hy.R.layout.layout_user_data_header);
            sKeys.put("layout/layout_user_data_report_reason_item_0", com.callenix.app.hy.R.layout.layout_user_data_report_reason_item);
            // Last entry of the alphabetical run, matching local number 131.
            sKeys.put("layout/layout_version_update_dialog_0", com.callenix.app.hy.R.layout.layout_version_update_dialog);
            // Entry for the layout numbered 132. Without it, getLayoutId would return 0 for this
            // tag even though the single-view path can bind it.
            sKeys.put("layout/layout_cloud_game_video_player_0", com.callenix.app.hy.R.layout.layout_cloud_game_video_player);
        }
    }
}
