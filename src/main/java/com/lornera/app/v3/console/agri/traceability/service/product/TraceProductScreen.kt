/*
 * Hosts a nested navigation graph that starts on the product list and opens the edit destination,
 * with no id when adding and with the chosen id when editing. The default view model is obtained
 * from the hosting activity's store, and composition fails with an error if the context does not
 * resolve to an activity.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.composableDef
import com.lornera.myktx.getActivity

/**
 * Root screen of the trace product.
 */
@Composable
fun TraceProductScreen(
    modifier : Modifier = Modifier,
    model : TraceProductViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")
    ),
) {
    val controller = rememberNavController()
    // Keyed on the controller so the graph builder lambda is kept across recompositions rather
    // than recreated each time.
    val graph : NavGraphBuilder.() -> Unit = remember(controller) {{
        composableDef<TraceProductDest> { backStackEntry : NavBackStackEntry ->
            val navigateAdd = remember(controller) {{ controller.navigate(TraceProductEditScreenDest()) }}
            val navigateEdit = remember(controller) {{ id: Int -> controller.navigate(TraceProductEditScreenDest(id)) }}
            TraceProductListScreen(nav2Add = navigateAdd, nav2Edit = navigateEdit)
        }
        composableDef<TraceProductEditScreenDest> {
            // toRoute rebuilds the edit destination from the back stack entry, so the id given to
            // navigate reaches the edit screen.
            TraceProductEditScreen(dest = it.toRoute())
        }
    }}

    NavHost(
        navController = controller,
        startDestination = TraceProductDest,
        modifier = modifier,
        builder = graph
    )
}
