/*
 * Builds the pieces of a refreshable screen: a top app bar titled RefreshScaffold with a back
 * button, classic header and footer indicators from UltraSwipeRefresh, and two body slots that
 * draw nothing. refreshAppBar reuses the refreshScaffoldTitle and backIcon lambdas, so changing
 * either one changes the bar. The header and footer take the swipe-refresh state from their caller
 * and render nothing on their own.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

val refreshScaffoldTitle: @Composable () -> Unit = {
                            Text("RefreshScaffold")
                        }

val backIcon: @Composable () -> Unit = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
                                tint = colorResource(id = R.color.black_v1)
                            )
                        }

/**
 * The dispatcher owner is read during composition because composition locals can't be read inside
 * onClick. If no owner is provided, the safe calls make the click do nothing.
 * WindowInsets.statusBars keeps the bar below the status bar. Only the scrolled container color is
 * overridden; the other colors come from TopAppBarDefaults.
 */
val refreshAppBar: @Composable () -> Unit = {
                    val onBackPressedDispatcherOwner =
                        LocalOnBackPressedDispatcherOwner.current
                    TopAppBar(
                        title = refreshScaffoldTitle,
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    //返回
                                    onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                                },
                                content = backIcon
                            )
                        },
                        windowInsets = WindowInsets.statusBars,
                        colors = TopAppBarDefaults.topAppBarColors(
                            scrolledContainerColor = colorResource(id = R.color.white)
                        )
                    )
                }

/**
 * Forwards the state supplied by the swipe-refresh container, so the header shows that container's
 * pull and refresh progress.
 */
val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { refreshState ->
                    ClassicRefreshHeader(refreshState)
                }

/**
 * Forwards the same kind of state as refreshHeader, for the load-more footer at the bottom.
 */
val refreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = { refreshState ->
                    ClassicRefreshFooter(refreshState)
                }

/**
 * Together with emptyBodyTwo, draws nothing when placed in a slot.
 */
val emptyBody: @Composable () -> Unit = {  }

val emptyBodyTwo: @Composable () -> Unit = {  }
