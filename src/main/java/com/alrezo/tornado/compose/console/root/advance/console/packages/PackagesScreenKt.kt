/*
 * Shows a package list and a package editor inside one composable that owns its own nav
 * controller. The list's create and edit callbacks push editor destinations onto that controller.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.composableDef

/**
 * Hosts the navigation graph for the package list and the package editor.
 */
@Composable
fun PackagesScreen(
    modifier: Modifier = Modifier,
    model: PackagesViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    // Keyed on navController, so the same graph-builder lambda is handed to NavHost on every
    // recomposition and is rebuilt only if the controller instance changes.
    val builder: NavGraphBuilder.() -> Unit = remember(navController) {
        {
            composableDef<PackagesListScreenDest> {
                // Create pushes an editor destination built with its defaults, while edit passes
                // the id received from the list.
                PackagesListScreen(
                    onCreate = { navController.navigate(PackageEditScreenDest()) },
                    onEdit = { navController.navigate(PackageEditScreenDest(id = it)) }
                )
            }
            composableDef<PackageEditScreenDest> {
                PackageEditScreen()
            }
        }
    }

    // The back stack starts at the list, and the caller's modifier sizes the whole host.
    NavHost(
        navController = navController,
        startDestination = PackagesListScreenDest,
        modifier = modifier,
        builder = builder
    )

}
