/*
 * Draws the trailing action of one row in a tenant's user list, choosing by comparing the row's
 * userId with the signed-in user's userID. The signed-in user's own row gets a change-password
 * button with a confirm dialog. Other rows get a remove button with a confirm dialog, but only
 * while pending is 0. Each confirm hides its dialog, then launches a coroutine on composeScope
 * that runs the view-model call inside loadingState.showLoading with a message.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.rippleOrangeM3
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bundles what a row needs so it can be called as a composable. userState is read during
 * composition, so a change in the signed-in user recomposes the row and can switch it between the
 * two branches.
 */
private class UserRowContent(
    private val model: AllUserForTenant,
    private val userState: State<UserBean.Content?>,
    private val context: Context,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: UsersViewModel,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The row of the signed-in user gets its own action
        if (model.userId == userState.value?.userID) {
            // Each branch remembers its own dialog state, and the button below opens the dialog
            // through showDialog.
            val dialogStateTracker = rememberCommonShowState()
            SimpleDialog(
                dialogStateTracker,
                text = {
                    Text(text = "修改密码")
                },
                confirmButton = {
                    TextButton(onClick = {
                        dialogStateTracker.hideDialog()
                        composeScope.launch {
                            // The dialog is already hidden before this coroutine starts, so it
                            // does not stay open while updatePassword runs under the loading
                            // message.
                            loadingState.showLoading("正在修改密码") {
                                viewModel.updatePassword(context)
                            }
                        }
                    }) {
                        Text(text = "确认")
                    }
                },
                dismissButton = {
                    TextButton(onClick = dialogStateTracker::hideDialog) {
                        Text(text = "取消")
                    }
                },
            )
            // Supplying the ripple through a composition local limits the red ripple to this one
            // button.
            CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                TextButton(
                    onClick = dialogStateTracker::showDialog,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text(text = "修改密码")
                }
            }
        } else {
            // End alignment keeps the remove button at the row's trailing edge. When pending is
            // not 0, the column stays empty and the row shows no action.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                if (model.pending == 0) {
                    // This state belongs to the remove dialog only and is separate from the
                    // password dialog's state in the other branch.
                    val dialogStateTracker = rememberCommonShowState()
                    SimpleDialog(
                        dialogStateTracker,
                        title = {
                            Text(text = "移除该用户")
                        },
                        text = {
                            Text(text = model.userName.orEmpty())
                        },
                        confirmButton = {
                            TextButton(onClick = {
                                dialogStateTracker.hideDialog()
                                composeScope.launch {
                                    loadingState.showLoading("移除该用户") {
                                        // The removal uses userName, the same value the dialog
                                        // shows. Hiding the dialog before launch closes it right
                                        // away, rather than after the removal finishes.
                                        viewModel.processRemovingUser(model.userName)
                                    }
                                }
                            }) {
                                Text(text = "确认")
                            }
                        },
                        properties = DialogProperties(),
                    )
                    // This button uses an orange ripple, unlike the red one on the password
                    // button, but its text still takes the theme's error color.
                    CompositionLocalProvider(LocalRippleConfiguration provides rippleOrangeM3) {
                        TextButton(
                            onClick = dialogStateTracker::showDialog,
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                        ) {
                            Text(text = "移除")
                        }
                    }
                }
            }
        }
    }
}
