package com.callenix.peiwan.mvp.chatsocket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.HtmlUtils;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.TimeFormatUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

    public ChatListAdapter(List<MessageListBean> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean bean) {
        RCImageView mHeadIcon = helper.getView(R.id.iv_head);
        final ImageView headIcon = helper.getView(R.id.rc_unread_message_icon);
        final TextView unReadMsgCount = helper.getView(R.id.rc_unread_message);

        if (bean.getNote() == null)
            bean.setNote("");

        if (StringUtils.isEmpty(bean.getAvatar()) && "未知用户".equals(bean.getAuthor())) {
            getUserInfo(bean);
            mHeadIcon.setImageResource(R.mipmap.mrtx);
        } else {
            DFImage.getInstance().display(mHeadIcon, bean.getAvatar());
        }

        //设置标题(去除HTML标签)
        helper.setText(R.id.tv_title, HtmlUtils.deleteHtml(bean.getAuthor()));

        //处理订单消息
        if (!processOrderMsg(bean.getNote(), helper))
            helper.setText(R.id.tv_content, HtmlUtils.deleteHtml(bean.getNote()));

        //设置时间
        helper.setText(R.id.tv_time, TimeFormatUtils.format(bean.getDateline()));

        int touid = 0;
        try {
            touid = Integer.parseInt(bean.getTouid());
        } catch (NumberFormatException e) {
        }
        if (touid > 80000 && touid <= 80020) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.red));
            helper.setGone(R.id.iv_icon, true);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_word));
            helper.setGone(R.id.iv_icon, false);
        }
        int num = 0;
        try {
            num = Integer.parseInt(bean.getUnread());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //未读消息数
        if (num > 0) {
            headIcon.setVisibility(View.VISIBLE);
            unReadMsgCount.setVisibility(View.VISIBLE);
            if (num > 99) {
                unReadMsgCount.setText("99+");
                headIcon.setImageResource(R.mipmap.putongxiaoxi3_msg);
            } else if (num > 9) {
                unReadMsgCount.setText(String.valueOf(num));
                headIcon.setImageResource(R.mipmap.putongxiaoxi2_msg);
            } else {
                unReadMsgCount.setText(String.valueOf(num));
                headIcon.setImageResource(R.mipmap.putongxiaoxi1_msg);
            }
        } else {
            headIcon.setVisibility(View.GONE);
            unReadMsgCount.setVisibility(View.GONE);
        }
    }

    private boolean processOrderMsg(String content, BaseViewHolder helper) {
        String strSpan = "";
        try {
            JSONObject msgObj = new JSONObject(content);
            strSpan = msgObj.optString("content");
            helper.setText(R.id.tv_content, strSpan);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void getUserInfo(MessageListBean mData) {
        Map<String, String> map = new HashMap<>();
        map.put("mytoken", LoginUtils.getToken(mContext));
        map.put("pw_uid", mData.getTouid());

        RetrofitEngine.getInstence()
                .API().chatUserInfo(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtils.iTag("info", str);
                    String code = JsonUtil.optCode(str);
                    if (code.equals("1")) {
                        JSONObject jsonObject = new JSONObject(str);
                        ChatUserBean userBean = new ChatUserBean(jsonObject.getJSONObject("data"));
                        userBean.saveOrUpdate("pw_uid = ?", mData.getTouid());
                        mData.setAvatar(userBean.avatar);
                        mData.setAuthor(userBean.pw_nick);
                        ChatListAdapter.this.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("用户资料获取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show("用户资料获取失败500");
            }
        });
    }
}
