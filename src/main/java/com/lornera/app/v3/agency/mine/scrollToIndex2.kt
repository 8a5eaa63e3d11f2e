/*
 * Animates the given ScrollState to pixel offset 2, visible only here.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.ScrollState

private suspend fun scrollToIndex(scrollState: ScrollState) = scrollState.animateScrollTo(2)
