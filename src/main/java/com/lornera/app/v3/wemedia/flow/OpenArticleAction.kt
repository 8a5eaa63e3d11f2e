/*
 * Click handler that starts the article details screen for one bean, passing the bean's detail key
 * ID through that screen's intent factory.
 */
package com.lornera.app.v3.wemedia.flow

import android.content.Context
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity

internal class OpenArticleAction(
    private val context: Context,
    private val bean: EinsteinContentListModel.ContentBean
) : () -> Unit {
    override fun invoke() {
        context.startActivity(ArticleDetailsActivity.newIntent(context, bean.detaisKeyID))
    }
}
