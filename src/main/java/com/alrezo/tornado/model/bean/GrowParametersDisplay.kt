package com.alrezo.tornado.model.bean

import android.graphics.Color
import com.lornera.myktx.compatColor
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R

/**
 * Levels 1 to 3 get an icon glyph and a name. Anything else, null included, reads as ignored.
 */
fun GrowParameters.getInfluenceDegreeName() = "${
    when (influenceDegree) {
        1 -> "\ue6a1轻微级"
        2 -> "\ue6a2次要级"
        3 -> "\ue6a3重要级"
        else -> "已忽略"
    }
}红灯报警"

//是否添加提醒
val GrowParameters.influenceDegreeTextColor: Int
    get() = MyApplication.instance.compatColor(if ((influenceDegree ?: 0) > 0) R.color.grey else R.color.grey_v4)

/**
 * An empty or missing colour falls back to light grey. A malformed hex string makes parseColor
 * throw.
 */
fun GrowParameters.requestColorHex(): Int =
    Color.parseColor(if (colorHex.isNullOrEmpty()) "#cccccc" else colorHex)
