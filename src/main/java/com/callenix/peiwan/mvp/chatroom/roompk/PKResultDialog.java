/*
 * Shows the outcome of a two-sided PK match in a dialog. The factory stores a serializable
 * PKResult in the fragment arguments, onCreate reads it back, and onActivityCreated draws it once
 * the bound views exist. Drawing sets the progress bar, the avatars and both formatted scores. It
 * then picks one of three title, frame and label layouts from the sign of diffScore. setPkResult
 * swaps in a new result: it redraws at once when the dialog is visible, and otherwise rewrites the
 * arguments so the next onCreate picks the result up.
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
import com.callenix.peiwan.mvp.chatroom.widget.PKProgressBar;
import com.callenix.peiwan.util.dialog.FixNiceDialog;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.io.Serializable;

public class PKResultDialog extends FixNiceDialog {
    /**
     * Bundle key shared by buildArguments, which writes the result, and onCreate, which reads it.
     */
    private static final String ARG_PK_RESULT = "arg_pk_result";
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_left_avatar)
    RCImageView ivLeftAvatar;
    @BindView(R.id.iv_left_avatar_frame)
    ImageView ivLeftAvatarFrame;
    @BindView(R.id.iv_left_text)
    ImageView ivLeftText;
    @BindView(R.id.tv_left)
    TextView tvLeftText;
    @BindView(R.id.iv_right_avatar)
    RCImageView ivRightAvatar;
    @BindView(R.id.iv_right_avatar_frame)
    ImageView ivRightAvatarFrame;
    @BindView(R.id.iv_right_text)
    ImageView ivRightText;
    @BindView(R.id.tv_right)
    TextView tvRightText;
    @BindView(R.id.pk_progress)
    PKProgressBar pkProgressBar;

    /**
     * Result being shown; filled from the arguments in onCreate or directly by setPkResult.
     */
    private PKResult pkResult;

    /**
     * Preferred way to create the dialog, because the result travels in the arguments Bundle,
     * which the system keeps when it recreates the fragment through the no-arg constructor.
     */
    public static PKResultDialog newInstance(PKResult pkResult) {
        PKResultDialog dialog = new PKResultDialog();
        dialog.buildArguments(pkResult);
        return dialog;
    }

    /**
     * Replaces the whole arguments Bundle; called both at creation and from setPkResult while the
     * dialog is not visible.
     */
    private void buildArguments(PKResult pkResult) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PK_RESULT, pkResult);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the dialog was built through newInstance, and the
        // cast relies on buildArguments having stored a PKResult.
        pkResult = (PKResult) getArguments().getSerializable(ARG_PK_RESULT);
    }

    public PKResultDialog() {
        // Applies a margin of 20 through the base dialog's setter before any view exists.
        setMargin(20);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chatroom_pk_result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drawn here rather than in onCreate because the bound views exist only after the layout
        // has been inflated and bound.
        showPKResult();
    }

    private void showPKResult() {
        pkProgressBar.setProgress(pkResult.leftScore, pkResult.rightScore);

        DFImage dfImage = DFImage.getInstance();
        dfImage.display(ivLeftAvatar, pkResult.leftAvatar);
        dfImage.display(ivRightAvatar, pkResult.rightAvatar);

        tvLeftText.setText(PKProgressBar.long2Str(pkResult.leftScore));
        tvRightText.setText(PKProgressBar.long2Str(pkResult.rightScore));

        // diffScore is leftScore minus rightScore, so the left side is the one judged: 120 vs 80
        // gives 40 and the win layout, 80 vs 120 gives -40 and the fail layout, and equal scores
        // give the draw layout.
        if (pkResult.diffScore == 0) {
            showEqual();
        } else if (pkResult.diffScore > 0) {
            showWin();
        } else {
            showFail();
        }
    }

    private void showFail() {
        ivTitle.setImageResource(R.mipmap.chatroom_pk_result_title_fail);
        // Resource id 0 clears the image, so only the winning side, here the right, keeps the
        // highlight frame.
        ivLeftAvatarFrame.setImageResource(0);
        ivRightAvatarFrame.setImageResource(R.mipmap.chatroom_pk_result_avatar_frame);

        ivLeftText.setImageResource(R.mipmap.chatroom_pk_result_fail);
        ivRightText.setImageResource(R.mipmap.chatroom_pk_result_win);
    }

    private void showWin() {
        ivTitle.setImageResource(R.mipmap.chatroom_pk_result_title);
        ivLeftAvatarFrame.setImageResource(R.mipmap.chatroom_pk_result_avatar_frame);
        ivRightAvatarFrame.setImageResource(0);

        ivLeftText.setImageResource(R.mipmap.chatroom_pk_result_win);
        ivRightText.setImageResource(R.mipmap.chatroom_pk_result_fail);
    }

    private void showEqual() {
        ivTitle.setImageResource(R.mipmap.chatroom_pk_result_title_equal);
        // In a draw neither avatar gets a frame; instead both avatars get the same yellow stroke
        // below.
        ivLeftAvatarFrame.setImageResource(0);
        ivRightAvatarFrame.setImageResource(0);

        ivLeftText.setImageResource(R.mipmap.chatroom_pk_result_equal);
        ivRightText.setImageResource(R.mipmap.chatroom_pk_result_equal);

        // Needs an attached activity, which holds when reached from onActivityCreated or from
        // setPkResult while the dialog is visible.
        int color = ContextCompat.getColor(getActivity(), R.color.yellow_2);
        int borderWidth = dimen(R.dimen.dp_2);
        ivLeftAvatar.setStrokeColor(color);
        ivLeftAvatar.setStrokeWidth(borderWidth);
        ivRightAvatar.setStrokeColor(color);
        ivRightAvatar.setStrokeWidth(borderWidth);

    }

    @OnClick(R.id.bt_close)
    void clickClose() {
        dismiss();
    }

    public void setPkResult(PKResult pkResult) {
        this.pkResult = pkResult;

        // When the dialog is visible the views are already bound, so it redraws at once; otherwise
        // only the arguments change, and onCreate reads them when the dialog is next created.
        if (isVisible()) {
            showPKResult();
        } else {
            buildArguments(pkResult);
        }
    }

    /**
     * Serializable so it can be stored in the arguments Bundle; its package-private fields are set
     * only by the constructor.
     */
    public static class PKResult implements Serializable {
        String leftAvatar;
        String rightAvatar;
        long leftScore;
        long rightScore;
        long diffScore;

        public PKResult(long leftScore, long rightScore, String leftAvatar, String rightAvatar) {
            this.leftScore = leftScore;
            this.rightScore = rightScore;
            this.leftAvatar = leftAvatar;
            this.rightAvatar = rightAvatar;

            // Computed once here; showPKResult only checks its sign to choose the outcome.
            diffScore = leftScore - rightScore;
        }
    }
}
