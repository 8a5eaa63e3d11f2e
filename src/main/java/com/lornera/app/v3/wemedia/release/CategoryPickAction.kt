/*
 * Click handler for a category cell. It stores the chosen category as the view model's current
 * category, then sets state.show to false.
 */
package com.lornera.app.v3.wemedia.release

import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.xc.XcCategory

internal class CategoryPickAction(
    private val viewModel: ArticleReleaseViewModel,
    private val category: XcCategory,
    private val state: CommonShowState
) : () -> Unit {
    override fun invoke() {
        viewModel.currentCategory.value = category
        state.show = false
    }
}
