package com.belvarel.soco.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * File-system paths for image Uris.
 */
object PathUtils {

    /**
     * The path of the file behind [uri]: a file Uri gives its own path, a content Uri the path the
     * media store records for it; when there is none the content is copied into the app's cache
     * and that copy's path is returned. Null when the content cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> return uri.path
            ContentResolver.SCHEME_CONTENT -> {
                queryDataColumn(context, uri)?.let { if (File(it).exists()) return it }
                return copyToCache(context, uri)
            }
        }
        return null
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            @Suppress("DEPRECATION")
            val column = MediaStore.Images.Media.DATA
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(column)
                    if (index >= 0) cursor.getString(index) else null
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
