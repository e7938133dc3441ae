/*
 * Shows the current choice from a fixed list of text entries and, on tap, opens a popup list
 * placed over itself to pick another. The entries come from the first attribute of its styleable,
 * and position 0 starts selected. The popup is built on the first tap and reused afterwards.
 * Picking a different item updates both the shown text and the popup header, then notifies the
 * OnItemSelectedListener with the position and the entry.
 */
package com.callenix.app.hy.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.callenix.app.hy.R;

public class TopicCustomSpinner extends FrameLayout {

  private PopupWindow mPopup;
  private ListView mLvPopup;
  private TextView mTvSelected;
  private TextView mTvInnerSelected;
  private OnItemSelectedListener mOnItemSelectedListener;
  private CharSequence[] mEntries;
  /**
   * Stays -1 unless the entries contain at least one item.
   */
  private int mSelectedPosition = -1;
  private ArrayAdapter<CharSequence> adapter;

  public TopicCustomSpinner(Context context) {
    this(context, null);
  }

  public TopicCustomSpinner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopicCustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mTvSelected = new TextView(context);
    mTvSelected.setBackgroundResource(R.drawable.layer_list_spinner_bg);
    mTvSelected.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    mTvSelected.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_11_5),
        0, 0, 0);
    mTvSelected.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));
    mTvSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
        .getDimensionPixelSize(R.dimen.dp_12));
    mTvSelected.setTextColor(0xff333333);
    addView(mTvSelected);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopicCustomSpinner);
    // Index 0 is the first attribute in the TopicCustomSpinner styleable. If the attribute is
    // missing, mEntries stays null and the spinner stays empty.
    mEntries = typedArray.getTextArray(0);
    if (mEntries != null && mEntries.length > 0) {
      mTvSelected.setText(mEntries[0]);
      mSelectedPosition = 0;
    }
    typedArray.recycle();
    mTvSelected.setOnClickListener(v -> showPopup());
  }

  private void showPopup() {
    // Before layout the width and height are zero, and the popup is sized from them, so taps
    // before layout do nothing.
    if (getWidth() <= 0 || getHeight() <= 0) {
      return;
    }
    if (mPopup == null) {
      View popupView = LayoutInflater.from(getContext()).inflate(R.layout
          .layout_topic_custom_popup, null);
      // The popup header copies the spinner's text, size, color, gravity, left padding and exact
      // dimensions, so it looks like the spinner while it covers it.
      mTvInnerSelected = popupView.findViewById(R.id.tv_inner_selected);
      mTvInnerSelected.setText(mTvSelected.getText());
      mTvInnerSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSelected.getTextSize());
      mTvInnerSelected.setTextColor(mTvSelected.getTextColors());
      mTvInnerSelected.setGravity(mTvSelected.getGravity());
      mTvInnerSelected.setPadding(mTvSelected.getPaddingLeft(), 0, 0, 0);
      mTvInnerSelected.setWidth(getWidth());
      mTvInnerSelected.setHeight(getHeight());
      mLvPopup = popupView.findViewById(R.id.lv_popup);
      adapter =
          new ArrayAdapter<CharSequence>(getContext(), R.layout.layout_topic_custom_popup_list_item, R.id.tv_topic_popup_item, mEntries != null ? mEntries : new CharSequence[0]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
              View view = super.getView(position, convertView, parent);
              // Each row's TextView is cached in the row's tag to skip repeated lookups, and only
              // the row at mSelectedPosition is marked selected.
              TextView textView = (TextView) view.getTag();
              if (textView == null) {
                textView = view.findViewById(R.id.tv_topic_popup_item);
                view.setTag(textView);
              }
              textView.setSelected(position == mSelectedPosition);
              return view;
            }
          };
      mLvPopup.setAdapter(adapter);
      mLvPopup.setOnItemClickListener((parent, view, position, id) -> {
        mPopup.dismiss();
        // Choosing the current item again only closes the popup. ArrayAdapter ids equal positions,
        // so the cast id selects the tapped row.
        if (position == mSelectedPosition) {
          return;
        }
        setSelectPosition((int) id);
        if (mOnItemSelectedListener != null) {
          mOnItemSelectedListener.onItemSelectedChanged(position, mEntries != null ? mEntries[position] : "");
        }
      });
      mPopup = new PopupWindow(popupView, getWidth(), LayoutParams.WRAP_CONTENT);
      mPopup.setAnimationStyle(0);
      // Lets the popup take input focus while it is shown.
      mPopup.setFocusable(true);
    }
    // An offset of minus the height moves the drop-down up by the spinner's height, so it opens
    // over the spinner instead of below it. Its width was fixed when the popup was first built.
    PopupWindowCompat.showAsDropDown(mPopup, this, 0, -getHeight(), Gravity.START);
  }

  /**
   * Redraws the list so the selected mark moves, then updates both texts only when the position
   * falls within the entries.
   */
  private void setSelectPosition(int position) {
    mSelectedPosition = position;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    if (mEntries != null && mEntries.length > 0 && position >= 0 && position < mEntries.length) {
      mTvSelected.setText(mEntries[position]);
      if (mTvInnerSelected != null) {
        mTvInnerSelected.setText(mEntries[position]);
      }
    }
  }

  public OnItemSelectedListener getOnItemSelectedListener() {
    return mOnItemSelectedListener;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
    this.mOnItemSelectedListener = onItemSelectedListener;
  }

  public interface OnItemSelectedListener {
    void onItemSelectedChanged(int position, CharSequence key);
  }

}
