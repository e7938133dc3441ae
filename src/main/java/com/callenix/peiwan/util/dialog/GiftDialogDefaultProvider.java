/*
 * Fetches the gift catalogue and sends gifts over HTTP for a gift dialog, returning every result
 * through the shared builder. loadGiftList posts the login token, turns the reply's "data" array
 * into GiftBean objects and passes them, with the "diamond" balance, to the builder. sendGift
 * posts the builder's send parameters. On code "1" it closes the dialog, records the gift as a
 * chat message (saved, sent over the socket and posted on EventBus) and shows a tip built from the
 * upgrade data in the reply. On "-9" it offers a recharge, and on any other code it toasts the
 * server message.
 */
package com.callenix.peiwan.util.dialog;

import android.content.Context;

import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.bean.GiftBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatGiftBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftDialogDefaultProvider extends GiftDialogContentProvider {


    public GiftDialogDefaultProvider(GiftDialog.Builder builder) {
        super(builder);
    }

    @Override
    public void loadGiftList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(builder.getContext()));
        okHttp(Api.GET_GIFT, map, new CallbackString() {
            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("gift", response.toString());
                String code = JsonUtil.optCode(response.toString());
                try {
                    // getJSONArray throws JSONException when "data" is missing or is not an array.
                    // In that case the catch below swallows it and the builder gets neither a
                    // balance nor a list.
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    // optString yields an empty string when "diamond" is absent, so the balance
                    // shown can be empty rather than null.
                    String diamond = new JSONObject(response.toString()).optString("diamond");
                    ArrayList<GiftBean> listsource;
                    listsource = new ArrayList<GiftBean>();
                    for (int i = 0; i < data.length(); i++) {
                        GiftBean giftBean = new GiftBean(data.getJSONObject(i));
                        listsource.add(giftBean);
                    }
                    // The balance is pushed before the list, and both come from the same reply.
                    builder.showDiamond(diamond);
                    builder.setGiftData(listsource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void sendGift() {
        // The same map is read again inside the response callback. Its "gift_name", "number",
        // "gift_path" and "pw_uid" values must be Strings, or the casts below throw
        // ClassCastException.
        final Map map = builder.getSendParams();
        final Context mContext = builder.getContext();
        okHttp(Api.SEND_GIFT, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base error handling runs first, then the user sees a generic network-failure
                // toast.
                super.onError(call, e, id);
                ToastUtils.show("网络出问题了，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                GiftDialog giftDialog = builder.getGiftDialog();
                LogUtil.json("sendGift", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")) {
                    // The gift dialog is closed before the chat record and the tip are produced,
                    // so the tip is not stacked over it.
                    giftDialog.dismiss();
                    ChatGiftBean chatGiftBean = new ChatGiftBean();
                    chatGiftBean.setName((String) map.get("gift_name"));
                    chatGiftBean.setNum((String) map.get("number"));
                    chatGiftBean.setIconPath((String) map.get("gift_path"));
                    Gson gson = new Gson();
                    String json = gson.toJson(chatGiftBean);
                    // The message content is the Gson JSON of the gift bean. The receiver comes
                    // from "pw_uid", the sender is the logged-in user and the timestamp is the
                    // current time in milliseconds.
                    ChatBean chatBean = new ChatBean(json, (String) map.get("pw_uid"), LoginUtils.getUid(), 14, new Date().getTime());
                    // The message is stored locally, then sent on the socket, then broadcast on
                    // EventBus, always in that order, for each successful send.
                    chatBean.save();
                    WebSocketManage.getInstance(mContext).send(chatBean);
                    EventBus.getDefault().post(chatBean);
                    try {
                        String data = new JSONObject(response.toString()).optString("data");
                        Gson gson1 = new Gson();
                        // When "data" is absent, optString gives an empty string, Gson returns
                        // null for it, and the tip is shown with a null bean.
                        UpGradeBean upGradeBean = gson1.fromJson(data, UpGradeBean.class);
                        GiftDialog.createTipBuilder(mContext).show("1", upGradeBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (code.equals("-9")) {
                    // The gift dialog closes first, so only the recharge prompt remains on screen.
                    giftDialog.dismiss();
                    final PWDialog pwDialog = new PWDialog(mContext);
                    pwDialog.setContent("钻石不足，请先充值");
                    pwDialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            // The PWDialog dismisses itself after this callback returns, so the
                            // prompt does not linger behind the recharge screen.
                            IApp.getExternalCall().jumpRecharge(mContext);
                        }
                    });
                    pwDialog.show();
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

}
