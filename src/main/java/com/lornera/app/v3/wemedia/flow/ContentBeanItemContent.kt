/*
 * Renders one article row of a lazy list. It takes the content bean at the given index and hands
 * it to BuildArticleTinyItem.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal class ContentBeanItemContent(private val items: List<EinsteinContentListModel.ContentBean>) {
    @Composable
    operator fun invoke(lsi: LazyItemScope, index: Int) {
        val artBean = items[index]
        BuildArticleTinyItem(artBean)
    }
}
