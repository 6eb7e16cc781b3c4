/*
 * Stores a bitmap as a PNG in the shared Pictures folder and reports whether the write succeeded.
 * On Android 10 and later it asks MediaStore for a new image entry and streams into the URI it
 * returns. On older releases it writes a file directly into the public Pictures directory. Any
 * exception is printed and turned into false.
 */
package com.belvarel.soco.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Saves an image into the device's Pictures collection.
 */
object SaveAndShare {

    /**
     * Writes [bitmap] as a PNG into Pictures; true when it was written.
     */
    @JvmStatic
    fun save(context: Context?, bitmap: Bitmap?): Boolean {
        if (context == null || bitmap == null) return false
        // The file name is built from the current time in milliseconds, so saves made at different
        // moments get different names.
        val name = "IMG_${System.currentTimeMillis()}.png"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = context.contentResolver
                // A null URI means MediaStore created no entry, so nothing is written and the save
                // reports false.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // compress returns whether the PNG was written, and that becomes the result; a
                // null output stream falls through to false.
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // If the directory cannot be created, the FileOutputStream constructor throws and
                // the catch below returns false.
                if (!dir.exists()) dir.mkdirs()
                FileOutputStream(File(dir, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
