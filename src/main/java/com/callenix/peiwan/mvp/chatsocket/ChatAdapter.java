package com.callenix.peiwan.mvp.chatsocket;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatGiftBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.order.ui.PWOrderDetailActivity;
import com.callenix.peiwan.socket.requestbean.ChatRoomMessageBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.TimeFormatUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {

    private Action refreshUerInfo;
    private String touid;

    public ChatAdapter(List<ChatBean> data, String touid) {
        super(data);
        this.touid = touid;
        addItemType(-1, R.layout.item_chat_center_waring);
        addItemType(0, R.layout.item_chat_left_text);
        addItemType(1, R.layout.item_chat_left_image);
        addItemType(2, R.layout.item_chat_left_voice);
        addItemType(3, R.layout.item_chat_left_phone);
        addItemType(4, R.layout.item_chat_left_gift);
        addItemType(5, R.layout.item_chat_left_admin_gift);
        addItemType(6, R.layout.item_chat_left_chat_room);
        addItemType(10, R.layout.item_chat_right_text);
        addItemType(11, R.layout.item_chat_right_image);
        addItemType(12, R.layout.item_chat_right_voice);
        addItemType(13, R.layout.item_chat_right_phone);
        addItemType(14, R.layout.item_chat_right_gift);
        addItemType(15, R.layout.item_chat_right_admin_gift);
        addItemType(16, R.layout.item_chat_right_chat_room);
    }

    public void sendSuccess(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id == id) {
                mData.get(i).status = 11;
            }
        }
        notifyDataSetChanged();
    }

    public void sendFail(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id == id) {
                mData.get(i).status = 12;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        helper.addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.content_layout)
                .addOnClickListener(R.id.iv_fail)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.layout_gift)
                .addOnClickListener(R.id.layout_dashang)
                .addOnClickListener(R.id.admin_gift);
        helper.addOnLongClickListener(R.id.iv_image)
                .addOnLongClickListener(R.id.gift_ll)
                .addOnLongClickListener(R.id.dashang_ll)
                .addOnLongClickListener(R.id.admin_gift_ll)
                .addOnLongClickListener(R.id.ll_chat_room);
        if (item.getItemType() != 6 && item.getItemType() != 16)
            helper.addOnLongClickListener(R.id.tv_content);
        setTime(helper, item);
        setSendStatus(helper, item);
        setAvatar(helper, item);
        TextView tvContent = helper.getView(R.id.tv_content);
        switch (item.getItemType()) {
            case -1:
                if (!processOrderMsg(item.content, helper)) {
                    helper.setText(R.id.tv_content, item.content);
                }
                break;
            case 0:
                SimpleCommonUtils.spannableEmoticonFilter(tvContent, item.content);
                break;
            case 1:
                DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_image), item.content);
                break;
            case 2: {
                helper.setText(R.id.tv_second, item.voiceSecond + " ''");
                FrameLayout content_layout = (FrameLayout) helper.getView(R.id.content_layout);
                if (item.voiceSecond > 3 && item.voiceSecond < 8) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_70), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 7 && item.voiceSecond < 15) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_90), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 14 && item.voiceSecond < 20) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_110), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 19) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_130), dimen(R.dimen.dp_45)));
                } else {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_50), dimen(R.dimen.dp_45)));
                }

                break;
            }
            case 3: {
                helper.setText(R.id.tv_content, item.content);
                break;
            }
            case 4:
            case 14:
                ChatGiftBean cgb = null;
                try {
                    cgb = new ChatGiftBean(new JSONObject(item.content));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (cgb != null) {
                    helper.setText(R.id.tv_gift, cgb.getName());
                    helper.setText(R.id.gift_num, "X" + cgb.getNum());
                    DFImage.getInstance().display(((ImageView) helper.getView(R.id.iv_gift)), cgb.getIconPath(), 0, 0);

                }
                break;
            case 5:
                if (item.content.equals("")) {
                    helper.setText(R.id.tv_gift, "领取并答谢");
                    helper.setTextColor(R.id.tv_gift, mContext.getResources().getColor(R.color.colorTheme));
                } else {
                    helper.setText(R.id.tv_gift, "已领取，魅力值+1");
                    helper.setTextColor(R.id.tv_gift, mContext.getResources().getColor(R.color.light_black));
                }

                break;
            case 6:
            case 16:
                ChatRoomMessageBean bean = null;
                try {
                    bean = new Gson().fromJson(item.content.replace("\\", ""), ChatRoomMessageBean.class);
                    helper.setText(R.id.tv_title, bean.getTitle());
                    helper.setText(R.id.tv_content, bean.getContent());
                    DFImage.getInstance().display(((ImageView) helper.getView(R.id.iv_chat_room)), bean.getImgPath());
                } catch (Exception e) {
                    helper.setText(R.id.tv_title, "聊天室消息加载失败");
                    helper.setText(R.id.tv_content, item.content);

                }
                break;

            case 10:
                SimpleCommonUtils.spannableEmoticonFilter(tvContent, item.content);
                break;
            case 11:
                if (item.file != null && !item.file.equals(""))
                    Glide.with(mContext)
                            .load(new File(item.file))
                            .into((ImageView) helper.getView(R.id.iv_image));
                else
                    DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_image), item.content);

                break;
            case 12:
                helper.setText(R.id.tv_second, item.voiceSecond + " ''");
                FrameLayout content_layout = (FrameLayout) helper.getView(R.id.content_layout);
                if (item.voiceSecond > 3 && item.voiceSecond < 8) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_70), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 7 && item.voiceSecond < 15) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_90), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 14 && item.voiceSecond < 20) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_110), dimen(R.dimen.dp_45)));
                } else if (item.voiceSecond > 19) {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_130), dimen(R.dimen.dp_45)));
                } else {
                    content_layout.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_50), dimen(R.dimen.dp_45)));
                }
                break;
            case 13:
                helper.setText(R.id.tv_content, item.content);
                break;
        }
    }

    private boolean processOrderMsg(String content, BaseViewHolder helper) {
        String type = "", strSpan = "";
        int start = 0;
        int end = 0;
        try {
            JSONObject msgObj = new JSONObject(content);
            type = msgObj.optString("type");
            strSpan = msgObj.optString("content");

            SpannableStringBuilder statusSss = new SpannableStringBuilder(strSpan);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(IApp.getInstance().getContext(), R.color.colorTheme));
            ClickableSpan clickableSpan = null;
            FragmentActivity activity = (FragmentActivity) DialogUtils.context2Activity(helper.itemView.getContext());

            switch (type) {
                case "1":
                    start = 30;
                    end = 35;
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }
                    };
                    break;
                //陪玩发起退款
                case "2":
                    start = 20;
                    end = 24;
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            activity.startActivity(new Intent(activity, PWOrderDetailActivity.class)
                                    .setAction("action_refund")
                                    .putExtra("id", msgObj.optString("order_id")));
                        }
                    };
                    break;
            }

            statusSss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            statusSss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, statusSss);


            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void setTime(BaseViewHolder helper, ChatBean item) {
        if (item.getItemType() == -1) return;
        int position = helper.getPosition();
        TextView tvTime = helper.getView(R.id.tv_time);
        if (tvTime == null) return;
        if (position != 0) {
            if (mData.get(position).time - mData.get(position - 1).time >
                    1000 * 60 * 5) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(TimeFormatUtils.chattingFormat(item.time));
            } else {
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeFormatUtils.chattingFormat(item.time));
        }
    }

    private void setSendStatus(BaseViewHolder helper, ChatBean item) {
        ProgressBar pb = helper.getView(R.id.progress_bar);
        ImageView ivFail = helper.getView(R.id.iv_fail);
        switch (item.status) {
            case 10:
                if (pb != null) {
                    pb.setVisibility(View.VISIBLE);
                }
                if (ivFail != null) {
                    ivFail.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                if (ivFail != null) {
                    ivFail.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                if (ivFail != null) {
                    ivFail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void setAvatar(BaseViewHolder helper, ChatBean item) {
        if (item.getItemType() == -1
                || item.getItemType() == 101
                || item.getItemType() == 102
                || item.getItemType() == 103
                || item.getItemType() == 104
                || item.getItemType() == 105
                || item.getItemType() == 106
                || item.getItemType() == 108
                || item.getItemType() == 107)
            return;
        ChatUserBean userBean = LitePal.where("pw_uid=?", touid).findFirst(ChatUserBean.class);
        if (userBean == null) {
            userBean = new ChatUserBean("0", "未知用户", "https://dianjing.b0.upaiyun.com/static/public/img/avatar_big.png");
        }
        String pathLeft = userBean.avatar;
        ImageView iv = helper.getView(R.id.iv_avatar);
        if (item.getItemType() >= 0 && item.getItemType() < 10) {
            if (pathLeft == null) {
                return;
            }
            if (pathLeft.equals("")) {
                DFImage.getInstance().displayCircleImg(iv, R.mipmap.mrtx);
            } else {
                DFImage.getInstance().displayCircleImg(iv, pathLeft);
            }
        }
        if (item.getItemType() >= 10) {
            if (LoginUtils.getHead().equals("")) {
                DFImage.getInstance().displayCircleImg(iv, R.mipmap.mrtx);
            } else {
                DFImage.getInstance().displayCircleImg(iv, LoginUtils.getHead());
            }
        }
    }

    public int findByFileId(String id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).content.equals(id))
                return i;
        }
        return -1;
    }

    public int findById(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id == id)
                return i;
        }
        return -1;
    }

    public void setRefreshUerInfo(Action refreshUerInfo) {
        this.refreshUerInfo = refreshUerInfo;
    }

    private int dimen(int resid) {
        return mContext.getResources().getDimensionPixelSize(resid);
    }


}
