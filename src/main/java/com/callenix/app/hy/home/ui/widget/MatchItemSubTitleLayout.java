/*
 * Builds the header row for one match type: a logo, a title and an optional enter button, laid out
 * horizontally with top and bottom padding from dimension resources. The setters return this so
 * that MatchItemLayout can chain them while binding.
 */
package com.callenix.app.hy.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.util.ImageUtil;

public class MatchItemSubTitleLayout extends LinearLayout {

  private TextView mTvMatchTitle;
  private ImageView mIvMatchIcon;
  private ImageView mBtnMatchEnter;

  public MatchItemSubTitleLayout(Context context) {
    this(context, null);
  }

  public MatchItemSubTitleLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MatchItemSubTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
        context.getResources().getDimensionPixelSize(R.dimen.dp_10));
    // Inflates the row's children into this layout itself, so the lookups below search within this
    // view.
    inflate(context, R.layout.layout_match_item_sub_title, this);
    mIvMatchIcon = findViewById(R.id.iv_match_icon);
    mTvMatchTitle = findViewById(R.id.tv_match_title);
    mBtnMatchEnter = findViewById(R.id.btn_match_enter);
  }

  public MatchItemSubTitleLayout setTitle(CharSequence title) {
    if (mTvMatchTitle != null) {
      mTvMatchTitle.setText(title);
    }
    return this;
  }

  public MatchItemSubTitleLayout setLogo(String iconUrl) {
    if (mTvMatchTitle != null) {
      ImageUtil.displayImage(getContext(), mIvMatchIcon, iconUrl);
    }
    return this;
  }

  public MatchItemSubTitleLayout showTopicEnterButton(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
    mBtnMatchEnter.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

}
