/*
 * A mutable holder for a cover image URL and a video URL; the video URL defaults to a preset
 * value.
 */
package com.callenix.app.hy.misc.viewholder

/**
 * 视频model
 */
class VideoModel {
    var coverImageUrl: String? = null
    var videoUrl: String? = "https://video.example/cw_145225549855002"
}
