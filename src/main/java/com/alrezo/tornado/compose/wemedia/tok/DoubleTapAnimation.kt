package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

//双击点赞动画
suspend fun doubleTapAnimation(
    offset: Offset,
    doubleTapState: MutableState<Triple<Offset, Boolean, Float>>,

) {
    // randomly generated angle value for the Like icon to distribute them
    val randomValue = (-10..10).random()
    // show the like icon on the place the user has tapped
    doubleTapState.value =
        Triple(offset, true, randomValue.toFloat())
    // The icon stays visible for 400 ms, then is hidden at the same offset and angle.
    delay(400)
    //动画消失
    doubleTapState.value = Triple(offset, false, randomValue.toFloat())
}
