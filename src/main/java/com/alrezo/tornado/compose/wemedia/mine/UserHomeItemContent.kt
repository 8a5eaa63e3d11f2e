/*
 * Draws one row of a lazy list by rendering the content bean at the given index as a single
 * article. The two XcUserHomeContents values are passed through as margin data.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents

class UserHomeItemContent(
    private val items: List<EinsteinContentListModel.ContentBean>,
    private val year: XcUserHomeContents,
    private val day: XcUserHomeContents
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        BuildSingleArticle(
            post = items[index],
            marginDriver = year,
            marginMeData = day,
            verticalPadding = index == 0
        )
    }
}
