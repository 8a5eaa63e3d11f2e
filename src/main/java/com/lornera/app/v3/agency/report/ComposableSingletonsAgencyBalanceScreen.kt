/*
 * Holds fixed composable lambdas for the balance-detail screen's top bar, title, back icon,
 * refresh header and confirm label as vals on a single object, so each lambda is built once and
 * the same instance is reused on every recomposition. The top-bar lambda reads the title and icon
 * fields only inside its body, so they are resolved at composition time after the object is fully
 * initialized, even though they are declared after it.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$AgencyBalanceScreenKt` {
    /**
     * Full-width top app bar placed below the status-bar insets, with white as its scrolled
     * container color; its back button calls the activity's back dispatcher, so it follows
     * whatever back handling is registered there.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda$_1859726336`: @Composable() () -> Unit = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(
            title = `lambda$_1687959364`,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = remember(onBackPressedDispatcherOwner) {
                    {
                        // Both safe calls make the click do nothing when no dispatcher owner is
                        // provided; remember keyed on the owner keeps one click lambda across
                        // recompositions until the owner changes.
                        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }
                }, content = `lambda$1515601630`)
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
        )
    }
    /**
     * Title slot handed to the top bar above.
     */
    internal val `lambda$_1687959364`: @Composable() () -> Unit = {
        Text(text = "余额明细")
    }
    /**
     * Refresh header slot that draws the classic header from the state it receives.
     */
    internal val `lambda$_1805691582`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            ClassicRefreshHeader(state = it)
        }
    /**
     * Bold label for row-scoped button content.
     */
    internal val `lambda$524533746`: @Composable() RowScope.() -> Unit =
        {
            Text(text = "确认", fontWeight = FontWeight.Bold)
        }
    /**
     * Back-arrow icon used as the navigation button's content.
     */
    internal val `lambda$1515601630`: @Composable() () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
}
