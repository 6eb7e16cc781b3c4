package com.belvarel.soco.utils

import java.io.File

/**
 * Clean-up of the temporary image files written while cropping.
 */
object ImageCropUtills {

    /**
     * Deletes the file at [path]; a null, empty or missing path is ignored.
     */
    @JvmStatic
    fun deleteImageUsingPath(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }
}
