/*
 * Emoticon support for private chat, built on XhsFilter and the DefXhsEmoticons tables. It
 * supplies the panel page, with a grid of emoticons and a delete key, and a text watcher that
 * draws codes in the input as images. delClick removes a whole code at once, and
 * spannableEmoticonFilter renders codes in message text. The panel reports clicks only. The
 * listener inserts codes or calls delClick.
 */
package com.callenix.peiwan.mvp.chatsocket;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.callenix.peiwan.Constants;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 私聊表情键盘的公共方法：表情面板、输入框里的表情显示、删除键、消息文字的表情显示。
 */
public class SimpleCommonUtils {

    /** Shows the emoticons typed or inserted into the input as images. */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, on the whole text. XhsFilter skips codes already
                // spanned, so only new codes get images, sized to the input's line height.
                XhsFilter.spannableFilter(et.getContext(), s, s, getFontHeight(et), null);
            }
        });
    }

    /**
     * One page: every emoticon of DefXhsEmoticons.xhsEmoticonArray, then the delete key. A click
     * reports the emoticon's code as an EmoticonEntity; the delete key reports isDelBtn.
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        // Each entry is split on commas, and its second field is the code shown and reported.
        String[] emoticons = DefXhsEmoticons.xhsEmoticonArray;
        GridView grid = new GridView(context);
        // Seven columns. For example, 20 emoticons plus the delete key fill three rows.
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell more than the table, for the delete key in the last position.
                return emoticons.length + 1;
            }

            @Override
            public Object getItem(int position) {
                // Null marks the delete key. getView and the click handler both branch on it.
                return position < emoticons.length ? emoticons[position].split(",")[1] : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when it is already a TextView.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                tv.setGravity(Gravity.CENTER);
                String code = (String) getItem(position);
                if (code == null) {
                    tv.setText("⌫");
                } else {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(code);
                    // Grid images are drawn at twice the cell's text line height.
                    tv.setText(XhsFilter.spannableFilter(context, ssb, code, getFontHeight(tv) * 2, null));
                }
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Without a listener, taps on the grid do nothing.
            if (emoticonClickListener == null) return;
            String code = (String) parent.getAdapter().getItem(position);
            if (code == null) {
                // The delete key is reported with no entity and the delete flag set.
                emoticonClickListener.onEmoticonClick(null, Constants.EMOTICON_CLICK_TEXT, true);
            } else {
                emoticonClickListener.onEmoticonClick(new EmoticonEntity(code), Constants.EMOTICON_CLICK_TEXT, false);
            }
        });
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(grid);
        return adapter;
    }

    /** Deletes what is before the cursor: a whole emoticon code, or one character. */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        // With the cursor at the start there is nothing before it, so nothing changes.
        if (end <= 0) return;
        int start = end - 1;
        // For "hi[GG]" with the cursor at 6, start 5 is ']' and the '[' is found at 2. If "[GG]"
        // is a known code, positions 2 to 6 are removed. Otherwise only the ']' goes.
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && DefXhsEmoticons.sXhsEmoticonHashMap.containsKey(text.subSequence(open, end).toString())) {
                start = open;
            }
        } else if (start > 0 && Character.isLowSurrogate(text.charAt(start))) {
            start--;
        }
        text.delete(start, end);
    }

    /** Sets content with its emoticons drawn at the text's height. */
    public static void spannableEmoticonFilter(TextView tv, String content) {
        // Null content is shown as empty text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(content == null ? "" : content);
        tv.setText(XhsFilter.spannableFilter(tv.getContext(), ssb, ssb.toString(), getFontHeight(tv), null));
    }

    private static int getFontHeight(TextView tv) {
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // The line height is rounded up. For example, top -38.2 and bottom 9.9 give 48.1, which
        // becomes 49 pixels.
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
