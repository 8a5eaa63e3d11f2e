/*
 * Animates the given ScrollState to pixel offset 1; private to this file.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.ScrollState

private suspend fun scrollToIndex(scrollState: ScrollState) = scrollState.animateScrollTo(1)
