// Stand-in for the helpers of the renamed emoji library (com.telmetra.emojilib, not served): the emoji set (empty
// here: the library's emoji drawables are not part of this build), drawing an emoji bitmap, and turning "[name]"
// tokens of a text into emoji image spans.
package com.telmetra.emojilib.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.telmetra.emojilib.bean.Emoji

val emojiLists: List<Emoji> = emptyList()

/** The whole emoji set, in panel order. */
@JvmName("emojiListsInPanelOrder")
fun getEmojiLists(): List<Emoji> = emojiLists

fun getEmojiItem(resources: Resources, resId: Int, width: Int, height: Int): Bitmap {
    val source = BitmapFactory.decodeResource(resources, resId)
        ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    return Bitmap.createScaledBitmap(source, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
}

fun getEmojiString(context: Context, text: String): SpannableString {
    val spannable = SpannableString(text)
    val size = PxUtils.dpToPx(context, 18)
    for (emoji in emojiLists) {
        var start = text.indexOf(emoji.name)
        while (start >= 0) {
            val bitmap = getEmojiItem(context.resources, emoji.imageUri, size, size)
            spannable.setSpan(ImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM), start, start + emoji.name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(emoji.name, start + emoji.name.length)
        }
    }
    return spannable
}

object PxUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/** Keeps a list in shared preferences as a serialized object (the list items must be Serializable). */
object SPUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("emoji_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun setSPCollection(context: Context?, list: List<*>?, key: String) {
        context ?: return
        val editor = prefs(context).edit()
        if (list == null) {
            editor.remove(key)
        } else {
            val bytes = java.io.ByteArrayOutputStream()
            java.io.ObjectOutputStream(bytes).use { it.writeObject(ArrayList(list)) }
            editor.putString(key, android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP))
        }
        editor.apply()
    }

    @JvmStatic
    fun getSPCollection(context: Context?, key: String): List<*>? {
        context ?: return null
        val text = prefs(context).getString(key, null) ?: return null
        return try {
            java.io.ObjectInputStream(android.util.Base64.decode(text, android.util.Base64.NO_WRAP).inputStream())
                .use { it.readObject() as? List<*> }
        } catch (e: Exception) {
            null
        }
    }
}
