package com.ixnetor.common.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

object VideoUtils {
    /** The first frame saved as a JPEG in the cache; its path, null without a frame. */
    fun getVideoThumbnail(videoPath: String): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val frame = retriever.getFrameAtTime(0) ?: return null
            val file = File(DirManager.getCacheDir("thumb").apply { mkdirs() }, File(videoPath).name + ".jpg")
            file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            file.path
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
