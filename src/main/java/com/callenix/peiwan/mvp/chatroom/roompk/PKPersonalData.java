/*
 * Holds one user's room-PK statistics, which PKPersonalDataDialog shows. The dialog stores it in a
 * Bundle with putSerializable, so through BaseBean the class must be Serializable.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import com.callenix.peiwan.base.BaseBean;

public class PKPersonalData extends BaseBean {

  private String nickname;
  private String avatar;
  private String noble;
  /**
   * When false, the dialog shows a prompt instead of currentFightVal and greys that text.
   */
  private boolean is_join;
  private String currentFightVal;
  private int win;
  /**
   * A whole percentage: the dialog adds a percent sign, so 75 is shown as "75%".
   */
  private int winRate;
  /**
   * Kept as a string and shown exactly as received.
   */
  private String rankNo;
  private String totalFightVal;

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getNoble() {
    return noble;
  }

  public void setNoble(String noble) {
    this.noble = noble;
  }

  public boolean isIs_join() {
    return is_join;
  }

  public void setIs_join(boolean is_join) {
    this.is_join = is_join;
  }

  public String getCurrentFightVal() {
    return currentFightVal;
  }

  public void setCurrentFightVal(String currentFightVal) {
    this.currentFightVal = currentFightVal;
  }

  public int getWin() {
    return win;
  }

  public void setWin(int win) {
    this.win = win;
  }

  public int getWinRate() {
    return winRate;
  }

  public void setWinRate(int winRate) {
    this.winRate = winRate;
  }

  public String getRankNo() {
    return rankNo;
  }

  public void setRankNo(String rankNo) {
    this.rankNo = rankNo;
  }

  public String getTotalFightVal() {
    return totalFightVal;
  }

  public void setTotalFightVal(String totalFightVal) {
    this.totalFightVal = totalFightVal;
  }
}
