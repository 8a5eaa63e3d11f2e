/*
 * Hosts a two-screen task type flow: the list is the start destination, and its add and edit
 * callbacks push the edit destination, with no argument for a new item or with the chosen item id.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.composableDef

@Composable
fun TaskTypeScreen(
    modifier: Modifier = Modifier,
    // Shared with the hosting activity rather than scoped to this screen
    model: TaskTypeViewModel = activityViewModel()
) {
    // Remembered so the back stack survives recomposition.
    val navController = rememberNavController()
    NavHost(navController, TaskTypeDest, modifier = modifier) {
        composableDef<TaskTypeDest> {
            TaskTypeListScreen(
                onAdd = { navController.navigate(TaskTypeEditScreenDest()) },
                onEdit = { itemId -> navController.navigate(TaskTypeEditScreenDest(itemId)) }
            )
        }
        // Each add or edit pushes a new entry on top of the list, so going back returns to it.
        composableDef<TaskTypeEditScreenDest> {
            TaskTypeEditScreen()
        }
    }
}
