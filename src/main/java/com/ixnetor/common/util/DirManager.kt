package com.ixnetor.common.util

import com.ixnetor.common.base.BaseApplication
import java.io.File

object DirManager {
    fun getCacheDir(name: String) = File(BaseApplication.getAppContext().cacheDir, name)
}

object FileDirManager {
    enum class PubDirType(val dir: String) { PUB_DIR_TYPE_VIDEO_NO_MEDIA("video") }

    /** A folder under the app's external files, hidden from the media scanner. */
    fun getPublicDir(type: PubDirType): String =
        BaseApplication.getAppContext().getExternalFilesDir(type.dir)!!.also { File(it, ".nomedia").createNewFile() }.path
}
