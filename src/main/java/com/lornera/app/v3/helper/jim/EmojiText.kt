/*
 * Shows text that holds bracketed emoji tags such as "[smile]" as Compose text with emoji images
 * drawn inline. findEmojiMaps scans the tags, looks each one up by its full bracketed text in the
 * emoji library's list and decodes a square bitmap at the given pixel size. EmojiText then splits
 * the same text with the same regex, so each tag it finds can be matched against those map keys.
 */
package com.lornera.app.v3.helper.jim

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.telmetra.emojilib.util.PxUtils
import com.telmetra.emojilib.util.getEmojiItem
import com.telmetra.emojilib.util.getEmojiLists
import kotlin.text.Regex

/**
 * Matches the shortest run of non-space characters between brackets, so "[a][b]" yields two tags
 * and "[a b]" yields none.
 */
val emojiTagRegex = Regex("""\[(\S+?)]""")

/**
 * 获取emoji对应的图片
 *
 */
fun Context.findEmojiMaps(
    text: String,
    emojiSizePx: Int
): Map<String, ImageBitmap> {
    return buildMap {
        // A tag repeated in the text is decoded only once, because later copies are skipped.
        emojiTagRegex.findAll(text).forEach { matchResult ->
            if (containsKey(matchResult.value)) return@forEach
            // Tags with no emoji of that name are left out of the map, so EmojiText keeps them as
            // plain text.
            getEmojiLists().firstOrNull { emoji ->
                emoji.name == matchResult.value
            }?.let {
                getEmojiItem(resources, it.imageUri, emojiSizePx, emojiSizePx)
                    .asImageBitmap()
            }?.let {
                put(matchResult.value, it)
            }
        }
    }
}

@Composable
fun EmojiText(
    text: String,
    emojiSizeDp: Int = 20,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val context = LocalContext.current
    val emojiMaps = context.findEmojiMaps(text, PxUtils.dpToPx(context, emojiSizeDp))
    // When no tag resolves to an image, the text is shown unchanged.
    if (emojiMaps.isEmpty()) {
        return Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            style = style,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
    // Worked example: for "a[x]b" the match covers 1..3, so "a" is appended, then the tag, and
    // lastEndIndex becomes 4, leaving "b" for the final append.
    var lastEndIndex = 0
    val annotatedText = buildAnnotatedString {
        emojiTagRegex.findAll(text).forEach { matchResult ->
            val textToAppend = text.substring(lastEndIndex, matchResult.range.first)
            append(textToAppend)
            if (emojiMaps.containsKey(matchResult.value)) {
                // The tag is used both as the inline content id, which must equal an inlineMap
                // key, and as the fallback text.
                appendInlineContent(matchResult.value, matchResult.value)
            } else {
                append(matchResult.value)
            }
            lastEndIndex = matchResult.range.last + 1
        }
        append(text.substring(lastEndIndex))
    }
    val inlineMap = mutableMapOf<String, InlineTextContent>()
    // Each resolved tag gets one square placeholder, centred on the text line, that draws its
    // decoded bitmap.
    emojiMaps.forEach { entry ->
        inlineMap[entry.key] = InlineTextContent(
            Placeholder(
                width = emojiSizeDp.sp,
                height = emojiSizeDp.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = BitmapPainter(entry.value),
                contentDescription = null,
            )
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        inlineContent = inlineMap,
        fontSize = fontSize,
        style = style,
        maxLines = maxLines,
        overflow = overflow
    )
}
