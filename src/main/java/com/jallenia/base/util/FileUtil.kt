/*
 * Makes sure a file exists at a path, creating any missing parent folders first.
 */
package com.jallenia.base.util

import java.io.File
import java.io.IOException

object FileUtil {
    /** true when [path] is a file afterwards: it existed, or it and its folders were made */
    fun createOrExistsFile(path: String): Boolean {
        val file = File(path)
        // A directory already at the path gives false rather than being replaced.
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            false
        }
    }
}
