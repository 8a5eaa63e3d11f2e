/*
 * Draws the trailing action area of a user row, choosing between two icon buttons, each paired
 * with a confirmation dialog. When the row's userId matches the userID held in userState, a
 * red-rippled locker button opens a dialog whose confirm action asks the view model to update the
 * user's state. For any other row, an orange-rippled button appears only while pending is 0, and
 * its dialog's buttons just close it. In each branch, one remembered show state links the button,
 * which shows the dialog, to the dialog, which hides itself.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.ui.theme.rippleOrangeM3
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
internal fun RowScope.UserRowContent(
    model: AllUserForTenant,
    userState: State<UserBean.Content?>,
    context: Context,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: UsersViewModel
) {
    // the row that belongs to the signed-in user
    val showEvent = model.userId == userState.value?.userID
    // If userState holds null, the comparison is against null, so the outcome depends only on
    // whether model.userId is null.
    if (showEvent) {
        // Because this is remembered inside the branch, a change of showEvent drops this state and
        // creates a fresh one the next time the branch is entered.
        val state = rememberCommonShowState()
        // Confirming passes the row's isForbidden value as enable, so a row with isForbidden true
        // sends enable = true to updateUserState.
        SimpleDialog(
            commonShowState = state,
            dialogText = {
                Text(stringResource(id = R.string.text_forbidden_user_dialog))
            },
            dialogActions = {
                TextButton(
                    onClick = {
                        composeScope.launch {
                            // The hide is launched on composeScope and not awaited, so
                            // updateUserState below is called right away without waiting for the
                            // dialog to close.
                            state.hide()
                        }
                        viewModel.updateUserState(
                            userId = model.userId.toString(),
                            enable = model.isForbidden,
                            loadingState = loadingState,
                            context = context
                        )
                    }
                ) {
                    Text(stringResource(R.string.button_positive_user_dialog))
                }
            },
            dismissActions = {
                TextButton(
                    onClick = {
                        state.hide()
                    },
                ) {
                    Text(stringResource(R.string.button_negative_user_dialog))
                }
            }
        )

        // The ripple override applies only to the locker button inside this provider, not to the
        // dialog's buttons.
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleRedM3
        ) {

            // Clicking only flips the shared show state; the dialog declared above reacts to it.
            RowIconButtonWithBadge(
                onClick = {
                    state.show()
                },
                modifier = Modifier.padding(8.dp),
                iconVector = TornadoIcons.locker,
                contentDescription = stringResource(id = R.string.description_user_manage_btn),
            )
        }
    }
    else {
        // This Column is always emitted for other users' rows, even when pending is non-zero and
        // it stays empty.
        Column (horizontalAlignment = Alignment.End) {
            // the activation entry is only offered while pending is 0
            if (model.pending == 0) {
                // This state is separate from the one in the other branch.
                val state = rememberCommonShowState()
                // Both dialog buttons only hide the dialog; neither calls the view model.
                SimpleDialog(
                    commonShowState = state,
                    dialogTitle = {
                                  Text(stringResource(id = R.string.title_tenant_activate_dialog))
                    },
                    dialogText = {
                        Text(
                            stringResource(id = R.string.text_tenant_dialog)
                        )
                    },
                    dialogActions = {
                        TextButton(
                            onClick = {
                                state.hide()
                            },
                        ) {
                            Text(stringResource(R.string.button_negative_tenant_dialog))
                        }
                        TextButton(
                            onClick = {
                                state.hide()
                            }
                        ) {
                            Text(stringResource(R.string.button_positive_tenant_dialog))
                        }
                    },
                    properties = DialogProperties()
                )

                // The orange ripple is scoped to the activation button alone.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides rippleOrangeM3
                ) {
                    // Opens the activation dialog by showing the state it shares with it.
                    RowIconButtonWithBadge(
                        onClick = {
                            state.show()
                        },
                        modifier = Modifier.padding(8.dp),
                        iconVector = TornadoIcons.recent,
                        contentDescription = stringResource(id = R.string.description_tenant_activate),
                    )
                }
            }
        }
    }
}
