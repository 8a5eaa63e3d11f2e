// Stand-in for TinyPinyin (com.github.promeg:tinypinyin, refused by the registry): converts Chinese characters to
// their upper-case pinyin through the platform's ICU Han-Latin transliterator; other characters stay as they are.
package com.github.promeg.pinyinhelper

import android.icu.text.Transliterator

object Pinyin {
    private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper") }

    fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN

    fun toPinyin(c: Char): String = if (isChinese(c)) hanToLatin.transliterate(c.toString()) else c.toString()

    /** Each character's pinyin, joined by [separator]. */
    fun toPinyin(str: String, separator: String): String = str.map { toPinyin(it) }.joinToString(separator)
}
