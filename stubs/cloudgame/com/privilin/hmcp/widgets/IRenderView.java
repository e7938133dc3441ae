// Stand-in for the cloud-game SDK (com.privilin.hmcp): the view the stream is drawn on, and its surface callbacks.
package com.privilin.hmcp.widgets;

import android.graphics.SurfaceTexture;
import android.view.View;

import tv.privilin.ijk.media.player.IMediaPlayer;

public interface IRenderView {
    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    interface ISurfaceHolder {
        IRenderView getRenderView();

        void bindToMediaPlayer(IMediaPlayer mp, SurfaceTexture surfaceTexture);
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
