package com.lornera.app.v3.console.root.advance.console.configure

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Shared composable lambdas used by the feature configure screen: the preview screen,
 * the edit destination, the back icon and the expand-all / collapse-all tooltips and icons.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$FeatureConfigureScreenKt` {

    // Tooltip for the expand-all action.
    internal val `lambda$_154878510`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$604984896`)
    }

    /**
     * Text shown inside the expand-all tooltip; referenced by the tooltip lambda above rather than
     * inlined, so one instance is shared.
     */
    internal val `lambda$604984896`: @Composable () -> Unit = {
        Text(text = "全部展开")
    }

    // Tooltip for the collapse-all action.
    internal val `lambda$813470217`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$897763063`)
    }

    /**
     * Text shown inside the collapse-all tooltip, shared the same way as the expand-all text.
     */
    internal val `lambda$897763063`: @Composable () -> Unit = {
        Text(text = "全部折叠")
    }

    /**
     * Icon for the expand-all action, paired with the expand-all tooltip.
     */
    internal val `lambda$_1074379091`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_expand_all_24),
        )
    }

    /**
     * Icon for the collapse-all action, paired with the collapse-all tooltip.
     */
    internal val `lambda$1936674852`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_collapse_all_24),
        )
    }

    /**
     * Preview content: renders the configure screen with its default arguments.
     */
    internal val `lambda$424800111`: @Composable () -> Unit = {
        FeatureConfigureScreen()
    }

    // Navigation destination content for the edit screen.
    internal val `lambda$1721094214`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FeatureConfigureEditScreen(it.toRoute<FeatureConfigureEditScreenDest>())
    }

    /**
     * Back-navigation icon; carries no click handling, so the enclosing button must supply it.
     */
    internal val `lambda$1725011185`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
}
