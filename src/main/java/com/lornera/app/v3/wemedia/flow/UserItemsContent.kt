/*
 * Renders one user row of a lazy list as a Compose ListItem with a follow toggle. A tap shows a
 * loading dialog, calls xcAttention in the composition's coroutine scope, then stores the returned
 * status on the user and publishes a userID-to-status pair to the global fansState. Each row reads
 * that shared flow, keeps only pairs for its own user, and shows the latest status, starting from
 * the user's stored attentionStatus.
 */
package com.lornera.app.v3.wemedia.flow

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Items are untyped, so every index must hold a UserBean.Content or the cast in invoke throws.
 */
class UserItemsContent(
    private val items: List<*>,
    private val composeScope: CoroutineScope,
    private val viewModel: ArticleSearchViewModel,
    private val context: Context
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val user = items[index] as UserBean.Content
        val loadingState = rememberLoadingState()
        DefaultLoadingDialog(loadingState = loadingState)
        // Keyed on the user as well as the scope and loading state, so a reused row sends the
        // request for its current user and not the one it showed before.
        val xcAttentionFun: () -> Unit = remember(loadingState, composeScope, viewModel, user) {
            {
                loadingState.show = true
                composeScope.launch {
                    val attentionResult = viewModel.xcAttention(user.userID)
                    // On failure the error message is toasted and the dialog hidden, and the
                    // user's attentionStatus stays as it was.
                    attentionResult.onFailure {
                        ToastUtil.showToast(it.message)
                        loadingState.show = false
                    }
                    attentionResult.onSuccess { attention ->
                        loadingState.show = false
                        user.attentionStatus = attention
                        // Publishing the pair lets every row showing this userID update, not just
                        // the one tapped; a status of 0 is treated as unfollowed and any other
                        // value as followed.
                        globalArticleViewModel.fansState.value = user.userID to attention
                        if (attention == 0) {
                            ToastUtil.showToast("已取消关注")
                        } else {
                            ToastUtil.showToast("关注成功")
                        }
                    }
                }
            }
        }
        // Retries the attention request once the user has logged in
        val doAfterLoginLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                // Both checks are needed: a cancelled screen or a screen that returned OK without
                // a login does not resend the request.
                if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                    xcAttentionFun()
                }
            }
        // Only attention changes that belong to this user
        val fansState =
            remember(key1 = user.userID) {
                // Remembered per userID so the filtered flow is not rebuilt on each recomposition;
                // until a matching pair arrives, the row shows the initial attentionStatus.
                globalArticleViewModel.fansState
                    .filter { it != null && it.first == user.userID }
                    .filterNotNull()
                    .map {
                        return@map it.second
                    }

            }.collectAsState(initial = user.attentionStatus)
        ListItem(
            headlineContent = { UserItemHeadline(user = user) },
            modifier = Modifier
                .clickable(
                    onClick = remember(context, user) {
                        UserItemClick(context = context, user = user)
                    }
                ),
            leadingContent = { UserItemSupporting(user = user) },
            trailingContent = {
                UserItemTrailing(
                    doAfterLoginLauncher = doAfterLoginLauncher,
                    context = context,
                    onAttentionClick = xcAttentionFun,
                    attentionProvider = { fansState.value }
                )
            }
        )
    }
}
