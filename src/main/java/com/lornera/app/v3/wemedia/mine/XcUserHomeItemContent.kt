/*
 * Renders one lazy-list row by handing the item at the index, with the year and day values, to
 * BuildSingleArticle.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents

class XcUserHomeItemContent(private val items:List<Any?>,private val year:XcUserHomeContents, private val day:XcUserHomeContents ):@Composable LazyItemScope.(Int) -> Unit  {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a ContentBean, or this cast throws ClassCastException.
        val item = items[index] as EinsteinContentListModel.ContentBean
        // Only index 0 passes true.
        BuildSingleArticle(null, year,day,item,index ==0)
    }

}
