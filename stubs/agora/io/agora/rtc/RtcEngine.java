// Stand-in for the Agora RTC SDK (native, not served): no audio device; answers join/leave/role through its handler.
package io.agora.rtc;

import android.content.Context;
import java.util.Random;

public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** Joins at once; a uid of 0 gets a random positive one, as the engine assigns it. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17; // already in a channel
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        // The callback runs at once on the caller's thread, while the SDK reports a join later on
        // its own thread.
        if (handler != null) handler.onJoinChannelSuccess(channel, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // users is fixed at 1 here, while the SDK reports the channel's real statistics.
        stats.users = 1;
        channel = null;
        if (handler != null) handler.onLeaveChannel(stats);
        return 0;
    }

    /** Reports the change only inside a channel and only when the role differs. */
    public int setClientRole(int newRole) {
        int old = role;
        role = newRole;
        if (channel != null && old != newRole && handler != null) handler.onClientRoleChanged(old, newRole);
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }
}
