/*
 * Pairs an image url with its thumbnail's screen rectangle so the preview browser can read both
 * through IThumbViewInfo.
 */
package com.callenix.peiwan.image;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the GPreview browser: its url and the thumbnail's on-screen bounds.
 */
public class ImageBean implements IThumbViewInfo {
    private String url;
    /**
     * Null until setBounds is called, and getBounds returns null until then.
     */
    private Rect mBounds;

    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
