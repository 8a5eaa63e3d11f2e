/*
 * Saves a bitmap as a PNG into the shared Pictures/njf collection through MediaStore on Android Q
 * and later, then maps the new entry back to a filesystem path. insertMediaInQ inserts the row and
 * writes the image through the returned URI. It then clears the pending flag and passes the file
 * found by getRealFilePath to its success callback.
 */
package com.alrezo.tornado.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.lornera.myktx.simple_yyyyMMddHHmmss_plain
import java.io.File
import java.util.Date

/**
 * The default file name is built on each call from the current time: njf_ plus the formatted
 * timestamp plus .png.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@JvmOverloads
fun Context.insertMediaInQ(bitmap: Bitmap, fileName: String = "njf_" + simple_yyyyMMddHHmmss_plain.format(Date()) + ".png", success: (File) -> Unit = {}) {
    val values = ContentValues()
    val dateTaken: Long = System.currentTimeMillis()
    values.put(
        MediaStore.MediaColumns.RELATIVE_PATH,
        Environment.DIRECTORY_PICTURES + File.separator + "njf"
    )
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    values.put(MediaStore.MediaColumns.TITLE, fileName)
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken)
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken)
    this.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        values
    )?.also { uri ->
        this.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // After the PNG is written, IS_PENDING is reset to 0 in a separate update so the entry is
        // no longer pending; the Video constant names the same column.
        values.clear()
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        this.contentResolver.update(uri, values, null, null)
        // The success callback and the saved toast run only when a path is found; if the lookup
        // yields null, neither runs and no failure toast is shown.
        uri.getRealFilePath(this)?.also { success.invoke(File(it)).also { ToastUtil.showToast("已保存到相册") } }
    } ?: ToastUtil.showToast("保存失败")
}

/**
 * 获取绝对路径
 */
fun Uri.getRealFilePath(context: Context): String? {
    val scheme: String? = this.scheme
    var data: String? = null
    if (scheme == null) data = this.path
    else if (ContentResolver.SCHEME_FILE == scheme) {
        data = this.path
    } else if (ContentResolver.SCHEME_CONTENT == scheme) {
        // Content URIs are resolved through the DATA column; a null cursor, an empty result or a
        // missing column all leave the result null.
        val cursor: Cursor? = context.contentResolver.query(this, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (index > -1)  data = cursor.getString(index)
            }
            cursor.close()
        }
    }
    return data
}

/** [copy] called on the context. */
fun Context.copy(s: String) = copy(this, s)
