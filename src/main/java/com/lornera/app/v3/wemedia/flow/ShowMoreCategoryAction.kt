package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.pager.PagerState
import com.lornera.app.v3.wemedia.XcHomeDest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A no-argument callback that hides the more-category panel, then animates the pager to a fixed
 * index.
 */
class ShowMoreCategoryAction(
    private val composeScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) :
    () -> Unit {
    override fun invoke() {
        // The flag is cleared right away, before the launched 300 ms delay and animation.
        XcHomeDest.showMoreCategory.value = false
        composeScope.launch {
            animateToPageAfterDelay(pagerState, index)
        }
    }
}
