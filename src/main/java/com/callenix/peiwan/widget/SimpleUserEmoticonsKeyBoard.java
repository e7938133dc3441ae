/*
 * Adapts a library emoticon keyboard for the user chat bar. It swaps in its own bar layout and
 * hides the voice/text toggle at startup. It keeps the face and toggle icons in line with the mode
 * on show: a keyboard icon while the emotion panel or voice mode is active, otherwise the face or
 * voice icon. onClick routes the library's button ids to a mode switch or to toggleFuncView.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.callenix.peiwan.R;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class SimpleUserEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    public SimpleUserEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // The toggle is hidden from the start, although checkVoice and onClick still set its icon.
        mBtnVoiceOrText.setVisibility(GONE);
    }

    @Override
    protected void inflateKeyboardBar() {
        // onClick compares against ids from the library's R class, so buttons in this layout need
        // those ids to be routed.
        mInflater.inflate(R.layout.view_keyboard_user, this);
    }

    @Override
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
        // Restores the face icon, since every function panel has just been hidden.
        mBtnFace.setImageResource(R.mipmap.biaoqing_msg);
    }

    @Override
    public void onFuncChange(int key) {
        if (XhsEmoticonsKeyBoard.FUNC_TYPE_EMOTION == key) {
            // While the emotion panel is open, the face button shows a keyboard icon.
            mBtnFace.setImageResource(R.mipmap.jianpan_msg);
        } else {
            mBtnFace.setImageResource(R.mipmap.biaoqing_msg);
        }
        checkVoice();
    }

    @Override
    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
    }

    @Override
    protected void showVoice() {
        mEtChat.setVisibility(GONE);
        mBtnFace.setVisibility(GONE);
        mBtnVoice.setVisibility(View.VISIBLE);
        // Switching to voice also closes the soft keyboard and every panel through reset.
        reset();
    }

    @Override
    protected void checkVoice() {
        // isShown also needs every ancestor to be visible, not just the button.
        if (mBtnVoice.isShown()) {
            mBtnVoiceOrText.setImageResource(R.mipmap.jianpan_msg);
        } else {
            mBtnVoiceOrText.setImageResource(R.mipmap.yuyin_msg);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.keyboard.view.R.id.btn_voice_or_text) {
            // The mode is chosen from whether the text field is currently showing.
            if (mEtChat.isShown()) {
                mBtnVoiceOrText.setImageResource(R.mipmap.jianpan_msg);
                showVoice();
            } else {
                showText();
                mBtnVoiceOrText.setImageResource(R.mipmap.yuyin_msg);
                // Opening the soft keyboard returns focus to typing at once.
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }
        } else if (i == com.keyboard.view.R.id.btn_face) {
            toggleFuncView(XhsEmoticonsKeyBoard.FUNC_TYPE_EMOTION);
        } else if (i == com.keyboard.view.R.id.btn_multimedia) {
            toggleFuncView(XhsEmoticonsKeyBoard.FUNC_TYPE_APPS);
        }
    }
}
