package com.lornera.app.v3.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnAttach
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alrezo.tornado.utils.FengSettings
import com.lornera.app.v3.ui.theme.NongTheme

/**
 * Holds no members; only its file location is carried by it.
 */
private class ComposeHelper

/** Click without the ripple indication. */
fun Modifier.clickableNoRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** Click that ignores repeats within [debounceMillis] of the last accepted one. */
fun Modifier.clickableDebounce(debounceMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    val currentOnClick = rememberUpdatedState(onClick)
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= debounceMillis) {
            lastClick[0] = now
            currentOnClick.value()
        }
    }
}

/** Text used as a button: centred, at least 80dp wide, with padding around the label. */
fun Modifier.withButtonStyle(modifier: Modifier = Modifier): Modifier =
    this.then(modifier).widthIn(min = 80.dp).padding(horizontal = 10.dp, vertical = 6.dp)

@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
@JvmName("dpToPxOf")
fun Dp.dpToPx(): Float = dpToPx(this)

@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
@JvmName("pxToDpOf")
fun Int.pxToDp(): Dp = pxToDp(this)

@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
fun spToPx(sp: TextUnit): Float = with(LocalDensity.current) { sp.toPx() }

/** Height of the status bar in dp. */
@Composable
fun getStatusBarHeight(context: Context): Dp = with(LocalDensity.current) {
    WindowInsets.statusBars.getTop(this).toDp()
}

/** Gives a panel the height of the keyboard last seen, so it can take the keyboard's place. */
fun Modifier.keyboardHeightForHeight(): Modifier = this.height(FengSettings.keyboardHeight.value!!.dp)

/** Whether the soft keyboard is currently shown. */
@Composable
fun rememberImeVisible(): State<Boolean> {
    val density = LocalDensity.current
    val visible = WindowInsets.ime.getBottom(density) > 0
    return rememberUpdatedState(visible)
}

/**
 * setContent with the app theme around [content]. The window draws behind the system bars unless
 * [edgeToEdge] is false (for an activity that set its bars itself).
 */
fun ComponentActivity.setContentWithTheme(edgeToEdge: Boolean = true, content: @Composable () -> Unit) {
    if (edgeToEdge) enableEdgeToEdge()
    setContent { NongTheme(content = content) }
}

/**
 * setContent with the app theme around [content]. With [immersiveDialog] the window that holds
 * this view (a dialog's) is laid out behind the system bars too.
 */
fun ComposeView.setContentWithTheme(immersiveDialog: Boolean = false, content: @Composable () -> Unit) {
    if (immersiveDialog) doOnAttach { view ->
        val root = view.rootView
        (root.layoutParams as? WindowManager.LayoutParams)?.let { params ->
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            view.context.getSystemService(WindowManager::class.java)?.updateViewLayout(root, params)
        }
    }
    setContent { NongTheme(content = content) }
}

/** A type-safe navigation destination with the default transitions. */
inline fun <reified T : Any> NavGraphBuilder.composableDef(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable<T>(content = content)
}

/** Lets the navigation bar be fully transparent: no scrim for contrast (Android 10 and later). */
fun navigationBarContrastEnforcedFalse(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) activity.window.isNavigationBarContrastEnforced = false
}
