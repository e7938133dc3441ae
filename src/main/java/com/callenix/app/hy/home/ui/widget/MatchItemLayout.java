/*
 * Renders a vertical list of match types, each shown as a title row followed by one content row
 * per match round. update walks the data and fills children by position, rebinding rows already in
 * place and inserting others. Leftover rows go into the two pools passed to setRecyclerQueue, and
 * later inserts take from those pools before creating new rows. The topic button flag is applied
 * only when rows are bound, while the click listeners are looked up at click time. Time strings
 * and status words are converted here before they are pushed into the child layouts.
 */
package com.callenix.app.hy.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.model.vo.MatchTotal;
import com.callenix.peiwan.util.LimitQueue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchItemLayout extends LinearLayout {

  /**
   * Parses the full server timestamp; timeFormat then keeps only hours and minutes for display.
   */
  private SimpleDateFormat timeParse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
  private boolean showTopicEnterButton = false;
  private OnMatchTypeClickListener onMatchTypeClickListener;
  private OnMatchRoundClickListener onMatchRoundClickListener;
  /**
   * Pools of detached rows, passed in from outside, so rows removed here can be reused by any
   * holder of the same queues.
   */
  private LimitQueue<MatchItemSubTitleLayout> titleRecyclerQueue;
  private LimitQueue<MatchItemSubContentLayout> contentRecyclerQueue;

  public MatchItemLayout(Context context) {
    this(context, null);
  }

  public MatchItemLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MatchItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
  }

  public void setRecyclerQueue(LimitQueue<MatchItemSubTitleLayout> titles
      , LimitQueue<MatchItemSubContentLayout> contents) {
    titleRecyclerQueue = titles;
    contentRecyclerQueue = contents;
  }

  /**
   * Only stored here; it takes effect on title rows bound by the next update call.
   */
  public void showTopicEnterButton(boolean enable) {
    showTopicEnterButton = enable;
  }

  public void update(List<MatchTotal.MatchDaily.MatchType> list) {
    // index is the child slot being filled, one per non-null type and one per non-null round of
    // that type, so types with 2 and 1 rounds fill slots 0 to 4.
    int index = 0;
    if (list == null) {
      list = new ArrayList<>();
    }
    for (MatchTotal.MatchDaily.MatchType type : list) {
      if (type == null) {
        continue;
      }
      initTitleLayout(index++, type);
      if (type.getList() != null) {
        for (MatchTotal.MatchDaily.MatchType.MatchRound round : type.getList()) {
          if (round == null) {
            continue;
          }
          initContentLayout(index++, round);
        }
      }
    }
    // Children past the last filled slot are stale. Removing at the same index shifts the next one
    // down, so the loop ends when the child count falls to index.
    for (; index < getChildCount(); ) {
      recycleLayoutAt(index);
    }
  }

  public void setOnMatchTypeClickListener(
      OnMatchTypeClickListener onMatchTypeClickListener) {
    this.onMatchTypeClickListener = onMatchTypeClickListener;
  }

  public void setOnMatchRoundClickListener(
      OnMatchRoundClickListener onMatchRoundClickListener) {
    this.onMatchRoundClickListener = onMatchRoundClickListener;
  }

  private void initTitleLayout(int index, MatchTotal.MatchDaily.MatchType item) {
    MatchItemSubTitleLayout titleLayout = addTitleLayout(index);
    titleLayout.setTitle(item.getTournamentTypeName())
        .setLogo(item.getImgUrl())
        .showTopicEnterButton(showTopicEnterButton)
        .setOnClickListener(v -> {
          if (onMatchTypeClickListener != null) {
            onMatchTypeClickListener.onClick(item);
          }
        });
  }

  /**
   * Missing teams, scores and series count are replaced in the item itself with empty teams and
   * zeros. This keeps the getters below from returning null, and any later reader of the item sees
   * the same defaults.
   */
  private void initContentLayout(int index, MatchTotal.MatchDaily.MatchType.MatchRound item) {
    if (item.getCombatTeamOne() == null) {
      item.setCombatTeamOne(new MatchTotal.MatchDaily.MatchType.MatchRound.CombatTeamOne());
    }
    if (item.getCombatTeamTwo() == null) {
      item.setCombatTeamTwo(new MatchTotal.MatchDaily.MatchType.MatchRound.CombatTeamTwo());
    }
    if (item.getCombatTeamOneScore() == null) {
      item.setCombatTeamOneScore(0);
    }
    if (item.getCombatTeamTwoScore() == null) {
      item.setCombatTeamTwoScore(0);
    }
    if (item.getConfrontationNumber() == null) {
      item.setConfrontationNumber(0);
    }
    // setStatus comes after the score and match setters because it reads the cached scores and may
    // hide or clear the match text. A series count of 3 shows as BO3.
    MatchItemSubContentLayout contentLayout = addContentLayout(index);
    contentLayout.setTime(convertTime(item.getMatchAt()))
        .setMatch("BO" + item.getConfrontationNumber())
        .setNameTeamA(item.getCombatTeamOne().getCombatTeamAbbreviation())
        .setLogoTeamA(item.getCombatTeamOne().getImgUrl())
        .setNameTeamB(item.getCombatTeamTwo().getCombatTeamAbbreviation())
        .setLogoTeamB(item.getCombatTeamTwo().getImgUrl())
        .setScoreA(item.getCombatTeamOneScore())
        .setScoreB(item.getCombatTeamTwoScore())
        .setStatus(getMatchStatus(item.getMatchStatus()))
        .setOnClickListener(v -> {
          if (onMatchRoundClickListener != null) {
            onMatchRoundClickListener.onClick(item);
          }
        });
  }

  /**
   * A child of the right type at this slot is rebound in place. Otherwise a pooled or new row is
   * inserted there, which pushes the mismatched child down to a later slot or to the trailing
   * cleanup.
   */
  private MatchItemSubTitleLayout addTitleLayout(int index) {
    if (getChildAt(index) instanceof MatchItemSubTitleLayout) {
      return (MatchItemSubTitleLayout) getChildAt(index);
    } else {
      MatchItemSubTitleLayout titleLayout;
      if (titleRecyclerQueue != null && titleRecyclerQueue.size() > 0) {
        titleLayout = titleRecyclerQueue.removeLast();
      } else {
        titleLayout = createTitleLayout();
      }
      addView(titleLayout, index);
      return titleLayout;
    }
  }

  private MatchItemSubTitleLayout createTitleLayout() {
    MatchItemSubTitleLayout layout = new MatchItemSubTitleLayout(getContext());
    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  private MatchItemSubContentLayout addContentLayout(int index) {
    if (getChildAt(index) instanceof MatchItemSubContentLayout) {
      return (MatchItemSubContentLayout) getChildAt(index);
    } else {
      MatchItemSubContentLayout contentLayout;
      if (contentRecyclerQueue != null && contentRecyclerQueue.size() > 0) {
        contentLayout = contentRecyclerQueue.removeLast();
      } else {
        contentLayout = createContentLayout();
      }
      addView(contentLayout, index);
      return contentLayout;
    }
  }

  private MatchItemSubContentLayout createContentLayout() {
    MatchItemSubContentLayout layout = new MatchItemSubContentLayout(getContext());
    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.dp_75)));
    return layout;
  }

  /**
   * Removed rows are offered to the matching pool, so setRecyclerQueue must have been called
   * before an update that shrinks the list. Children of any other type are only removed.
   */
  private void recycleLayoutAt(int index) {
    View child = getChildAt(index);
    removeViewAt(index);
    if (child instanceof MatchItemSubTitleLayout) {
      titleRecyclerQueue.offer((MatchItemSubTitleLayout) child);
    } else if (child instanceof MatchItemSubContentLayout) {
      contentRecyclerQueue.offer((MatchItemSubContentLayout) child);
    }
  }

  /**
   * Returns hours and minutes from a yyyy-MM-dd HH:mm:ss string, so a time part of 19:05:00 gives
   * 19:05. Null or unparseable input prints the exception and yields an empty string.
   */
  private String convertTime(String date) {
    try {
      Date parse = timeParse.parse(date);
      if (parse != null) {
        return timeFormat.format(parse);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Maps the server status word to a row status: delivered gives STATUS_START, received gives
   * STATUS_END, and pending, null or any other value gives STATUS_BEFORE.
   */
  private int getMatchStatus(String mStatus) {
    if (mStatus == null) {
      mStatus = "";
    }
    int status;
    switch (mStatus) {
      case "delivered":
        status = MatchItemSubContentLayout.STATUS_START;
        break;
      case "received":
        status = MatchItemSubContentLayout.STATUS_END;
        break;
      case "pending":
      default:
        status = MatchItemSubContentLayout.STATUS_BEFORE;
        break;
    }
    return status;
  }

  public interface OnMatchTypeClickListener {
    void onClick(MatchTotal.MatchDaily.MatchType matchType);
  }

  public interface OnMatchRoundClickListener {
    void onClick(MatchTotal.MatchDaily.MatchType.MatchRound matchRound);
  }

}
