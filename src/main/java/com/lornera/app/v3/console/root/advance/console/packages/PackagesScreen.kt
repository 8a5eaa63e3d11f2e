/*
 * Builds a nested navigation host that opens on the packages list and moves to the edit screen,
 * with no argument when adding or with a package id when editing. The graph lambda is remembered
 * per controller, and the edit destination reads its typed arguments back from the back-stack
 * entry.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.composableDef
import com.lornera.myktx.getActivity

// Hosts the navigation graph for the packages list and the package edit screens.
@Composable
fun PackagesScreen(
    modifier: Modifier = Modifier,
    model: PackagesViewModel =
        viewModel(viewModelStoreOwner = LocalContext.current.getActivity()
            ?: error("Current context is not a viewModelStoreOwner.")),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val controller = rememberNavController()
    // Keyed on controller, so recomposition reuses the same graph lambda instead of creating a new
    // one each time.
    val builder = remember<NavGraphBuilder.() -> Unit>(controller) {
        {
            composableDef<PackagesListScreenDest> {
                // The add path navigates to an edit destination built with its default arguments,
                // while the item path passes the chosen package id; both are remembered so the
                // list screen receives stable callbacks.
                val navigateToEdit = remember(controller) {
                    { controller.navigate(PackageEditScreenDest()) }
                }
                val navigateToItem = remember(controller) {
                    { packageId: Int ->
                        controller.navigate(PackageEditScreenDest(packageId))
                    }
                }
                PackagesListScreen(
                    nav2Add = navigateToEdit,
                    nav2Edit = navigateToItem,
                )
            }
            composableDef<PackageEditScreenDest> {
                PackageEditScreen(it.toRoute<PackageEditScreenDest>())
            }
        }
    }
    NavHost(
        navController = controller,
        startDestination = PackagesListScreenDest,
        modifier = modifier,
        builder = builder,
    )
}
