/*
 * Base for every chat room message item. It stores the sender's identity and badge data, and each
 * subclass supplies getContentSpan plus the MultiItemEntity item type that picks the list layout.
 * The constructors fill the sender fields from plain strings, a MemberInfo or a RoomUserProperty.
 * Subclasses build their body text and pass it to includeNick, which puts a nickname prefix in
 * front carrying badge icons, a click handler and a color. The badges depend on noble_id, vipUid,
 * isHost and medal, so those fields must be set before getContentSpan runs.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.mvp.chatroom.bean.ClickableEvent;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserProperty;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRoomMsgBean extends BaseBean implements MultiItemEntity {

    protected final String TAG = "BaseRoomMsgBean";

    /**
     * 贵族
     */
    public int noble_id = 0;
    /**
     * 勋章id
     */
    public String medal = "";
    /**
     * 守护
     */
    public String guard = "";
    /**
     * 是否为主播
     */
    public Boolean isHost = false;
    /**
     * 靓号
     */
    public int vipUid = 0;
    /**
     * 消息体
     */
    public String content = "";
    /**
     * 昵称
     */
    public String nickName = "";
    /**
     * uid
     */
    public String uid = "";

    /**
     * 气泡id
     */
    public int bubble = 0;

    public BaseRoomMsgBean(String content) {
        this.content = content;
    }

    public BaseRoomMsgBean(String content, String nickName, String uid) {
        this.content = content;
        this.nickName = nickName;
        this.uid = uid;

    }

    /**
     * Copies nickname, uid and medal from the member, then parses vip_uid and noble_id from
     * strings. Both parses sit in one try block, so if either fails both fall back to 0. For
     * vip_uid "8" and noble_id "x", vipUid is first set to 8 and then reset to 0.
     */
    public BaseRoomMsgBean(String content, MemberInfo memberInfo) {
        this.content = content;
        nickName = memberInfo.nickname;
        uid = memberInfo.uid;
        medal = memberInfo.medal;
        try {
            vipUid = Integer.parseInt(memberInfo.vip_uid);
            noble_id = Integer.parseInt(memberInfo.noble_id);
        } catch (Exception e) {
            e.printStackTrace();
            vipUid = 0;
            noble_id = 0;
        }
        uid = memberInfo.uid;
    }

    /**
     * Unlike the MemberInfo constructor, this one also copies bubble and guard, and it takes the
     * numeric ids as they are, without parsing.
     */
    public BaseRoomMsgBean(String content, String nickName, RoomUserProperty property) {
        this.content = content;
        this.nickName = nickName;
        this.medal = property.medal;
        this.vipUid = property.vip_uid;
        this.noble_id = property.noble_id;
        this.bubble = property.bubble;
        this.guard = property.guard;
        this.uid = property.uid;
    }

    public BaseRoomMsgBean(String content, String nickName) {
        this.content = content;
        this.nickName = nickName;
    }

    /**
     * 显示内容
     */
    public abstract SpannableString getContentSpan();

    /**
     * 加上标签
     */
    protected SpannableString includeNick(SpannableString content) {
        return includeNick(content, true);
    }

    /**
     * The includeNick overloads default to a trailing colon and the color #99DCFF; the gift
     * subclasses pass false and "#ffffff".
     */
    protected SpannableString includeNick(SpannableString content, Boolean showColon) {
        return includeNick(content, showColon, "#99DCFF");
    }

    protected SpannableString includeNick(SpannableString content, Boolean showColon, String color) {
        // The nickname prefix comes first and the body is appended after it, so the body's own
        // spans keep their colors.
        return new SpannableString(getNickSpan(showColon, color).append(content));
    }

    protected SpannableStringBuilder getNickSpan(boolean showColon) {
        return getNickSpan(showColon, "#99DCFF");
    }

    /**
     * Builds the prefix as marker words, a space, the nickname and an optional colon, then lays
     * image spans over each marker, and each span draws its icon in place of the marker's
     * characters. Markers go in the order noble, vip, host, medal. For noble_id 3, isHost true, no
     * vip, no medal and nickName "Tom", the text is "noble_idhost_uid Tom:", with the noble icon
     * over 0–8 and the host icon over 8–16.
     */
    protected SpannableStringBuilder getNickSpan(Boolean showColon, String color) {
        String sign = "";
        // Only noble levels above 1 get an icon; 0 and 1 add no marker.
        if (noble_id > 1) {
            sign += "noble_id";
        }
        if (vipUid > 0) {
            sign += "vip_uid";
        }
        if (isHost) {
            sign += "host_uid";
        }
        // The medal marker is added only when its image file loads, so a medal id with no file
        // shows neither an icon nor a gap.
        if (getMedalBitmap() != null) {
            sign += "medal";
        }
        sign += " ";
        String nick;
        if (showColon)
            nick = sign + nickName + ":";
        else
            nick = sign + nickName;
        SpannableStringBuilder builder = new SpannableStringBuilder(nick);
        // Each search scans the whole nick text. The noble icon is looked up by noble_id through
        // LevelUtils and sized 50 by 20 dp.
        Matcher superMatcher = Pattern.compile("noble_id").matcher(nick);
        while (superMatcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(LevelUtils.getJueDrawable(String.valueOf(noble_id)));
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_50), dimen(R.dimen.dp_20));
            builder.setSpan(vspan, superMatcher.start(), superMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        Matcher vipMatcher = Pattern.compile("vip_uid").matcher(nick);
        while (vipMatcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.lianghao_main);
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            // The vip, host, medal and guard icons start 3 dp from the left edge of their bounds,
            // which leaves a small gap before each icon; the right edge is the icon width plus
            // that offset.
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_15) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_17));
            builder.setSpan(vspan, vipMatcher.start(), vipMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        Matcher hostMatcher = Pattern.compile("host_uid").matcher(nick);
        while (hostMatcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.zhuchi_msgicon);
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_24) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_13));
            builder.setSpan(vspan, hostMatcher.start(), hostMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        Matcher medalMatcher = Pattern.compile("medal").matcher(nick);
        while (medalMatcher.find()) {
            Bitmap medalBitmap = getMedalBitmap();
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(medalBitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_17) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_17));
            builder.setSpan(vspan, medalMatcher.start(), medalMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // The three guard searches look for the literal texts "/黄金守护/", "/白银守护/" and "/青铜守护/" in
        // the built nick text and lay the matching guard icon over each hit.
        Matcher goldGuard = Pattern.compile("/黄金守护/").matcher(nick);
        while (goldGuard.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_gold_medal);
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            builder.setSpan(vspan, goldGuard.start(), goldGuard.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        Matcher sliverGuard = Pattern.compile("/白银守护/").matcher(nick);
        while (sliverGuard.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_silver_medal);
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            builder.setSpan(vspan, sliverGuard.start(), sliverGuard.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        Matcher bronzeGuard = Pattern.compile("/青铜守护/").matcher(nick);
        while (bronzeGuard.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_bronze_medal);
            AlignMiddleImageSpan vspan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            vspan.setAvoidSuperChangeFontMetrics(true);
            vspan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            builder.setSpan(vspan, bronzeGuard.start(), bronzeGuard.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // 设置可点击
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Tapping another user's name posts a ClickableEvent with that uid on the default
                // EventBus for a subscriber to handle. Tapping one's own name only shows a toast.
                if (!uid.equals(LoginUtils.getUid())) {
                    EventBus.getDefault().post(new ClickableEvent(uid));
                } else {
                    ToastUtils.show("不能查看自己喔~");
                }
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置给点击属性
        // The color span goes over the same range, so it also covers the marker characters. Its
        // exclusive end keeps appended body text out of this color.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Returns the icon at ZIP_FRAME_RESOURCES + "medal_icon/<medal>.png". It returns null when
     * medal is empty or the file does not exist. getNickSpan calls it once to decide on the marker
     * and again to draw the icon.
     */
    protected Bitmap getMedalBitmap() {
        if (TextUtils.isEmpty(medal)) {
            return null;
        }
        File medalFile = new File(Constants.ZIP_FRAME_RESOURCES + "medal_icon/" + medal + ".png");
        Bitmap bitmap = null;
        if (medalFile.exists()) {
            bitmap = ImageUtils.getBitmap(medalFile);
        }
        return bitmap;
    }
}
