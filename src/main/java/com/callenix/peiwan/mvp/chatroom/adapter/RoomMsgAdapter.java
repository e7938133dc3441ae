/*
 * Renders the chat room's message list, choosing a layout for each message type code and binding
 * it in convert. The constructor registers the type codes, and convert switches on the same codes
 * to fill in text, bubble backgrounds, images, GIF emoji, red-packet cards and game results. For
 * user-authored types, tapping the sender text posts a ClickableEvent with the sender's uid on the
 * default EventBus, and the logged-in user's own messages show a toast instead. Dice,
 * rock-paper-scissors and card results appear as ImageViews that setGameSpan builds and appends,
 * with resource ids taken from fixed mappings or looked up by name.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.ClickableEvent;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BaseRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.EmojiRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.SendRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatsocket.DefXhsEmoticons;
import com.callenix.peiwan.util.LoginUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RoomMsgAdapter extends BaseMultiItemQuickAdapter<BaseRoomMsgBean, BaseViewHolder> {

    public RoomMsgAdapter(List<BaseRoomMsgBean> data) {
        super(data);
        // Maps each type code to a layout, and many codes share item_chatroom_message and bind
        // only text_view. Every code registered here also has a case in convert, so adding a type
        // needs both a layout here and a branch there.
        addItemType(1, R.layout.item_chatroom_message);
        addItemType(15, R.layout.item_chatroom_image);
        addItemType(16, R.layout.item_chatroom_emoji);
        addItemType(2, R.layout.item_chatroom_message);
        addItemType(3, R.layout.item_chatroom_message);
        addItemType(4, R.layout.item_chatroom_message);
        addItemType(5, R.layout.item_chatroom_redpacket);
        addItemType(6, R.layout.item_chatroom_message);
        addItemType(7, R.layout.item_chatroom_message);
        addItemType(8, R.layout.item_chatroom_message);
        addItemType(9, R.layout.item_chatroom_message);
        addItemType(10, R.layout.item_room_message_center);
        addItemType(11, R.layout.item_chatroom_game);
        addItemType(12, R.layout.item_chatroom_game);
        addItemType(13, R.layout.item_chatroom_game);
        addItemType(17, R.layout.item_chatroom_message);
        addItemType(22, R.layout.item_chatroom_message);
        addItemType(19, R.layout.item_chatroom_emoji);
        addItemType(18, R.layout.item_chatroom_message);
        addItemType(20, R.layout.item_room_message_notice);
        addItemType(21, R.layout.item_chatroom_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseRoomMsgBean item) {
        // Listeners are set on every bind because the row view may be recycled from a different
        // message.
        switch (item.getItemType()) {
            case 1:
                // bubble selects one of three decorated backgrounds or the default one (see
                // setBubble).
                setBubble(helper.itemView, item.bubble);
                helper.setText(R.id.text_view, item.getContentSpan());
                // Opens the sender's profile through EventBus unless the sender is the current
                // user. item.uid must be non-null because equals is called on it.
                helper.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.uid.equals(LoginUtils.getUid())) {
                            EventBus.getDefault().post(new ClickableEvent(item.uid));
                        } else {
                            ToastUtils.show("不能查看自己喔~");
                        }
                    }
                });
                break;
            case 15:
                // Registers iv_pic as a child-click target so the host can handle image taps.
                // content holds the image source passed to DFImage.
                helper.addOnClickListener(R.id.iv_pic);
                setBubble(helper.itemView, item.bubble);
                helper.setText(R.id.text_view, item.getContentSpan());
                DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic), item.content);
                helper.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.uid.equals(LoginUtils.getUid())) {
                            EventBus.getDefault().post(new ClickableEvent(item.uid));
                        } else {
                            ToastUtils.show("不能查看自己喔~");
                        }
                    }
                });
                break;
            case 16:
                setBubble(helper.itemView, item.bubble);
                helper.setText(R.id.text_view, item.getContentSpan());
                GifImageView gifImageView = helper.getView(R.id.gif_image_view);
                try {
                    // content is a key into the GIF emoticon map, and the mapped file name is
                    // loaded from the gif-emoji assets folder. An unknown key skips setting the
                    // image, and a failed load is only logged.
                    if (DefXhsEmoticons.gifEmoticonHashMap.get(item.content) != null)
                        gifImageView.setImageDrawable(new GifDrawable(mContext.getAssets(), "gif-emoji/" +
                                DefXhsEmoticons.gifEmoticonHashMap.get(item.content)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                helper.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.uid.equals(LoginUtils.getUid())) {
                            EventBus.getDefault().post(new ClickableEvent(item.uid));
                        } else {
                            ToastUtils.show("不能查看自己喔~");
                        }
                    }
                });
                break;
            case 2:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            case 3:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            case 4:
                // Types 4, 10 and 20 show the raw content string instead of the formatted span.
                helper.setText(R.id.text_view, item.content);
                break;
            case 5://红包
                // The whole red-packet card is a child-click target handled by the host.
                helper.addOnClickListener(R.id.layout_red_packet);

                // Items of type 5 must be SendRedPacketRoomMsgBean, or this cast throws.
                SendRedPacketRoomMsgBean packetMsgBean = (SendRedPacketRoomMsgBean) item;
                helper.setText(R.id.text_view, item.getContentSpan());
                helper.setText(R.id.tv_packet_msg, packetMsgBean.messageBean.message);
                // money is a string. If parsing fails, including when it is null, the catch falls
                // back to 0, which setPacketBackground maps to the smallest tier, hongbao_1.
                try {
                    setPacketBackground(Double.valueOf(packetMsgBean.messageBean.money), helper.getView(R.id.layout_red_packet));
                } catch (Exception e) {
                    setPacketBackground(0, helper.getView(R.id.layout_red_packet));
                }
                break;
            case 6:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            case 7:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            case 8:
                // Type 8 makes only its text a child-click target and sets no EventBus listener.
                helper.addOnClickListener(R.id.text_view);
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            case 9:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
            //骰子、石头剪刀布、扑克
            case 11:
            case 12:
            case 13:
                // Shared binding for dice (11), rock-paper-scissors (12) and cards (13).
                setBubble(helper.itemView, item.bubble);
                LinearLayout layoutGame = helper.getView(R.id.layout_game);
                // Keeps the first child of layout_game and removes the images added by an earlier
                // bind of this recycled view, so results do not pile up on each rebind. The layout
                // must hold at least one child for this call.
                layoutGame.removeViews(1, layoutGame.getChildCount() - 1);
                helper.setText(R.id.text_view, item.getContentSpan());

                if (item.getItemType() == 12) {
                    // Rock-paper-scissors content is a single integer string: "2" gives the
                    // quantou image, and a non-numeric string makes parseInt throw.
                    setGameSpan(mContext, helper.getView(R.id.layout_game), item.getItemType(), Integer.parseInt(item.content));
                } else {
                    // Dice and card content is a JSON array of integers, so "[3,5]" adds two
                    // images in that order. Malformed JSON is logged and adds no images, and
                    // entries that are not numbers become 0 through optInt.
                    List<Integer> list = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(item.content);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.optInt(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int j = 0; j < list.size(); j++) {
                        setGameSpan(mContext, helper.getView(R.id.layout_game), item.getItemType(), list.get(j));
                    }
                }
                helper.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.uid.equals(LoginUtils.getUid())) {
                            EventBus.getDefault().post(new ClickableEvent(item.uid));
                        } else {
                            ToastUtils.show("不能查看自己喔~");
                        }
                    }
                });
                break;
            case 10:
                helper.setText(R.id.text_view, item.content);
                break;

            case 22:
            case 21:
            case 18:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;

            case 19:
                // Items of type 19 must be EmojiRoomMsgBean. Content "1" to "9" selects an
                // animated GIF and its matching still result image.
                final EmojiRoomMsgBean msgBean = (EmojiRoomMsgBean) item;
                helper.setText(R.id.text_view, item.getContentSpan());
                GifImageView hYImageView = helper.getView(R.id.gif_image_view);
                try {
                    int imgIds = 0, resId = 0;
                    switch (msgBean.content) {
                        case "1":
                            imgIds = R.drawable.haoyao1;
                            resId = R.mipmap.shake_result_1;
                            break;
                        case "2":
                            imgIds = R.drawable.haoyao2;
                            resId = R.mipmap.shake_result_2;
                            break;
                        case "3":
                            imgIds = R.drawable.haoyao3;
                            resId = R.mipmap.shake_result_3;
                            break;
                        case "4":
                            imgIds = R.drawable.haoyao4;
                            resId = R.mipmap.shake_result_4;
                            break;
                        case "5":
                            imgIds = R.drawable.haoyao5;
                            resId = R.mipmap.shake_result_5;
                            break;
                        case "6":
                            imgIds = R.drawable.haoyao6;
                            resId = R.mipmap.shake_result_6;
                            break;
                        case "7":
                            imgIds = R.drawable.haoyao7;
                            resId = R.mipmap.shake_result_7;
                            break;
                        case "8":
                            imgIds = R.drawable.haoyao8;
                            resId = R.mipmap.shake_result_8;
                            break;
                        case "9":
                            imgIds = R.drawable.haoyao9;
                            resId = R.mipmap.shake_result_9;
                            break;
                    }
                    // Content outside "1" to "9" leaves both ids at 0. This break then leaves the
                    // outer switch, so neither the image nor the click listener is set.
                    if (imgIds == 0) {
                        break;
                    }
                    // animPlay records that the one-shot animation has finished, so later binds,
                    // such as after scrolling back, show the still result instead of replaying the
                    // GIF.
                    if (msgBean.animPlay) {
                        hYImageView.setImageResource(resId);
                    } else {
                        // The drawable is limited to one loop, and when it completes the listener
                        // sets animPlay on the message bean, which the branch above reads on the
                        // next bind.
                        Drawable drawable = new GifDrawable(mContext.getResources(), imgIds);
                        ((GifDrawable) drawable).addAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationCompleted(int loopNumber) {
                                msgBean.animPlay = true;
                            }
                        });
                        ((GifDrawable) drawable).setLoopCount(1);
                        hYImageView.setImageDrawable(drawable);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                helper.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.uid.equals(LoginUtils.getUid())) {
                            EventBus.getDefault().post(new ClickableEvent(item.uid));
                        } else {
                            ToastUtils.show("不能查看自己喔~");
                        }
                    }
                });
                break;

            case 20:
                helper.setText(R.id.text_view, item.content);
                break;

            case 17:
                helper.setText(R.id.text_view, item.getContentSpan());
                break;
        }
    }

    /**
     * 设置气泡样式
     *
     * @param itemView
     * @param type
     */
    private void setBubble(View itemView, int type) {
        // Types 1 to 3 select decorated bubble images, and any other value, including 0, uses the
        // default background.
        switch (type) {
            case 1:
                itemView.setBackgroundResource(R.mipmap.chat_room_bubble_1);
                break;
            case 2:
                itemView.setBackgroundResource(R.mipmap.chat_room_bubble_2);
                break;
            case 3:
                itemView.setBackgroundResource(R.mipmap.chat_room_bubble_3);
                break;
            default:
                itemView.setBackgroundResource(R.drawable.chatroom_message_background);
                break;
        }
        // Padding is applied again after the background because setBackgroundResource can replace
        // padding with the drawable's own. The values come from the dp_10 and dp_5 dimension
        // resources, converted to pixels.
        itemView.setPadding(dimen(R.dimen.dp_10), dimen(R.dimen.dp_5),
                dimen(R.dimen.dp_10), dimen(R.dimen.dp_5));
    }

    /**
     * 设置红包类型
     *
     * @param money
     * @param view
     */
    private void setPacketBackground(double money, View view) {

        // Chooses a tier by amount: below 20 gives hongbao_1, 20 up to but not including 100 gives
        // hongbao_2, and 100 or more gives hongbao_3. For example, 19.99 gives tier 1 and 100
        // gives tier 3, while NaN matches no branch and leaves the background unchanged.
        if (money < 20) {
            view.setBackgroundResource(R.mipmap.hongbao_1);
        } else if (money >= 20 && money < 100) {
            view.setBackgroundResource(R.mipmap.hongbao_2);
        } else if (money >= 100) {
            view.setBackgroundResource(R.mipmap.hongbao_3);
        }

    }

    protected int dimen(int i) {
        // Converts a dimension resource to whole pixels for the current display.
        return mContext.getResources().getDimensionPixelSize(i);
    }


    private void setGameSpan(Context context, LinearLayout layout, int type, int num) {
        // Builds one result image and appends it to layout. type chooses both the lookup and the
        // size: dp_30 by dp_30 for dice, dp_45 by dp_45 for rock-paper-scissors, and dp_30 wide by
        // dp_40 tall for cards.
        ImageView imageView = new ImageView(context);

        imageView.setPadding(5, 5, 5, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // rId stays 0 for a type outside 11 to 13 or when a lookup finds nothing.
        int rId = 0;
        switch (type) {
            case 11:
                rId = getSeziDra(context, num);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_30), dimen(R.dimen.dp_30)));
                break;
            case 12:
                rId = getShitouDra(num);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_45), dimen(R.dimen.dp_45)));
                break;
            case 13:
                rId = getPukeDra(context, num);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_30), dimen(R.dimen.dp_40)));
                break;
        }
        imageView.setImageResource(rId);
        layout.addView(imageView);
    }

    private int getSeziDra(Context context, int num) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Looks up a mipmap named "sezi" followed by the number, so 4 resolves sezi4.
        // getIdentifier returns 0 when no such resource exists.
        return context.getResources().getIdentifier("sezi" + num,
                "mipmap", appInfo.packageName);
    }

    private int getPukeDra(Context context, int num) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Builds the resource name as suit, underscore, rank. For example, card 15 gives suit
        // ceil(15/13) = 2, which is "hong", and rank 15 % 13 = 2, which is "15", so the lookup is
        // for hong_15.
        String puke = getPukeColorName(num) + "_" + getPukeNumName(num);
        return context.getResources().getIdentifier(puke,
                "mipmap", appInfo.packageName);
    }

    private String getPukeNumName(int card) {
        // Remainders 0, 1 and 2 become "13", "14" and "15", and the remainders 3 to 12 keep their
        // value. For example, card 13 gives "13", and both 14 and 27 give "14" because each leaves
        // remainder 1.
        int num = card % 13;
        switch (num) {
            case 0:
                return "13";
            case 1:
                return "14";
            case 2:
                return "15";
            default:
                return String.valueOf(num);
        }

    }

    private String getPukeColorName(int card) {
        // Each suit covers a block of 13 cards: 1 to 13 give hei, 14 to 26 hong, 27 to 39 mei, and
        // 40 to 52 fang. Zero, negative values and values above 52 give an empty prefix, so the
        // name starts with "_".
        int color = (int) Math.ceil(card / 13.0);
        switch (color) {
            case 1:
                return "hei";
            case 2:
                return "hong";
            case 3:
                return "mei";
            case 4:
                return "fang";
            default:
                return "";
        }
    }

    private int getShitouDra(int num) {
        // Maps 1 to jiandao, 2 to quantou and 3 to bu, and any other number returns 0.
        switch (num) {
            case 1:
                return R.mipmap.jiandao;

            case 2:
                return R.mipmap.quantou;

            case 3:
                return R.mipmap.bu;
        }
        return 0;
    }
}
