/*
 * Displays one match round row with two teams, their logos and scores, a start time, a status
 * badge and a series label. Callers chain the setters, and setStatus must run after both score
 * setters because the finished state compares the scores they cache. setStatus first resets every
 * status-dependent view, so a row reused from a pool never keeps the previous round's styling.
 */
package com.callenix.app.hy.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.util.ImageUtil;

public class MatchItemSubContentLayout extends ConstraintLayout {

  /**
   * Status codes passed to setStatus; any other value leaves the row in its reset state.
   */
  public static final int STATUS_BEFORE = 101;
  public static final int STATUS_START = 102;
  public static final int STATUS_END = 103;
  /**
   * ARGB colors for the status badge background and for the score text.
   */
  private final int COLOR_STATUS_BEFORE = 0xff00befe;
  private final int COLOR_STATUS_START = 0xffff4d78;
  private final int COLOR_STATUS_END = 0xffbcbbc6;
  private final int COLOR_SCORE_NORMAL = 0xff333333;
  private final int COLOR_SCORE_WINNER = 0xffff3263;
  private TextView mTvStatus;
  private TextView mTvTime;
  private ImageView mIvTeamA;
  private TextView mTvTeamA;
  private ImageView mIvTeamB;
  private TextView mTvTeamB;
  private TextView mTvScoreA;
  private TextView mTvScoreB;
  private TextView mTvReplay;
  /**
   * Extra views that are shown only in STATUS_START.
   */
  private View[] mViewArrayStart = new View[3];
  /**
   * Last scores set, kept so that STATUS_END can mark the winner.
   */
  private int scoreA = 0;
  private int scoreB = 0;

  public MatchItemSubContentLayout(Context context) {
    this(context, null);
  }

  public MatchItemSubContentLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MatchItemSubContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.layout_match_item_sub_content, this);
    mTvStatus = findViewById(R.id.tv_match_content_status);
    mTvTime = findViewById(R.id.tv_match_content_time);
    mIvTeamA = findViewById(R.id.iv_match_content_team_a);
    mTvTeamA = findViewById(R.id.tv_match_content_team_a);
    mIvTeamB = findViewById(R.id.iv_match_content_team_b);
    mTvTeamB = findViewById(R.id.tv_match_content_team_b);
    mTvScoreA = findViewById(R.id.tv_match_content_score_a);
    mTvScoreB = findViewById(R.id.tv_match_content_score_b);
    mTvReplay = findViewById(R.id.tv_match_content_replay);
    mViewArrayStart[0] = findViewById(R.id.view_match_content_start_1);
    mViewArrayStart[1] = findViewById(R.id.view_match_content_start_2);
    mViewArrayStart[2] = findViewById(R.id.view_match_content_start_3);
  }

  public MatchItemSubContentLayout setNameTeamA(String teamName) {
    if (mTvTeamA != null) {
      mTvTeamA.setText(teamName);
    }
    return this;
  }

  public MatchItemSubContentLayout setNameTeamB(String teamName) {
    if (mTvTeamB != null) {
      mTvTeamB.setText(teamName);
    }
    return this;
  }

  public MatchItemSubContentLayout setLogoTeamA(String imgUrl) {
    if (mIvTeamA != null) {
      ImageUtil.displayImage(getContext(), mIvTeamA, imgUrl);
    }
    return this;
  }

  public MatchItemSubContentLayout setLogoTeamB(String imgUrl) {
    if (mIvTeamB != null) {
      ImageUtil.displayImage(getContext(), mIvTeamB, imgUrl);
    }
    return this;
  }

  /**
   * The Integer is unboxed when it is stored, so callers must pass a non-null value;
   * MatchItemLayout ensures this by defaulting to zero.
   */
  public MatchItemSubContentLayout setScoreA(Integer scoreA) {
    this.scoreA = scoreA;
    if (mTvScoreA != null) {
      mTvScoreA.setText(String.valueOf(scoreA));
    }
    return this;
  }

  public MatchItemSubContentLayout setScoreB(int scoreB) {
    this.scoreB = scoreB;
    if (mTvScoreB != null) {
      mTvScoreB.setText(String.valueOf(scoreB));
    }
    return this;
  }

  public MatchItemSubContentLayout setTime(CharSequence time) {
    if (mTvTime != null) {
      mTvTime.setText(time);
    }
    return this;
  }

  /**
   * Writes into the replay label, which setStatus may hide or clear afterwards.
   */
  public MatchItemSubContentLayout setMatch(CharSequence match) {
    if (mTvReplay != null) {
      mTvReplay.setText(match);
    }
    return this;
  }

  public MatchItemSubContentLayout setStatus(int status) {
    if (mTvReplay == null) {
      return this;
    }
    // The reset hides the label and the in-progress views and restores normal score colors; the
    // chosen state then reapplies what it needs.
    mTvReplay.setVisibility(GONE);
    mTvScoreA.setTextColor(COLOR_SCORE_NORMAL);
    mTvScoreB.setTextColor(COLOR_SCORE_NORMAL);
    for (View view : mViewArrayStart) {
      view.setVisibility(GONE);
    }
    switch (status) {
      case STATUS_BEFORE:
        mTvStatus.setText(getResources().getString(R.string.home_match_content_status_before));
        mTvStatus.setBackgroundColor(COLOR_STATUS_BEFORE);
        // Not-started rounds show dashes instead of numbers and zero the cached scores, so a later
        // STATUS_END without new scores treats the round as a tie.
        scoreA = 0;
        scoreB = 0;
        mTvScoreA.setText("-");
        mTvScoreB.setText("-");
        mTvReplay.setVisibility(VISIBLE);
        break;
      case STATUS_START:
        mTvStatus.setText(getResources().getString(R.string.home_match_content_status_start));
        mTvStatus.setBackgroundColor(COLOR_STATUS_START);
        for (View view : mViewArrayStart) {
          view.setVisibility(VISIBLE);
        }
        break;
      case STATUS_END:
        mTvStatus.setText(getResources().getString(R.string.home_match_content_status_end));
        mTvStatus.setBackgroundColor(COLOR_STATUS_END);
        // A tie highlights both scores: 2 to 2 colors both, while 3 to 1 colors only team A.
        if (scoreA >= scoreB) {
          mTvScoreA.setTextColor(COLOR_SCORE_WINNER);
        }
        if (scoreA <= scoreB) {
          mTvScoreB.setTextColor(COLOR_SCORE_WINNER);
        }
        // For finished rounds the label stays visible, but its series text is cleared.
        mTvReplay.setVisibility(VISIBLE);
        mTvReplay.setText(null);
        break;
      default:
        break;
    }
    return this;
  }

}
