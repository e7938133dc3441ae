/*
 * Holds one loader, made on first use. Its default request builder is set once, at creation, and
 * the lock on getInstance keeps two threads from making two loaders.
 */
package com.callenix.baselibrary;

import com.callenix.baselibrary.image.glide.DefaultRequestBuilder;
import com.callenix.baselibrary.image.glide.GlideImageLoader;

/**
 * 图片加载入口：全局一个 Glide 实现，带默认请求配置。
 */
public class DFImage extends GlideImageLoader {
    private static DFImage instance;

    public static synchronized DFImage getInstance() {
        if (instance == null) {
            instance = new DFImage();
            instance.setBuilder(new DefaultRequestBuilder());
        }
        return instance;
    }
}
