/*
 * Draws the dialog's confirming outlined button, and what it does depends on whether the shared
 * state's other field is null. When other is null, a red-ripple button launches exitLaunchBlock in
 * the given coroutine scope, passing it the loading state, view model and dialog state. Otherwise
 * the button hides the dialog and starts MainActivity from the stored context.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import android.content.Intent

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.uiv2.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExitButtonContent(
    private val state: CommonShowState,
    private val context: Context,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: UsersViewModel
) {
    @Composable
    operator fun invoke() {
        if (state.other == null) {
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleRedM3
            ) {
                OutlinedButton(
                    onClick = remember(composeScope, loadingState, viewModel, state) {
                        {
                            // launch returns at once, so the click handler does not wait for the
                            // exit work to finish.
                            composeScope.launch(block = exitLaunchBlock(loadingState, viewModel, state))
                        }
                    }
                ) {
                    App()
                }
            }
        } else {
            OutlinedButton(
                onClick = remember(state, context) {
                    {
                        state.show = false
                        MainActivity.newIntent(context).let {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                            // context is not an Activity, such as an application context.
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(it)
                        }
                    }
                }
            ) {
                App()
            }
        }
    }
}
