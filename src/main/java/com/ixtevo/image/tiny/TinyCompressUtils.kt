/*
 * copyFile overwrites dest with src. compressToFile decodes on a new thread and posts the outcome
 * back to the main thread through commonHandler.
 */
package com.ixtevo.image.tiny

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixnetor.common.base.BaseApplication
import java.io.File

object TinyCompressUtils {
    fun copyFile(src: String, dest: String) = File(src).copyTo(File(dest), true)

    /** Writes src as a JPEG of at most 1280 px a side; callback(success, dest) on the main thread. */
    fun compressToFile(src: String, dest: String, callback: (Boolean, String) -> Unit) {
        Thread {
            val ok = try {
                val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(src, o)
                var sample = 1
                // Doubles the sample size until the longer side fits. For example, a 5000 px side
                // needs 4, because 5000/4 = 1250.
                while (maxOf(o.outWidth, o.outHeight) / sample > 1280) sample *= 2
                val bitmap = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample })
                // A failed decode or write gives false, and the callback then receives an empty
                // path.
                bitmap != null && File(dest).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            } catch (e: Exception) {
                false
            }
            BaseApplication.commonHandler.post { callback(ok, if (ok) dest else "") }
        }.start()
    }
}
