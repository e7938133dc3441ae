/*
 * Assigns fixed int ids to names that data binding uses to identify bindable variables and
 * properties. The ids run without gaps from 0 to 79. DataBinderMapperImpl.InnerBrLookup maps ids 0
 * to 11 back to these same names.
 */
package com.callenix.app.libbase;

/**
 * 
 * 自动生成的帮助类</br>
 */
public class BR {
  /**
   * Id 0 is the data binding value meaning that every property changed, as used by change
   * notifications.
   */
  public static final int _all = 0;

  public static final int negative = 1;

  /**
   * Differs from onCloseClickListener (11) only in the case of its first letter, and the two are
   * separate ids, so a layout variable must use the exact spelling.
   */
  public static final int OnCloseClickListener = 2;

  public static final int onPositiveClickListener = 3;

  public static final int onNegativeClickListener = 4;

  public static final int confirmText = 5;

  public static final int OnConfirmClickListener = 6;

  /**
   * Read back through convertBrIdToString, which resolves only ids 0 to 11, as "showCloseBtn".
   */
  public static final int showCloseBtn = 7;

  public static final int positive = 8;

  public static final int title = 9;

  public static final int content = 10;

  public static final int onCloseClickListener = 11;

  public static final int handler = 12;

  public static final int showMoreBtn = 13;

  public static final int select = 14;

  public static final int data = 15;

  public static final int onFinanceDetailsClickListener = 16;

  public static final int onFollowClickListener = 17;

  public static final int dynamicWidgetAlpha = 18;

  public static final int onExchangeExplainClickListener = 19;

  public static final int userID = 20;

  public static final int number = 21;

  public static final int topicID = 22;

  public static final int showChatRoom = 23;

  public static final int onCheckChangeListener = 24;

  public static final int balance = 25;

  public static final int resourceUrl = 26;

  public static final int showOthers = 27;

  public static final int selected = 28;

  public static final int bean = 29;

  public static final int isHYBean = 30;

  public static final int adapter = 31;

  /**
   * Not the same id as viewModel (42); code that sets the variable must use the one matching the
   * layout's spelling.
   */
  public static final int viewmodel = 32;

  public static final int firstUrl = 33;

  public static final int onReplyClickListener = 34;

  public static final int packet = 35;

  public static final int filterId = 36;

  public static final int topicResultItem = 37;

  public static final int onTopicClickListener = 38;

  public static final int fullscreen = 39;

  public static final int showTeam = 40;

  public static final int name = 41;

  public static final int viewModel = 42;

  public static final int topic = 43;

  public static final int position = 44;

  public static final int isMine = 45;

  public static final int showFollow = 46;

  /**
   * matchID (47) and matchId (65) are separate ids, as are OnContainerClickListener (53) and
   * onContainerClickListener (48).
   */
  public static final int matchID = 47;

  public static final int onContainerClickListener = 48;

  public static final int showBannerVideo = 49;

  public static final int onTopUpRecordClickListener = 50;

  public static final int viewHolder = 51;

  public static final int showInvalid = 52;

  public static final int OnContainerClickListener = 53;

  public static final int showDynamic = 54;

  public static final int showNegativeButton = 55;

  public static final int video = 56;

  public static final int showMatch = 57;

  public static final int duration = 58;

  public static final int dynamicID = 59;

  public static final int onMoreClickListener = 60;

  public static final int OnLayoutClickListener = 61;

  public static final int uploaded = 62;

  public static final int onBackClickListener = 63;

  public static final int onCalendarClickListener = 64;

  public static final int matchId = 65;

  public static final int hasVideo = 66;

  public static final int followState = 67;

  public static final int dynamicItem = 68;

  public static final int onRadioButtonClickListener = 69;

  public static final int onFilterClickListener = 70;

  public static final int convertAlpha = 71;

  public static final int hasJumpLabel = 72;

  public static final int isVideo = 73;

  public static final int onFeedbackClickListener = 74;

  public static final int headerConvertAlpha = 75;

  public static final int diamond = 76;

  public static final int topicName = 77;

  public static final int canTrial = 78;

  /**
   * Highest id in the table (79); a new name would take the next free value.
   */
  public static final int username = 79;
}
