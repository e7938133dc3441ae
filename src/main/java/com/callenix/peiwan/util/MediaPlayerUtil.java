/*
 * Plays audio from a path through one static MediaPlayer shared by every instance. The player is
 * created lazily, using a double-checked lock on IApp.class. start prepares the player
 * asynchronously and plays it once prepared; the other methods pause, toggle, stop or release that
 * same shared player.
 */
package com.callenix.peiwan.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.callenix.peiwan.IApp;

import java.io.IOException;

public class MediaPlayerUtil {
    /**
     * Shared by all instances, so one instance's stop or release affects every other.
     */
    public static MediaPlayer mediaPlayer;

    public MediaPlayerUtil() {
        init();
    }


    public void init() {
        // 在多线程中某一时刻  两个以上的对象都为空
        if (mediaPlayer == null) {
            synchronized (IApp.class) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
            }
        }
    }

    public void start(String path) {
        init();
        try {
            // reset returns a player that has already played to its idle state, so setDataSource
            // can be called again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns immediately; playback begins only in the prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying(){
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
    public void playOrPause(){
        if (mediaPlayer!=null) {
            if (isPlaying()) {
                mediaPlayer.pause();
            }else {
                mediaPlayer.start();
            }
        }
    }


    public void  stop(){
        if (mediaPlayer!=null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
    }

    public int Duration (){
       return mediaPlayer.getDuration();
    }
    /**
     * It stops, releases and nulls the player only while it is playing; the next init or start
     * then creates a new one.
     */
    public void playDestroy(){
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

}
