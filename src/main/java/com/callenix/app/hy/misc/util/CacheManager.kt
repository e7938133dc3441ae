/*
 * Deletes the app's internal cache directory and, when external storage is mounted, its external
 * cache directory. It works through the contents first, because File.delete removes only empty
 * directories.
 */
package com.callenix.app.hy.misc.util

import android.content.Context
import android.os.Environment
import java.io.File

object CacheManager {
    /**
     * 清除app缓存
     * @param context 上下文
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 删除目录(包括：目录里的所有文件)
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // Stops at the first child that cannot be deleted and leaves the remaining entries in
            // place.
            for (children in dir.list()) {
                val success = deleteDir(File(dir, children))
                if (!success) {
                    return false
                }
            }
        }
        return if (dir != null) dir.delete() else false
    }
}
