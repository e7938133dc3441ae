// Stand-in for the cloud-game SDK's native ijk stream player (tv.privilin.ijk): no decoding. prepareAsync reports
// prepared (or an error for no source); a player that shows video reports its first frame on start, through the
// info listener (MEDIA_INFO_VIDEO_RENDERING_START) and CcallJava, as the native player does.
package tv.privilin.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.privilin.hmcp.utils.CcallJava;

import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_WARN = 5;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String source;
    private boolean prepared, playing, rendered;
    private long position, startedAt = -1;
    private OnPreparedListener onPrepared;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    /** Nothing native to load in the stand-in; the same holds for the other native_* calls below. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public static void native_setFrameDelayDetectorConfig(int duration, int detectInterval, int triggerDelay, int frozenTime,
                                                          int calculateInterval, int reportDetail, int startDelay) {
    }

    /** No frames are decoded, so there are no statistics to gather. */
    public static void native_startStastics(int fpsPeriod, int bandWidthPeriod, int bandWidthPeak, int decodeTimePeriod) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        source = uri == null ? null : uri.toString();
    }

    @Override
    public void setDataSource(String path) {
        source = path;
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (source == null || source.isEmpty()) {
                if (onError != null) onError.onError(this, 1, 0);
                return;
            }
            prepared = true;
            if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, 100);
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!rendered && onVideoSizeChanged != null) {
            rendered = true;
            handler.post(() -> {
                if (!playing) return;
                if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                CcallJava.firstFrameArrival();
            });
        }
    }

    @Override
    public void stop() {
        position = getCurrentPosition();
        playing = false;
        startedAt = -1;
    }

    @Override
    public void reset() {
        stop();
        handler.removeCallbacksAndMessages(null);
        prepared = rendered = false;
        position = 0;
        source = null;
    }

    @Override
    public void release() {
        reset();
        onPrepared = null;
        onBufferingUpdate = null;
        onVideoSizeChanged = null;
        onError = null;
        onInfo = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /** The stream's picture size is not known without decoding. */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    /** A live stream has no duration. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position + (startedAt >= 0 ? SystemClock.uptimeMillis() - startedAt : 0);
    }

    @Override
    public void seekTo(long msec) {
        position = msec;
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
    }

    /**
     * The holder is ignored in this stub, so no picture is ever drawn on it, whereas a real player
     * renders its decoded frames onto the display it is given.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The surface is dropped here as well, so binding a render view to this player shows nothing,
     * whereas a real player draws its video frames onto the surface it is handed.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    /**
     * Volume is ignored in this stub because no audio is played, whereas a real player scales its
     * audio output by the left and right gains.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    /** A live stream never completes. */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
