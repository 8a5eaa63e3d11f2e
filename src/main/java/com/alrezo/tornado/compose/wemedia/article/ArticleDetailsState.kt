/*
 * Wraps one Compose state flag, so composables reading show recompose whenever it changes.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ArticleDetailsState(initialShowMedia: Boolean = false) {
    var show by mutableStateOf(initialShowMedia)
}
