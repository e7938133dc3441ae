/*
 * Runs a single media-store query on a worker thread, filters the rows by GIF, size and video
 * length, and files each kept item both into its directory's folder and into a leading all-media
 * folder. loadAllMedia owns the threading, queryFolders the query and grouping, and addTo the
 * per-folder bookkeeping.
 */
package com.callenix.app.hy.common.model

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.callenix.app.hy.R
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.model.MediaFolder
import java.io.File

/**
 * Reads the device's images and videos from the media store off the main thread and hands them
 * back grouped by folder, newest first, with an "all media" folder in front.
 *
 * @param fileType MimeType.ofAll / ofImage / ofVideo
 * @param videoFilterTime longest video kept, in seconds; 0 keeps all
 * @param mediaFilterSize largest file kept, in KB; 0 keeps all
 */
class MediaLoader(
        private val activity: Activity,
        private val fileType: Int,
        private val enableGif: Boolean,
        private val videoFilterTime: Long,
        private val mediaFilterSize: Int
) {

    interface LocalMediaLoadListener {
        fun loadComplete(folders: MutableList<MediaFolder>)
    }

    fun loadAllMedia(listener: LocalMediaLoadListener) {
        val handler = Handler(Looper.getMainLooper())
        // Each call starts a new thread, and the result comes back through the main-looper
        // handler.
        Thread {
            val folders = queryFolders()
            handler.post {
                // If the activity is finishing by then, the listener is never called.
                if (!activity.isFinishing) listener.loadComplete(folders)
            }
        }.start()
    }

    private fun queryFolders(): MutableList<MediaFolder> {
        val selection = when (fileType) {
            MimeType.ofImage() -> "media_type=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
            MimeType.ofVideo() -> "media_type=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
            else -> "media_type in (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE},${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        }
        val all = MediaFolder().apply { name = activity.getString(R.string.gallery_all_media) }
        val byDir = LinkedHashMap<String, MediaFolder>()
        // _size>0 drops empty files, and date_modified DESC puts the newest items first, which
        // addTo relies on to pick each folder's cover.
        activity.contentResolver.query(MediaStore.Files.getContentUri("external"),
                arrayOf("_data", "mime_type", "_size", "duration"), "$selection AND _size>0", null,
                "date_modified DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0) ?: continue
                val mimeType = cursor.getString(1) ?: ""
                val size = cursor.getLong(2)
                val duration = cursor.getLong(3)
                if (!enableGif && MimeType.isGif(mimeType)) continue
                // Size is in bytes, so mediaFilterSize 500 keeps files up to 512000 bytes and a
                // 614400-byte file is skipped. The Long multiplication avoids Int overflow.
                if (mediaFilterSize > 0 && size > mediaFilterSize * 1024L) continue
                val isVideo = MimeType.isVideo(mimeType)
                // Duration is in milliseconds, so videoFilterTime 15 keeps videos up to 15000 ms.
                // Images are never filtered by duration.
                if (isVideo && videoFilterTime > 0 && duration > videoFilterTime * 1000) continue
                val entity = MediaEntity().apply {
                    localPath = path
                    this.mimeType = mimeType
                    // Anything not recognised as video is filed as an image.
                    this.fileType = if (isVideo) MimeType.ofVideo() else MimeType.ofImage()
                    this.size = size
                    this.duration = duration
                }
                val dir = File(path).parentFile ?: continue
                // Folders are keyed by the full directory path, so two directories with the same
                // name stay separate. LinkedHashMap keeps them in the order of their newest item.
                val folder = byDir.getOrPut(dir.path) { MediaFolder().apply { name = dir.name } }
                addTo(folder, entity)
                addTo(all, entity)
            }
        }
        val folders = mutableListOf<MediaFolder>()
        // With no kept items the result is an empty list, without even the all-media folder.
        if (all.images.isNotEmpty()) {
            folders.add(all)
            folders.addAll(byDir.values)
        }
        return folders
    }

    private fun addTo(folder: MediaFolder, entity: MediaEntity) {
        // The first entity added is the newest, so it becomes the cover. imageNumber is kept equal
        // to the list size.
        if (folder.images.isEmpty()) folder.firstImagePath = entity.localPath
        folder.images.add(entity)
        folder.imageNumber = folder.images.size
    }
}
