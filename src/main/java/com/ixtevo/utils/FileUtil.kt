/*
 * Returns a path's file extension with its dot, looking only at the name after the last separator.
 */
package com.ixtevo.utils

import java.io.File

object FileUtil {
    /** "/a/b.mp4" gives ".mp4"; "" without one. */
    fun getFileNameSuffix(path: String): String {
        val name = File(path).name
        val i = name.lastIndexOf('.')
        return if (i < 0) "" else name.substring(i)
    }
}
