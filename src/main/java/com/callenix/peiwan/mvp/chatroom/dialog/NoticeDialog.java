/*
 * Plain dialog that shows a room notice with a close icon. Every constructor ends in the themed
 * one, which inflates the layout, sizes the window from the screen width and sets its animation.
 * Content text can therefore be set at any time after construction.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.R;

public class NoticeDialog extends Dialog {

    private ImageView closeView;
    private TextView contentView;

    public NoticeDialog(Context context) {
        this(context, R.style.custom_dialog_type);
    }

    public NoticeDialog(Context context, String content) {
        this(context, R.style.custom_dialog_type);
        setContentText(content);
    }

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected NoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this(context, R.style.custom_dialog_type);
    }

    private void initView() {
        setCancelable(true);
        View layoutView = View.inflate(getContext(), R.layout.dialog_room_notice, null);
        contentView = layoutView.findViewById(R.id.tv_notice_content);
        closeView = layoutView.findViewById(R.id.image_notice_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both sides scale from the screen width. On a 1080 px wide screen the dialog is 777 by
        // 864 px after truncation.
        int dialogWidth = (int) (getScreenWidth(getContext()) * 0.72f);
        int dialogHeight = (int) (getScreenWidth(getContext()) * 0.80d);
        setContentView(layoutView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        getWindow().setWindowAnimations(R.style.NoticeDialogAnimation);
    }

    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Empty or null text shows a fixed placeholder; otherwise the HTML is parsed and indented with
     * two tabs. Returns without effect if the content view was not found.
     */
    public void setContentText(String contentText) {
        if (contentView == null)
            return;
        if (TextUtils.isEmpty(contentText))
            contentView.setText("暂无公告");
        else
            contentView.setText("\t\t" + Html.fromHtml(contentText));
    }
}
