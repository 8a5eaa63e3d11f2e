/*
 * Renders one row of a lazy article list. It casts the element at the given index to a content
 * bean and draws it as a full-width white article item. Tapping the item opens that article's
 * details. A 10 dp blank spacer follows each row.
 */
package com.lornera.app.v3.wemedia.flow

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal class ArticleItemContent(
    private val items: List<*>,
    private val context: Context,
    private val viewModel: ArticleListViewModel
) : @Composable LazyItemScope.(
    index: Int
) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Every element of items must be a content bean; any other element makes this cast throw.
        val item = items[p2] as EinsteinContentListModel.ContentBean
        ArticleInfoItem(
            modifier = Modifier
                .clickableNoRipple(onClick = remember(context, item) { OpenArticleAction(context, item) })
                .fillMaxWidth()
                .background(colorResource(R.color.white)),
            articleModel = item,
            viewModel = viewModel
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
        )
    }
}
