// Stand-in for compose-collapsing-toolbar (me.onebone.toolbar, not served): a scaffold whose toolbar, measured at
// its full height, is scrolled away (down to nothing) while the body scrolls up and comes back when the body is
// scrolled back to its top; progress goes from 1 (expanded) to 0 (collapsed).
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

enum class ScrollStrategy { EnterAlways, EnterAlwaysCollapsed, ExitUntilCollapsed }

@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
    var height: Int by mutableIntStateOf(initial)
        internal set
    var minHeight: Int by mutableIntStateOf(0)
        internal set
    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    val progress: Float
        get() = if (maxHeight == Int.MAX_VALUE || maxHeight <= minHeight) 1f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /** Scrolls the toolbar by dy pixels (negative collapses); returns what was used. */
    internal fun feed(dy: Float): Float {
        if (maxHeight == Int.MAX_VALUE) return 0f
        val current = height.coerceIn(minHeight, maxHeight)
        val target = (current + dy).toInt().coerceIn(minHeight, maxHeight)
        height = target
        return (target - current).toFloat()
    }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState) {
    val offsetY: Int get() = 0
}

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = remember { CollapsingToolbarState() },
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }

interface CollapsingToolbarScope {
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier
    fun Modifier.pin(): Modifier
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier
}

interface CollapsingToolbarScaffoldScope {
    fun Modifier.align(alignment: Alignment): Modifier
}

private class ToolbarScopeImpl(private val state: CollapsingToolbarState) : CollapsingToolbarScope {
    private fun hidden(): Float =
        if (state.maxHeight == Int.MAX_VALUE) 0f else (state.maxHeight - state.height.coerceAtMost(state.maxHeight)).toFloat()

    override fun Modifier.parallax(ratio: Float): Modifier = graphicsLayer { translationY = hidden() * ratio }
    override fun Modifier.pin(): Modifier = graphicsLayer { translationY = hidden() }
    /**
     * This only pins, whereas the library moves the element from whenExpanded to whenCollapsed as
     * progress falls.
     */
    override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier = pin()
}

private object BodyScopeImpl : CollapsingToolbarScaffoldScope {
    /**
     * This returns the modifier unchanged, whereas the library aligns the body within the
     * scaffold.
     */
    override fun Modifier.align(alignment: Alignment): Modifier = this
}

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbarClipToBounds: Boolean = true,
    toolbarScrollable: Boolean = false,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val canCollapse by rememberUpdatedState(enabled)
    // scrollStrategy and toolbarScrollable are ignored. Every strategy collapses on upward scroll
    // and expands only with scroll the body leaves over, whereas the library's EnterAlways expands
    // first.
    val connection = remember(toolbarState) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (canCollapse && available.y < 0) Offset(0f, toolbarState.feed(available.y)) else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (canCollapse && available.y > 0) Offset(0f, toolbarState.feed(available.y)) else Offset.Zero
        }
    }
    val toolbarScope = remember(toolbarState) { ToolbarScopeImpl(toolbarState) }
    Layout(
        content = {
            Box(modifier = if (toolbarClipToBounds) toolbarModifier.clipToBounds() else toolbarModifier) {
                toolbarScope.toolbar()
            }
            Box { BodyScopeImpl.body() }
        },
        modifier = modifier.clipToBounds().nestedScroll(connection),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose.copy(maxHeight = Constraints.Infinity))
        val full = toolbarPlaceable.height
        if (toolbarState.maxHeight != full) {
            val wasExpanded = toolbarState.height >= toolbarState.maxHeight
            toolbarState.maxHeight = full
            if (wasExpanded || toolbarState.height > full) toolbarState.height = full
        }
        val shown = if (enabled) toolbarState.height.coerceIn(0, full) else full
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val bodyHeight = if (height == Constraints.Infinity) Constraints.Infinity else (height - shown).coerceAtLeast(0)
        val bodyPlaceable = measurables[1].measure(loose.copy(minHeight = 0, maxHeight = bodyHeight))
        val layoutHeight = if (height == Constraints.Infinity) shown + bodyPlaceable.height else height
        layout(width, layoutHeight) {
            bodyPlaceable.place(0, shown)
            toolbarPlaceable.place(0, shown - full)
        }
    }
}
