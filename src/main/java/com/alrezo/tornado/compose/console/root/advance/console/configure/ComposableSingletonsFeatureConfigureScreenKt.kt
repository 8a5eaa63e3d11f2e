/*
 * Holds prebuilt composable lambdas for the feature configure screens: the screen entry point, the
 * body of the edit destination, and the back, expand-all and collapse-all icons. It also holds two
 * tooltip bodies, each wrapping a label lambda from this same object. Each value is built once,
 * when the object is first used, and the same instance is then reused.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

// Shared composable lambda instances used by the feature configure screen.
object `ComposableSingletons$FeatureConfigureScreenKt` {

    /**
     * composableLambdaInstance wraps the block under a fixed key with tracked set to false. The
     * cast narrows the result to the plain function type that callers expect.
     */
    internal val `lambda$468067723`: @Composable () -> Unit =
        composableLambdaInstance(468067723, false, @Composable {
            FeatureConfigureScreen()
        }) as @Composable () -> Unit

    internal val `lambda$203278626`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        composableLambdaInstance(
            203278626, false,
            @Composable fun AnimatedContentScope.(navBackStackEntry: NavBackStackEntry) {
                // toRoute reads this back stack entry's arguments into a
                // FeatureConfigureEditScreenDest, so the edit screen gets a typed destination
                // instead of raw arguments.
                FeatureConfigureEditScreen(navBackStackEntry.toRoute<FeatureConfigureEditScreenDest>())
            }
        ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

    internal val `lambda$1329602957`: @Composable () -> Unit =
        composableLambdaInstance(1329602957, false, @Composable {
            Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
        }) as @Composable () -> Unit

    /**
     * Label text meaning "expand all", shown in the tooltip built just below.
     */
    internal val `lambda$_88180325`: @Composable () -> Unit =
        composableLambdaInstance(-88180325, false, @Composable {
            Text(text = "全部展开")
        }) as @Composable () -> Unit

    /**
     * Reads the expand-all label property only when the tooltip composes, by which point the whole
     * object has been initialised.
     */
    internal val `lambda$1418681774`: @Composable TooltipScope.() -> Unit =
        composableLambdaInstance(
            1418681774, false,
            @Composable fun TooltipScope.() {
                PlainTooltip(content = `lambda$_88180325`)
            }
        ) as @Composable TooltipScope.() -> Unit

    internal val `lambda$475814155`: @Composable () -> Unit =
        composableLambdaInstance(475814155, false, @Composable {
            Icon(painterResource(R.drawable.ic_outline_expand_all_24))
        }) as @Composable () -> Unit

    internal val `lambda$107397458`: @Composable () -> Unit =
        composableLambdaInstance(107397458, false, @Composable {
            Text(
                text = "全部折叠"
            )
        }) as @Composable () -> Unit

    /**
     * Reads the collapse-all label property, like the expand-all tooltip above it.
     */
    internal val `lambda$797895845`: @Composable TooltipScope.() -> Unit =
        composableLambdaInstance(
            797895845, false,
            @Composable fun TooltipScope.() {
                PlainTooltip(content = `lambda$107397458`)
            }
        ) as @Composable TooltipScope.() -> Unit

    /**
     * Icon for the collapse-all action, the counterpart of the expand-all icon.
     */
    internal val `lambda$940213442`: @Composable () -> Unit =
        composableLambdaInstance(940213442, false, @Composable {
            Icon(painterResource(R.drawable.ic_outline_collapse_all_24))
        }) as @Composable () -> Unit
}
