/*
 * Holds prebuilt composable lambdas for the managed-branch list screen, each stored once as a
 * value so callers can pass the same instance on every recomposition instead of creating a new
 * one. The top bar lambda combines the title and back-icon lambdas with a back-press action. The
 * others supply bold button labels, a prompt title, a pull-to-refresh header and a delete icon.
 */
package com.lornera.app.v3.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletons {

    object MyManageBranchListScreenKt {

        /**
         * The RowScope receiver lets this bold label fill slots that lay out their content in a
         * row, such as button content.
         */
        internal val lambda_139608538: @Composable RowScope.() -> Unit = {
            Text(
                text = "再想想",
                fontWeight = FontWeight.Bold,
            )
        }

        internal val lambda_386948637: @Composable RowScope.() -> Unit = {
            Text(
                text = "确认",
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * Back-arrow icon used as the content of the top bar's navigation button.
         */
        internal val lambda_222871927: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = com.alrezo.tornado.R.drawable.ic_baseline_arrow_back_ios_new_24)
            )
        }
        /**
         * This lambda refers to lambda_1981546023, which is declared further down. That works
         * because the reference is read only when the lambda runs during composition, after the
         * object has finished initializing.
         */
        internal val lambda_1736344085: @Composable () -> Unit = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = lambda_1981546023,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        },
                        content = lambda_222871927
                    )
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                )
            )
        }

        internal val lambda_1981546023: @Composable () -> Unit = {
            Text(
                text = "我管理的分公司"
            )
        }


        /**
         * Passes the refresh state through so the classic header follows pull and refresh
         * progress.
         */
        internal val lambda_353754569: @Composable (UltraSwipeRefreshState) -> Unit = {
            ClassicRefreshHeader(it)
        }

        internal val lambda_1659023702: @Composable () -> Unit = {
            Text(
                text = "温馨提示"
            )
        }

        /**
         * Delete-outline icon tinted with the red_coupons color.
         */
        internal val lambda_1120016844: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = com.alrezo.tornado.R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(id = com.alrezo.tornado.R.color.red_coupons)
            )
        }
    }
}
