// Stand-in for the cloud-game SDK (com.privilin.hmcp): a SurfaceView render view: sized to the video, reports its surface's life to the callbacks.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.privilin.ijk.media.player.IMediaPlayer;

public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ISurfaceHolder surfaceHolder = new ISurfaceHolder() {
        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp, SurfaceTexture surfaceTexture) {
            if (mp != null) mp.setDisplay(getHolder());
        }
    };
    private int videoWidth, videoHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        return true;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (videoWidth > 0 && videoHeight > 0) getHolder().setFixedSize(videoWidth, videoHeight);
        requestLayout();
    }

    /** Sample and display aspect are left to the layout; rotation turns the view. */
    @Override
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
    }

    @Override
    public void setVideoRotation(int degree) {
        setRotation(degree);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(getDefaultSize(videoWidth, widthMeasureSpec), getDefaultSize(videoHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (IRenderCallback c : callbacks) c.onSurfaceCreated(surfaceHolder, getWidth(), getHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (IRenderCallback c : callbacks) c.onSurfaceChanged(surfaceHolder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (IRenderCallback c : callbacks) c.onSurfaceDestroyed(surfaceHolder);
    }
}
