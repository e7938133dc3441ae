/*
 * Plays a looping ringtone from the app assets while a call rings. startRing builds and starts a
 * new MediaPlayer, stopRing halts it when the call connects, and clearRingMedia releases it during
 * teardown. Only the player from the latest startRing is kept in the field.
 */
package com.callenix.peiwan.mvp.chatsocket.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.callenix.baselibrary.util.LogUtils;

import java.io.IOException;

/**
 * 音聊铃声管理类
 */
class VoiceChatRingManager {
    private Context context;
    /**
     * Overwritten by each startRing, so stopRing and clearRingMedia act on the newest player only.
     */
    private MediaPlayer mediaPlayer;

    VoiceChatRingManager(Context context) {
        this.context = context;
    }


    /**
     * 播放铃声
     *
     * @param callType
     */
    void startRing(int callType) {
        openAssetMusics(callType);
    }


    /**
     * 关闭铃声
     */
    void stopRing() {
        // Stopping does not free the player; clearRingMedia releases it at teardown.
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }

    /**
     * 清除
     */
    void clearRingMedia() {
        if (mediaPlayer != null)
            mediaPlayer.release();
    }


    /**
     * 打开音频文件
     *
     * @param callType
     */
    private void openAssetMusics(int callType) {
        String ring;
        // The calling side (1) plays voip_ring_call.mp3, and the receiving side plays
        // voip_ring_called.mp3.
        if (callType == 1) {
            ring = "voip_ring_call.mp3";
        } else {
            ring = "voip_ring_called.mp3";
        }
        AssetManager assetManager = context.getAssets();
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd(ring);
            mediaPlayer.reset();
            // The offset and length pick the asset's bytes out of the packaged file. prepare() is
            // synchronous and must come before start().
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Looping keeps it ringing until stopRing or clearRingMedia.
            mediaPlayer.setLooping(true);
        } catch (IOException e) {
            // On a missing or unreadable asset the player is left unstarted and the call continues
            // silently.
            e.printStackTrace();
            LogUtils.d("GsonUtils","IOException"+e.toString());
        }
    }

}
