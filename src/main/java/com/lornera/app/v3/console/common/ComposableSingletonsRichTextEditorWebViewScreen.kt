/*
 * Holds three shared composable lambdas for the top bar of a rich text editor screen: a fixed
 * title text, a back-arrow icon, and a full-width TopAppBar built from those two. The app bar
 * lambda reads the back-press dispatcher owner from the composition. When its navigation button is
 * clicked, it forwards to that dispatcher's onBackPressed, so the effect depends on whatever
 * callbacks are registered there.
 */
package com.lornera.app.v3.console.common

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsRichTextEditorWebViewScreen {
    @JvmField
    val lambda_1729392936: @Composable () -> Unit =
        @Composable {
            Text(text = "编辑")
        }

    @JvmField
    val lambda_85407176: @Composable () -> Unit =
        @Composable {
            Icon(
                painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
                contentDescription = null,
            )
        }

    @JvmField
    val lambda_155685660: @Composable (suspend () -> String) -> Unit =
        @Composable {
            // When no owner is provided, this is null and the safe calls make the click do
            // nothing.
            val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

            TopAppBar(
                title = lambda_1729392936,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = remember(onBackDispatcherOwner) {
                            {
                                onBackDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                            }
                        },
                        content = lambda_85407176,
                    )
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white),
                ),
            )
        }
}
