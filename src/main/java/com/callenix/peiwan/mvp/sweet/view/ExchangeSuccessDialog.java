/*
 * A result popup for an exchange. It picks a success or failure background and title, shows a
 * message that depends on the exchange type, and for type 2 offers a link that copies the code to
 * the clipboard. newInstance packs the success flag, message and type into arguments, and onCreate
 * reads them back. convertView binds the views and underlines the copy link. onActivityCreated
 * fills the texts and then, on the next UI pass, places the title and sizes the content from the
 * measured background. Tapping the background dismisses the dialog, and the fluent setters store
 * values and update views only if these are already bound.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class ExchangeSuccessDialog extends BaseNiceDialog {
    private static String ARG_MSG = "arg_msg";
    private static String ARG_IS_SUCCESS = "arg_is_success";
    private static String ARG_EXCHANGE_TYPE = "arg_exchange_type";

    @BindView(R.id.no_prize_ll)
    LinearLayout layoutBackground;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String title;
    private String msg;
    private boolean isSuccess;
    private int exchangeType;

    /**
     * Uses an empty message, so type 2 then shows only the code prefix, and an unlisted type shows
     * empty content.
     */
    public static ExchangeSuccessDialog newInstance(boolean isSuccess, int exchangeType) {
        return newInstance(isSuccess, "", exchangeType);
    }

    public static ExchangeSuccessDialog newInstance(boolean isSuccess, String msg, int exchangeType) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUCCESS, isSuccess);
        args.putString(ARG_MSG, msg);
        args.putInt(ARG_EXCHANGE_TYPE, exchangeType);
        ExchangeSuccessDialog fragment = new ExchangeSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: not a success, a null message and type
        // 0. When arguments exist, the values read here replace anything given to setMsg or
        // setSuccess before the dialog was created.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        isSuccess = arguments.getBoolean(ARG_IS_SUCCESS);
        msg = arguments.getString(ARG_MSG);
        exchangeType = arguments.getInt(ARG_EXCHANGE_TYPE);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_no_prize;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        SpannableString str = new SpannableString("复制兑换码");
        UnderlineSpan span = new UnderlineSpan();
        str.setSpan(span, 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvCopy.setText(str);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isSuccess) {
            layoutBackground.setBackgroundResource(R.mipmap.img_sweet_exchange_success);
            // A positive type uses the fixed title. Type 0 or a negative type falls back to the
            // title from setTitle, which stays null unless that setter was called.
            tvTitle.setText(exchangeType > 0 ? "兑换成功" : title);
            tvContent.setText(getSuccessMsg());
        } else {
            layoutBackground.setBackgroundResource(R.mipmap.sweet_no_prize);
            tvTitle.setText(exchangeType > 0 ? "兑换失败" : title);
            tvContent.setText(msg);
        }

        // post delays the sizing until after layout, when getWidth and getHeight return real sizes
        // instead of 0.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int contentWidth = tvContent.getWidth();
                int bgHeight = layoutBackground.getHeight();

                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                // The title sits a fraction of the way down the background image. With a 500 px
                // background, the top margin is 200 px on success (0.4) or 175 px on failure
                // (0.35).
                titleLayoutParams.topMargin = (int) ((double) bgHeight * (isSuccess ? 0.4D : 0.35D));
                tvTitle.setLayoutParams(titleLayoutParams);

                // The content is measured at exactly its current width and at most the background
                // height. The fixed height set below therefore fits the wrapped message but never
                // exceeds the background.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(bgHeight, View.MeasureSpec.AT_MOST);

                tvContent.measure(widthSpec, heightSpec);
                int height = tvContent.getMeasuredHeight();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                params.topMargin = dimen(R.dimen.dp_10);
                params.height = height;
                tvContent.setLayoutParams(params);


            }
        });
    }

    @OnClick(R.id.no_prize_ll)
    void clickBackground() {
        dismiss();
    }

    @OnClick(R.id.tv_copy)
    void clickCopy() {
        // Copies the raw msg, which is the code alone without the display prefix that
        // getSuccessMsg adds.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", msg));
        ToastUtils.show("兑换码已复制到剪贴板");
    }

    // 1: dress-up item, 2: redeem code, 3: gift
    private String getSuccessMsg() {
        // Type 2 also makes the copy link visible as a side effect, so this must run on bound
        // views. Any type outside 1 to 3 shows msg unchanged.
        String msg = "";
        switch (exchangeType) {
            case 1:
                msg = "甜心喵已将装扮送至您的个人中心 一一 个性装扮中查看使用";
                break;
            case 2:
                tvCopy.setVisibility(View.VISIBLE);
                msg = "您的兑换码为：" + ExchangeSuccessDialog.this.msg;
                break;
            case 3:
                msg = "甜心喵将您的礼物送至您的聊天室 一一 礼物背包中";
                break;
            default:
                msg = this.msg;
        }
        return msg;
    }


    /**
     * Returns this for chaining. Before the views exist it only stores the value, which
     * onActivityCreated later shows for a failure, for type 2 or for an unlisted type.
     */
    public ExchangeSuccessDialog setMsg(String msg) {
        this.msg = msg;
        if (tvContent != null) {
            tvContent.setText(msg);
        }
        return this;
    }

    /**
     * onActivityCreated shows the stored title only when exchangeType is 0 or negative. Calling
     * this after the views are bound sets the text directly, whatever the type.
     */
    public ExchangeSuccessDialog setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public ExchangeSuccessDialog setSuccess(boolean success) {
        isSuccess = success;
        if (layoutBackground != null) {
            // Only the background changes here; the title and content are not recomputed, so they
            // keep what onActivityCreated set.
            layoutBackground.setBackgroundResource(isSuccess ? R.mipmap.img_sweet_exchange_success : R.mipmap.sweet_no_prize);
        }
        return this;
    }

    /**
     * Converts a dimension resource to whole pixels. It relies on getResources, so the fragment
     * must be attached.
     */
    protected int dimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }

}
