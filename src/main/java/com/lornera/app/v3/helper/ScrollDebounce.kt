package com.lornera.app.v3.helper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * True while [listState] scrolls and for [keep] after it stops, then false again (for example to
 * show a floating date header only around a scroll).
 */
@Composable
fun rememberScrollDebounceState(listState: LazyListState, keep: Duration): State<Boolean> {
    // Keyed on listState, so a new list starts as not scrolling.
    val state = remember(listState) { mutableStateOf(false) }
    LaunchedEffect(listState, keep) {
        // collectLatest cancels a pending delay when scrolling starts again, so the value stays
        // true without flicker.
        snapshotFlow { listState.isScrollInProgress }.collectLatest { scrolling ->
            if (scrolling) {
                state.value = true
            } else if (state.value) {
                delay(keep)
                state.value = false
            }
        }
    }
    return state
}
