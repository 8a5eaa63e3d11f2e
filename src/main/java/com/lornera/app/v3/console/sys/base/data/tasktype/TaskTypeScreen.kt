/*
 * Runs a nested navigation graph for task types: it opens on the list, and the list's add and
 * select callbacks push the edit destination, with or without an item id.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.composableDef

@Composable
fun TaskTypeScreen(
    modifier: Modifier = Modifier,
    model: TaskTypeViewModel = activityViewModel(),
    ){
    // The controller is remembered, so its back stack survives recomposition; it belongs to this
    // graph only.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = TaskTypeDest,
        modifier = modifier,
    ) {
        composableDef<TaskTypeDest> {
            // Keying on navController keeps each callback the same instance across recompositions
            // while the controller is unchanged.
            val onAdd = remember(navController) {{
                navController.navigate(TaskTypeEditScreenDest())
            }}
            val onSelect = remember(navController) {{ it: Int ->
                navController.navigate(TaskTypeEditScreenDest(it))
            }}
            TaskTypeListScreen(
                nav2Add = onAdd,
                nav2Edit = onSelect,
            )
        }
        // Add and select both land here; the id (null when adding) comes from the route.
        composableDef<TaskTypeEditScreenDest> {
            // toRoute rebuilds the typed destination, including its id, from the back stack
            // entry's arguments.
            TaskTypeEditScreen(it.toRoute<TaskTypeEditScreenDest>())
        }

    }
}
