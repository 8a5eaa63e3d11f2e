/*
 * Renders one row of a lazy list for a user item, with a follow or unfollow action and a login
 * fallback. A tap on the action runs doAttention, which calls the view model, writes the new
 * status into the user object and fansState, and shows a toast. The row's follow state comes from
 * fansState, filtered to this user, so changes made from any row reach every row showing the same
 * user.
 */
package com.alrezo.tornado.compose.wemedia.flow

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.asFlow
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserItemContent constructor(
    private val items: List<Any>,
    private val composeScope: CoroutineScope,
    private val viewModel: ArticleSearchViewModel,
    private val context: Context
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = this.items[index]
        // The cast throws if the item at this index is not a UserBean.Content, so callers must
        // route only user items here.
        val user = item as UserBean.Content
        val itContext = this.context
        val loadingState = rememberLoadingState()
        // The dialog follows loadingState.show, so both outcomes below have to reset it to false.
        DefaultLoadingDialog(loadingState)
        // The remember keys make doAttention get rebuilt when the loading state, scope, view model
        // or user changes.
        val doAttention = remember(loadingState, this.composeScope, viewModel, user) {
            {
                loadingState.show = true
                this.composeScope.launch {
                    viewModel.xcAttention(user.userID)
                        .onFailure {
                            ToastUtil.showToast(it.message)
                            loadingState.show = false
                        }
                        .onSuccess {
                            loadingState.show = false
                            // The status is also written back onto the shared user object, so
                            // later reads of attentionStatus, including the initial value passed
                            // to collectAsState, match the server result.
                            user.attentionStatus = it
                            globalArticleViewModel.fansState.value =
                                (user.userID to it)
                            // A returned status of 0 means the user is no longer followed; any
                            // other value counts as followed.
                            if (it == 0) {
                                ToastUtil.showToast("已取消关注")
                            } else {
                                ToastUtil.showToast("关注成功")
                            }
                        }
                }
                // This Unit makes the lambda return Unit instead of the Job from launch, so it
                // matches the () -> Unit cast.
                Unit
            } as () -> Unit
        }
        val loginLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                remember(doAttention) {
                    { result: ActivityResult ->
                        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                            doAttention()
                        }
                        Unit
                    }
                },
            )
        // fansState is a LiveData turned into a Flow. For example, posting (42 to 1) changes only
        // the rows for user 42 to status 1. Until a matching value arrives, the row shows
        // user.attentionStatus.
        val userFanMap by globalArticleViewModel.fansState
            .asFlow()
            .filter { it: Pair<Int, Int> -> it.first == user.userID }
            .map { it: Pair<Int, Int> -> it.second }
            .collectAsState(user.attentionStatus)
        ListItem(
            headlineContent = {
                UserItemHeadline(
                    user = user,
                )
            },
            modifier = Modifier.clickable(onClick = remember(itContext, user) {
                {
                    gotoUserDetail(
                        itContext,
                        newUserBean(
                            user.userID,
                            user.nickName,
                            user.face,
                            user.extraInfoResult.luckyLevel,
                            user.vipInfo.iconUrl
                        )
                    )
                }
            }),
            leadingContent = {
                UserItemLeading(
                    user = user
                )
            },
            trailingContent = {
                UserItemTrailing(
                    loginLauncher = loginLauncher,
                    context = itContext,
                    doAttention = doAttention,
                    userFanMap = userFanMap
                )
            },
        )
        Unit
    }

}
