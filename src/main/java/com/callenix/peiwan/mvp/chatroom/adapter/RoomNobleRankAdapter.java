/*
 * Shows a room's top-ranked members as rank badges. Items are uid strings from roomBean.topThree,
 * and convert looks each one up in roomBean.member_list to draw the avatar, the noble name, and a
 * background and text colour chosen by row position. setNewRoomData replaces the bean and the item
 * list together, so lookups use the bean the items came from. getMemberInfo hands a MemberInfo to
 * a consumer on the main thread, taken from the given bean's member map when present and otherwise
 * fetched with a network request.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RoomNobleRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Source of the member_list lookups in convert; it must be the bean whose topThree is the
     * current item list.
     */
    private RoomBean roomBean;

    public RoomNobleRankAdapter(RoomBean roomBean) {
        // The first items are the bean's topThree uids, so the bean is kept alongside them for
        // lookups.
        super(R.layout.item_room_level_rank, roomBean.topThree);
        this.roomBean = roomBean;
    }

    public void setNewRoomData(RoomBean roomBean) {
        this.roomBean = roomBean;
        setNewData(roomBean.topThree);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A uid with no entry in member_list is skipped, leaving the row's views as they were last
        // set.
        MemberInfo info = roomBean.member_list.get(item);
        if (info != null) {
            DFImage.getInstance().display(((ImageView) helper.getView(R.id.iv_avatar)), info.avatar);
            helper.setText(R.id.tv_noble, LevelUtils.getNolbeName(info.noble_id));
            // Positions 0, 1 and 2 get the first, second and third rank art and colours; any later
            // position reuses the first-rank art and keeps its existing text colour.
            switch (helper.getPosition()) {
                case 0:
                    helper.setImageResource(R.id.iv_beijing, R.mipmap.room_rank_1);
                    helper.setTextColor(R.id.tv_noble, Color.parseColor("#FFDE02"));
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_beijing, R.mipmap.room_rank_2);
                    helper.setTextColor(R.id.tv_noble, Color.parseColor("#CED6EC"));
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_beijing, R.mipmap.room_rank_3);
                    helper.setTextColor(R.id.tv_noble, Color.parseColor("#F6E0DE"));
                    break;
                default:
                    helper.setImageResource(R.id.iv_beijing, R.mipmap.room_rank_1);
                    break;
            }
        }
    }

    /**
     * Uses the roomBean argument, not the adapter's field, to choose between the cached member and
     * a request.
     */
    public void getMemberInfo(RoomBean roomBean, String uid, Consumer<MemberInfo> consumer) {

        if (roomBean.member_list.get(uid) == null) {
            ModelSubscriber<MemberInfo> mModelSubscriber = new ModelSubscriber<MemberInfo>() {
                @Override
                public void onSuccess(MemberInfo memberInfo) {
                    Observable.just(memberInfo)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(consumer);
                }

                // Code and HTTP errors are ignored here, so the consumer receives nothing in those
                // cases.
                @Override
                public void onCodeError(int code, String msg) {

                }

                @Override
                public void onHttpError(ApiException e) {

                }
            };

            // The request is keyed by the logged-in token and the uid being looked up.
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("uid", uid);
            RetrofitEngine.getInstence().API()
                    .getMemberInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mModelSubscriber);
        } else {
            // A cached member also goes through the main-thread scheduler, so the consumer runs on
            // the main thread on both paths.
            Observable.just(roomBean.member_list.get(uid))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }

    }
}
