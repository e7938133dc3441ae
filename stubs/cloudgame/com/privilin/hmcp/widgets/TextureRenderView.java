// Stand-in for the cloud-game SDK (com.privilin.hmcp): a TextureView render view: sized to the video, hands its texture to the video view and reports its
// surface's life to the callbacks; getBitmap (TextureView's) gives the screenshot.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.privilin.ijk.media.player.IMediaPlayer;

public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private final IjkVideoView videoView;
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ISurfaceHolder surfaceHolder = new ISurfaceHolder() {
        @Override
        public IRenderView getRenderView() {
            return TextureRenderView.this;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp, SurfaceTexture surfaceTexture) {
            SurfaceTexture texture = surfaceTexture != null ? surfaceTexture : getSurfaceTexture();
            if (mp != null && texture != null) mp.setSurface(new Surface(texture));
        }
    };
    private int videoWidth, videoHeight;

    public TextureRenderView(Context context, IjkVideoView videoView) {
        super(context);
        this.videoView = videoView;
        setSurfaceTextureListener(this);
    }

    public ISurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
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
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoView.setSurfaceTexture(surface);
        for (IRenderCallback c : callbacks) c.onSurfaceCreated(surfaceHolder, width, height);
        for (IRenderCallback c : callbacks) c.onSurfaceChanged(surfaceHolder, 0, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (IRenderCallback c : callbacks) c.onSurfaceChanged(surfaceHolder, 0, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        for (IRenderCallback c : callbacks) c.onSurfaceDestroyed(surfaceHolder);
        videoView.setSurfaceTexture(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
