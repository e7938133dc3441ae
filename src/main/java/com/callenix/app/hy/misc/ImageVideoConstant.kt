/*
 * Size, compression, thumbnail and duration limits for choosing and uploading images and videos,
 * as compile-time constants.
 */
package com.callenix.app.hy.misc

object ImageVideoConstant {
    //上传图片服务器能同时接受的最大尺寸
    const val UPLOAD_MAX_WIDTH = 160
    const val UPLOAD_MAX_HEIGHT = 160

    //待发布动态可选视频不能大于10000KB（10M）
    const val MEDIA_FILTER_KB = 10000

    //上传图片时压缩至1KB
    const val COMPRESS_PICTURE_FILTER_KB = 1

    /**
     * Same value as COMPRESS_PICTURE_FILTER_KB; its unit is not stated.
     */
    const val COMPRESS_PICTURE_FILTER_SIZE = 1

    // 视频封面分辨率
    const val THUMBNAIL_WIDTH = 1
    const val THUMBNAIL_HEIGHT = 1

    //上传视频时要求截取的时长不能大于1秒
    const val VIDEO_FILTER_SECONDS = 1
}
