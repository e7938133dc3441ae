/*
 * Hook that receives a library request builder and returns the adjusted builder that is then used.
 */
package com.callenix.baselibrary.image;

/**
 * ========================================================
 * 方法描述：图片请求的全局配置
 * ========================================================
 */
public interface IRequestBuilder<T> {
    T applyBuilder(T builder);
}
