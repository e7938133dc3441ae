/*
 * Fans out RTC engine callbacks to any number of registered AGEventHandler listeners.
 * addEventHandler and removeEventHandler manage these listeners in one shared concurrent map. The
 * anonymous IRtcEngineEventHandler in mRtcEventHandler does the forwarding. Most of its callbacks
 * log their arguments, then loop over the map's keys and call the matching listener method with
 * the same arguments. A few callbacks are only logged, and the two connection-loss callbacks are
 * folded into onExtraCallback. Listeners may be added or removed while a dispatch loop runs, since
 * the map's key iterator is weakly consistent and does not throw ConcurrentModificationException.
 */
package com.callenix.peiwan.socket;

import com.callenix.peiwan.util.LogUtil;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MyEngineEventHandler
{
    private final static String TAG = "MyEngineEventHandler";

    /**
     * Keys are the listeners; the value is the map size at the moment of insertion and is never
     * read here. Because it is a map, a listener added twice is held once, and dispatch follows
     * hash iteration order, not registration order.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<AGEventHandler, Integer>();

    public MyEngineEventHandler()
    {
    }

    /**
     * 添加事件处理器
     */
    public void addEventHandler(AGEventHandler handler)
    {
        // Re-adding a listener that is already present overwrites its value without growing the
        // map: adding A, then B, then A again stores A=0, then B=1, then A=2, leaving two entries.
        this.mEventHandlerList.put(handler, mEventHandlerList.size());
    }

    /**
     * 删除事件处理器
     */
    public void removeEventHandler(AGEventHandler handler)
    {
        // Removing a listener that is not in the map changes nothing.
        this.mEventHandlerList.remove(handler);

    }

    /**
     * 引擎事件回调，转发给所有已注册的处理器
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler()
    {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed)
        {
            // Masking with 0xFFFFFFFFL widens uid to a long read as unsigned, so a uid of -1 logs
            // as 4294967295; listeners still receive the raw int.
            LogUtil.i(TAG,"onJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            LogUtil.i(TAG,"onJoinChannelSuccess " + mEventHandlerList.toString());
            // Each forwarding loop iterates keySet live, so a listener added or removed mid-loop
            // may or may not be called in that pass.
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }


        @Override
        public void onClientRoleChanged(int oldRole, int newRole)
        {
            // Only the value 1 is logged as the host role, and every other value is logged as
            // audience; listeners get only newRole, and oldRole is dropped.
            if(newRole == 1){
                LogUtil.i(TAG, "onClientRoleChanged 身份变更为主播" );
            }else{
                LogUtil.i(TAG, "onClientRoleChanged 身份变更为观众" );
            }
            LogUtil.i(TAG, "onClientRoleChanged 身份" + newRole);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onRoleChange(newRole);
            }
        }

        //有人加入此频道时调用
        @Override
        public void onUserJoined(int uid, int elapsed)
        {
            LogUtil.i(TAG,"onUserJoined " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onUserJoined(uid, elapsed);
            }
        }


        //有人离开频道时调用
        @Override
        public void onUserOffline(int uid, int reason)
        {
            LogUtil.i(TAG,"onUserOffline " + (uid & 0xFFFFFFFFL) + " " + reason);

            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers,
                                            int totalVolume)
        {
            // A null speakers array ends the callback before any listener is called, so listeners
            // never receive null here.
            if (speakers == null){
                return;
            }

            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        // Statistics are neither logged nor forwarded.
        @Override
        public void onRtcStats(RtcStats stats)
        {
        }



        @Override
        public void onLeaveChannel(RtcStats stats)
        {
            LogUtil.e(TAG,"onLeaveChannel " + stats.users);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onLeaveChannel(stats);
            }
        }


        @Override
        public void onLastmileQuality(int quality)
        {
            // Last-mile quality is only logged; no listener is told.
            LogUtil.i(TAG,"onLastmileQuality " + quality);
        }


        @Override
        public void onError(int err)
        {
            LogUtil.e(TAG,"onError " + err);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onError(err);
            }
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost)
        {
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onAudioQuality(uid, quality, delay, lost);
            }
        }

        @Override
        public void onConnectionLost(){
            LogUtil.i(TAG,"onConnectionLost");
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                // Connection loss and interruption both reach listeners as onExtraCallback with
                // the same code 13; only the string argument tells them apart.
                handler.onExtraCallback(13, "onConnectionLost");
            }
        }

        @Override
        public void onConnectionInterrupted(){
            LogUtil.i(TAG,"onConnectionInterrupted");
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onExtraCallback(13, "onConnectionInterrupted");
            }
        }

        //尝试重新加入频道成功之后调用
        @Override
        public void onRejoinChannelSuccess(String channel, int uid,
                                           int elapsed)
        {
            // A rejoin is only logged; listeners are not told of it through onJoinChannelSuccess
            // or any other method.
            LogUtil.i(TAG,"onRejoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
        }


        @Override
        public void onWarning(int warn)
        {
            LogUtil.i(TAG,"onWarning " + warn);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onWarning(warn);
            }
        }

        /**
         * SDK 返回网络被禁用的错误消息。
         */
        @Override
        public void onConnectionBanned() {
            LogUtil.i(TAG,"onConnectionBanned ");
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onConnectionBanned();
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            LogUtil.i(TAG,"onAudioRouteChanged " + routing);
            Iterator it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                AGEventHandler handler = (AGEventHandler) it.next();
                handler.onAudioRouteChanged(routing);
            }
        }
    };



}
