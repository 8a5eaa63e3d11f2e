package com.lornera.app.v3.console.agri.traceability.service.record

import com.lornera.app.v3.helper.composableDef
import androidx.navigation.NavGraphBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lornera.myktx.getActivity

/**
 * Throws when no activity can be found from the context, because the default view model needs it
 * as its store owner.
 */
@Composable
fun TraceRecordScreen(
    modifier: Modifier = Modifier,
    // Scoped to the hosting activity so the state is shared across screens
    model: TraceRecordViewModel = viewModel(
        LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")
    )
) {
    // Remembered so that recomposition keeps the back stack instead of returning to the start
    // destination.
    val controller = rememberNavController()
    NavHost(
        navController = controller,
        startDestination = TraceRecordDest,
        modifier = modifier,
        builder = {
            traceRecordNav()
        }
    )
}

// The record screen's graph: the list is its only destination.
private fun NavGraphBuilder.traceRecordNav() {
    composableDef<TraceRecordDest> {
        TraceRecordListScreen()
    }
}
