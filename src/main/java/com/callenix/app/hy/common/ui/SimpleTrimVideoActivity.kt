/*
 * Copies the start of a picked video into a new mp4 and hands both paths back to the caller.
 * onCreate reads the entity's local path and picks a target file. It then runs trim on a plain
 * background thread, so the copy does not block the UI. The outcome returns through runOnUiThread,
 * where a result is set only on success and the screen finishes either way. trim moves compressed
 * samples straight from MediaExtractor into MediaMuxer, without decoding them.
 */
package com.callenix.app.hy.common.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.os.Bundle
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.template.BaseActivity
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import java.nio.ByteBuffer

/**
 * /common/simple_trim_video: what SimpleGalleryActivity asks of it. The picked "media_entity" is a
 * video longer than SimpleGalleryActivity.MAX_VIDEO_DURATION; its first MAX_VIDEO_DURATION are
 * copied into a new mp4, and the result carries "media_path" (the pick) and "trim_path" (the copy).
 * A video that cannot be read closes the screen with no result.
 */
class SimpleTrimVideoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and an entity without a local path both give null here, which closes the
        // screen with no result set.
        val source = intent.getParcelableExtra<MediaEntity>("media_entity")?.localPath
        if (source == null) {
            finish()
            return
        }
        // The target path is chosen on the main thread before the copy starts, so the same string
        // is later returned as "trim_path".
        val target = ImageUtil.getTrimmedImagePath(this, "video", "trimTempUrl_", "mp4")
        Thread {
            val trimmed = try {
                // The limit is MAX_VIDEO_DURATION times 1000, because it is compared below with
                // sampleTime, which is in microseconds.
                trim(source, target, SimpleGalleryActivity.MAX_VIDEO_DURATION * 1000L)
                true
            } catch (e: Exception) {
                false
            }
            runOnUiThread {
                if (trimmed) setResult(Activity.RESULT_OK, Intent().putExtra("media_path", source).putExtra("trim_path", target))
                finish()
            }
        }.start()
    }

    /** Copies the samples of every track up to limitUs (microseconds) into an mp4 at target. */
    private fun trim(source: String, target: String, limitUs: Long) {
        val extractor = MediaExtractor()
        extractor.setDataSource(source)
        val muxer = MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Selecting every track makes the extractor return samples from all of them. The list maps
        // each extractor track index to the muxer track index that addTrack returned.
        val tracks = (0 until extractor.trackCount).map {
            extractor.selectTrack(it)
            muxer.addTrack(extractor.getTrackFormat(it))
        }
        // The muxer accepts samples only after start, so every track is added first.
        muxer.start()
        // readSampleData fills this reused buffer from offset 0, and clear resets it before each
        // read.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        while (true) {
            buffer.clear()
            val size = extractor.readSampleData(buffer, 0)
            // The loop stops at the end of the stream, where size is negative, or at the first
            // sample of any track past the limit. With a limit of 15,000,000 µs, a sample at
            // 15,000,001 µs ends the copy for all tracks.
            if (size < 0 || extractor.sampleTime > limitUs) break
            info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
            // sampleTrackIndex is translated through the map built above into the matching muxer
            // track.
            muxer.writeSampleData(tracks[extractor.sampleTrackIndex.coerceAtLeast(0)], buffer, info)
            extractor.advance()
        }
        // stop completes the mp4 file before both objects are released.
        muxer.stop()
        muxer.release()
        extractor.release()
    }
}
