/*
 * Sets one article's status to 2; on success removes it from each day list in yearList,
 * republishes yearList, toasts and hides the offline prompt, while failure toasts the error.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun offlineArticle(viewModel: XcMyArticlesViewModel, article: EinsteinContentListModel.ContentBean, offlineState: CommonShowState) {
    viewModel.xcOperationstatus(article.detaisKeyID, 2).fold(onSuccess = {
        viewModel.yearList.value.apply {
            // Only day lists that are MutableList instances are edited, and others keep the
            // article; a null yearList stays null.
            this?.forEach { item -> item.dayList?.forEach { (it.articleListInDay as? MutableList)?.remove(article) } }
        }.let { viewModel.yearList.value = it?.toJson()?.fromJson<List<XcUserHomeContents>>() } // JSON round-trip publishes a fresh copy
        ToastUtil.showToast("操作成功")
        offlineState.show = false
    }, onFailure = {
        ToastUtil.showToast(it.message)
    })
}
