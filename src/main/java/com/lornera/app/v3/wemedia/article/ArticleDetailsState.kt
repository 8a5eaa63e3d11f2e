/*
 * Holds one Compose-observable flag, seeded by the constructor, so readers of show recompose when
 * it changes.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ArticleDetailsState(initialShowMedia: Boolean = false) {
    private val showDelegate = mutableStateOf(initialShowMedia)
    var show: Boolean by showDelegate
}
