/*
 * A dialog that shows one user's PK data: avatar, noble level icon, nickname, current fight value,
 * win rate, number of wins, rank and total fight value. The data goes into the fragment arguments,
 * is read back in onCreate, and fills the views in onActivityCreated. setPkPersonalData can
 * replace the data later, either by redrawing at once or by waiting for the next creation.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.dialog.FixNiceDialog;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class PKPersonalDataDialog extends FixNiceDialog {

  private static final String ARG_PK_PERSONAL_DATA = "arg_pk_personal_data";

  @BindView(R.id.iv_avatar) RCImageView ivAvatar;
  @BindView(R.id.iv_level) ImageView ivLevel;
  @BindView(R.id.tv_nickname) TextView tvNickname;
  @BindView(R.id.tv_pk_capacity) TextView tvPKCapacity;
  @BindView(R.id.tv_win_rate) TextView tvWinRate;
  @BindView(R.id.tv_win_num) TextView tvWinNum;
  @BindView(R.id.tv_rank) TextView tvRank;
  @BindView(R.id.tv_total_pk_capacity) TextView tvTotalPKCapacity;

  private PKPersonalData pkPersonalData;

  /**
   * This factory is the expected way to create the dialog. With the no-argument constructor alone,
   * getArguments in onCreate would be null.
   */
  public static PKPersonalDataDialog newInstance(PKPersonalData pkPersonalData) {
    PKPersonalDataDialog dialog = new PKPersonalDataDialog();
    dialog.buildArguments(pkPersonalData);
    return dialog;
  }

  /**
   * Keeping the data in the arguments Bundle lets it be read back when the fragment is created
   * again.
   */
  private void buildArguments(PKPersonalData pkPersonalData) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_PK_PERSONAL_DATA, pkPersonalData);
    setArguments(bundle);
  }

  public PKPersonalDataDialog() {
    // These dimensions are set on FixNiceDialog before the dialog is shown.
    setHeight(293);
    setMargin(25);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pkPersonalData = (PKPersonalData) getArguments().getSerializable(ARG_PK_PERSONAL_DATA);
  }

  @Override
  public int intLayoutId() {
    return R.layout.dialog_chatroom_pk_personal_data;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The views are filled here, after creation, from the data that onCreate read.
    showPersonData();
  }

  private void showPersonData() {
    DFImage.getInstance().display(ivAvatar, pkPersonalData.getAvatar());
    ivLevel.setImageResource(LevelUtils.getDrawable(pkPersonalData.getNoble()));
    tvNickname.setText(pkPersonalData.getNickname());
    boolean isJoin = pkPersonalData.isIs_join();
    // The fight value text is normal if the user has joined a team and silvery if not. For
    // example, with is_join false the text gets silvery_2 and shows the fixed prompt below.
    int pkCapacityTextColorId = isJoin ? R.color.black_word : R.color.silvery_2;
    tvPKCapacity.setTextColor(ContextCompat.getColor(getActivity(), pkCapacityTextColorId));
    String inRedTeamText;
    if (isJoin) {
      inRedTeamText = pkPersonalData.getCurrentFightVal();
    } else {
      inRedTeamText = "请先加入战队";
    }
    tvPKCapacity.setText(inRedTeamText);
    tvWinRate.setText(pkPersonalData.getWinRate() + "%");
    tvWinNum.setText(String.valueOf(pkPersonalData.getWin()));
    tvRank.setText(pkPersonalData.getRankNo());
    tvTotalPKCapacity.setText(pkPersonalData.getTotalFightVal());
  }

  @OnClick(R.id.ib_close) void clickClose() {
    dismiss();
  }

  /**
   * If the dialog is visible, the views are redrawn immediately. Otherwise the new data is written
   * to the arguments, so the next onCreate reads this data and not the old copy.
   */
  public void setPkPersonalData(PKPersonalData pkPersonalData) {
    this.pkPersonalData = pkPersonalData;
    if (isVisible()) {
      showPersonData();
    } else {
      buildArguments(pkPersonalData);
    }
  }
}
