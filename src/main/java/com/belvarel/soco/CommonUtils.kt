/*
 * Saves a bitmap as a full-quality JPEG in a sociolla folder under the shared Pictures directory,
 * and opens an SMS compose screen. There are two save methods: one goes through the MediaStore
 * content resolver and is marked as needing API level Q, and the other writes a file directly.
 * Both take only the display name from fileToCopy and draw the pixels from the bitmap. They return
 * a location string, which is a content URI for the first and an absolute file path for the
 * second.
 */
package com.belvarel.soco

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

class CommonUtils {
    companion object {
        @RequiresApi(Build.VERSION_CODES.Q)
        fun copyImageToPublicGallery(context: Context, fileToCopy: File, bitmapToCopy: Bitmap): String {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.Images.Media.DISPLAY_NAME, fileToCopy.name
            )
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/sociolla"
            )
            // RELATIVE_PATH places the new row under Pictures/sociolla; if insert returns null,
            // the !! throws NullPointerException before any bytes are written.
            val pictureUri : Uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            val output = contentResolver.openOutputStream(pictureUri)!!
            // Quality 100 is the top of the 0–100 JPEG range, so the output is as large as the
            // format allows.
            bitmapToCopy.compress(Bitmap.CompressFormat.JPEG,100, output)
            output.close()
            return pictureUri.toString()
        }

        fun legacyCopyImageToPublicGallery(fileToCopy: File, bitmapToCopy: Bitmap): String {
            val picturesDirectory: File =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sociolla")
            if (!picturesDirectory.exists()) {
                picturesDirectory.mkdirs()
            }
            val storeFile: File = File(picturesDirectory, fileToCopy.name)

            // createNewFile does nothing when the name already exists, and FileOutputStream then
            // truncates that file, so a same-named image is overwritten.
            storeFile.createNewFile()
            val output = FileOutputStream(storeFile)
            bitmapToCopy.compress(Bitmap.CompressFormat.JPEG,100, output)
            output.close()
            return storeFile.toString()
        }

        fun sendMessage(context: Context, messageBody: String, parsedNumbers: String) {
            // parsedNumbers is parsed as-is, so it must already be a URI string such as an smsto:
            // address; the sms_body extra prefills the message text.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(parsedNumbers))
            intent.putExtra("sms_body", messageBody)
            ContextCompat.startActivity(context, intent, null)
        }
    }

}
