/*
 * Supplies a Glide request hook that center-crops the loaded image to fill its target and turns
 * off Glide's transition animation.
 */
package com.callenix.baselibrary.image.glide;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.callenix.baselibrary.image.IRequestBuilder;

/**
 * ================================================
 * 方法描述：图片加载配置项
 * ================================================
 */

public class DefaultRequestBuilder implements IRequestBuilder<RequestBuilder> {
    @Override
    public RequestBuilder applyBuilder(RequestBuilder builder) {
        // Each apply merges options into the builder and returns it, so chaining the two calls
        // keeps both settings.
        return builder.apply(RequestOptions.centerCropTransform()).apply(RequestOptions.noAnimation());
    }
}
