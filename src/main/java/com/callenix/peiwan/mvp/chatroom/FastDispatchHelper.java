/*
 * Decides when a quick dispatch window should appear as the user pages and loads more items. It
 * uses a three-slot queue of recent page indexes, a load counter, and a flag set when the window
 * is closed. Both checks return false when not logged in, or when the running room engine's
 * room_type is "2".
 */
package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.util.LimitQueue;
import com.callenix.peiwan.util.LoginUtils;

/**
 * <p>
 * Description: 快速派单位置
 * </p >
 */

public class FastDispatchHelper {
    /**
     * Created with a limit of 3 and seeded with 1.
     */
    private LimitQueue<Integer> limitQueue;
    //防止多次关闭快派界面
    private boolean subjectiveClose;
    /**
     * 注意:脱离开这个条件之后才能重置，
     */
    private int lastPagePosition = -1;

    private boolean firstLoadMore = true;
    private int loadNum = 1;

    public FastDispatchHelper() {
        if (limitQueue == null) {
            limitQueue = new LimitQueue<>(3);
            //默认是1
            limitQueue.offer(1);
        }
        subjectiveClose = false;
    }

    public void setLoadNumDouble() {
        loadNum = 2;
    }

    public boolean isSubjectiveClose() {
        return subjectiveClose;
    }

    /**
     * Once cleared, subjectiveClose is never set back to false, so the page-change check always
     * returns false. loadNum 0 sends the load-more check to the position comparison.
     */
    public void clear(int lastPagePosition) {
        limitQueue.clear();
        subjectiveClose = true;
        this.lastPagePosition = lastPagePosition;
        loadNum = 0;
    }

    public boolean showWindowOnPageChange(int index) {

        //未登陆不管
        if (!LoginUtils.isLogin()) {
            return false;
        }

        if (isInOrderRoom()) {
            return false;
        }

        //已经关了，就不管
        if (subjectiveClose) {
            resetLastPagePosition();
            return false;
        }

        limitQueue.offer(index);

        // For example, with the seed 1, offering 2 and then 1 fills three slots whose first and
        // last entries are both 1, which returns true.
        return limitQueue.size() == 3 && limitQueue.getFirst().intValue() == limitQueue.getLast().intValue();
    }

    public boolean showWindowOnLoadMore(int lastPagePosition) {

        //未登陆不管
        if (!LoginUtils.isLogin()) {
            return false;
        }

        if (isInOrderRoom()) {
            return false;
        }

        // The default 1 always shows. After setLoadNumDouble, the next call returns false and
        // drops the count to 1, so the call after that shows.
        if (loadNum == 1) {
            return true;
        }

        if (loadNum == 2) {
            resetLastPagePosition();
            loadNum--;
            return false;
        }

        if (subjectiveClose) {
            // After a close, only a repeat of the stored position is suppressed. A new position is
            // stored and shows the window.
            if (lastPagePosition == this.lastPagePosition) {
                return false;
            } else {
                this.lastPagePosition = lastPagePosition;
            }
        }

        return true;
    }

    private boolean isInOrderRoom() {
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        return engine != null && engine.isRunning() && engine.roomBean != null && "2".equals(engine.roomBean.roomInfo.room_type);
    }

    private void resetLastPagePosition() {
        lastPagePosition = -1;
    }
}
