/*
 * Renders the dialog's action button, and which button depends on whether state.other is null.
 * While it is null, the button launches a status check on the given coroutine scope and raises the
 * loading flag around the view-model call. It then toasts any failure message and, on success,
 * passes the dialog state to updateResultState on the main dispatcher. Once other is set, the
 * button closes the dialog and starts MainActivity instead.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import android.content.Context
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
internal class ExitButtonSection(
    private val state: CommonShowState,
    private val context: Context,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: UsersViewModel,
) {
    @Composable
    operator fun invoke() {
        if (state.other == null) {
            // The red ripple applies only to the check button; the other branch keeps the default
            // ripple.
            CompositionLocalProvider(
                LocalRippleConfiguration provides rippleRedM3,
            ) {
                OutlinedButton(onClick = {
                    composeScope.launch {
                        loadingState.show = true
                        val resp = viewModel.consoleUserStatus()
                        // Cleared before the result is inspected, so the loading indicator hides
                        // on both success and failure.
                        loadingState.show = false
                        resp.exceptionOrNull()?.run {
                            ToastUtil.showToast(message)
                        }
                        resp.onSuccess {
                            // The dialog state is updated on the main thread
                            withContext(Dispatchers.Main) {
                                updateResultState(state)
                            }
                        }
                    }
                }) {
                    Text("检查状态")
                }
            }
        } else {
            OutlinedButton(onClick = {
                state.show = false
                context.startActivity(
                    MainActivity.newIntent(context).apply {
                        // NEW_TASK lets the launch work when context is not an Activity; assigning
                        // the flags replaces any that newIntent set.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                )
            }) {
                Text("进入用户端")
            }
        }
    }
}
