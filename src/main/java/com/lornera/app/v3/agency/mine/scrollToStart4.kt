/*
 * Animates the ScrollState to its start at offset 0; private here.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.ScrollState

private suspend fun scrollToStart(scrollState: ScrollState) = scrollState.animateScrollTo(0)
