/*
 * Keeps a room's top-three uid list in step as members join and leave, ranked by pn_score from
 * high to low, and pushes the room to a horizontal rank list. Both handlers change the passed
 * RoomBean's topThree in place and read scores from its member_list map. Tapping an entry opens
 * that user's detail screen, except for the logged-in user.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomNobleRankAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.ui.RoomUserDetailDialogActivity;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * 房间贵族榜
 *
 */

public class RoomRankManager {

    private RoomNobleRankAdapter rankAdapter;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * The room whose topThree and member_list are read and changed in place, and passed along to
     * the detail screen.
     */
    private RoomBean bean;

    public RoomRankManager(Context context, RecyclerView recyclerView, RoomBean roomBean) {
        this.mContext = context;
        this.recyclerView = recyclerView;
        bean = roomBean;
        // Must run after bean is set, because the adapter is built from it.
        initRecycleview();
    }

    private void initRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        rankAdapter = new RoomNobleRankAdapter(bean);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is a uid. Tapping oneself shows a toast instead of opening details.
                if (rankAdapter.getItem(position).equals(LoginUtils.getUid())) {
                    ToastUtils.show("不能查看自己哦~");
                    return;
                }
                Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                intent.putExtra("uid", rankAdapter.getItem(position));
                intent.putExtra("roomBean", bean);
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(rankAdapter);
    }

    /**
     * 成员加入房间
     *
     * @param bean
     * @param member
     */
    public void memberJoinRoom(RoomBean bean, MemberInfo member) {
        // A null member is ignored, and the bean field is not replaced.
        if (member == null) {
            return;
        }
        this.bean = bean;
        // On an empty list the joiner becomes the only entry, and no sort is needed.
        if (bean.topThree == null || bean.topThree.size() == 0) {//为空，则把自己添加进去
            bean.topThree = new ArrayList<>();
            bean.topThree.add(member.uid);
        } else {
            if (bean.topThree.size() < 3) {
                if (!bean.topThree.contains(member.uid)) {
                    bean.topThree.add(member.uid);
                }
            } else {
                // Expects topThree to be sorted high to low, so index 2 holds the lowest score.
                // The joiner replaces it only with a strictly higher pn_score: with A 50, B 30, C
                // 10, a joiner D with 20 evicts C, and the sort gives A, B, D. If the third uid is
                // missing from member_list, the method returns without refreshing.
                if (!bean.topThree.contains(member.uid)) {
                    MemberInfo info = bean.member_list.get(bean.topThree.get(2));
                    if (info == null) {
                        return;
                    }
                    if (info.pn_score < member.pn_score) {//比第三还大，则把自己添加进去
                        bean.topThree.remove(2);
                        bean.topThree.add(member.uid);
                    }
                }
            }
            // Subtracting o1's score from o2's sorts high to low. Any failed lookup, such as a
            // member missing from member_list, counts as equal instead of ending the sort.
            Collections.sort(bean.topThree, new Comparator<String>() {
                @Override public int compare(String o1, String o2) {
                    try {
                        MemberInfo m2 = bean.member_list.get(o2);
                        MemberInfo m3 = bean.member_list.get(o1);
                        return m2.pn_score - m3.pn_score;
                    } catch (Exception e) {
                        return 0;
                    }
                }
            });
        }
        rankAdapter.setNewRoomData(bean);
    }

    /**
     * 成员离开房间
     *
     * @param bean
     * @param member
     */
    public void memberQuitRoom(RoomBean bean, String member) {
        this.bean = bean;
        if (bean.topThree == null || bean.topThree.size() == 0) {//为空，则跳过
            return;
        } else {
            // After the leaver is removed, member_list is scanned for the highest-scoring uid not
            // already in topThree to fill the gap.
            if (bean.topThree.contains(member)) {//离开的成员在前三名里
                //移除该成员
                bean.topThree.remove(member);
                String haveScore = "";
                //寻找其他三名的人
                for (Map.Entry<String, MemberInfo> me : bean.member_list.entrySet()) {
                    String k = me.getKey();
                    MemberInfo value = me.getValue();
                    if (bean.topThree.contains(k)) {
                        continue;
                    }
                    // An empty haveScore means no candidate yet. The first eligible entry is
                    // taken, then replaced by any higher score: with D at 15 and E at 25 left
                    // outside the list, E is added.
                    if (haveScore.equals("")) {
                        haveScore = value.uid;
                    } else {
                        MemberInfo member1 = bean.member_list.get(haveScore);
                        if (member1.pn_score < value.pn_score) {//分数更高，则作为补位人选
                            haveScore = k;
                        }
                    }
                }
                // If no candidate is found, the list stays one short.
                if (!haveScore.equals("")) {
                    bean.topThree.add(haveScore);
                }

            } else {//不用处理
                // Both early returns skip the adapter refresh, though the bean field has already
                // been replaced.
                return;
            }
            Collections.sort(bean.topThree, new Comparator<String>() {
                @Override public int compare(String o1, String o2) {
                    try {
                        MemberInfo m2 = bean.member_list.get(o2);
                        MemberInfo m3 = bean.member_list.get(o1);
                        return m2.pn_score - m3.pn_score;
                    } catch (Exception e) {
                        return 0;
                    }
                }
            });
        }
        rankAdapter.setNewRoomData(bean);
    }
}
