package com.callenix.baselibrary;

import com.bumptech.glide.RequestBuilder;
import com.callenix.baselibrary.image.ImageLoader;
import com.callenix.baselibrary.image.glide.DefaultRequestBuilder;
import com.callenix.baselibrary.image.glide.GlideImageLoader;

/**
 * 图片加载入口：全局一个 Glide 实现，带默认请求配置。
 */
public class DFImage {
    private static ImageLoader<RequestBuilder> instance;

    public static synchronized ImageLoader<RequestBuilder> getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
            instance.setBuilder(new DefaultRequestBuilder());
        }
        return instance;
    }
}
