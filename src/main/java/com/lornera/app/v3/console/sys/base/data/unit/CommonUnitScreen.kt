/*
 * Hosts a two-destination navigation graph that starts on the unit list; the list's add and edit
 * callbacks push the edit destination, without an id for a new unit or with the chosen id for an
 * existing one, and the edit destination decodes its route arguments for the edit screen.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.composableDef
import com.lornera.myktx.getActivity

@Composable
fun CommonUnitScreen(
    modifier: Modifier = Modifier,
    // Shared with the hosting activity so the list and edit screens see the same state.
    model: CommonUnitViewModel = viewModel(
        LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    ),
) {
    // Remembered so the back stack survives recomposition; the controller belongs to this
    // composable's graph only.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = CommonUnitDest,
        modifier = modifier,
    ) {
        composableDef<CommonUnitDest> {
            // Keyed on navController so each callback keeps its identity across recompositions and
            // the list screen isn't handed fresh lambdas every time.
            val onAdd: () -> Unit = remember(navController) {
                { navController.navigate(CommonUnitEditScreenDest()) }
            }
            val onEdit: (Int) -> Unit = remember(navController) {
                { id: Int -> navController.navigate(CommonUnitEditScreenDest(id)) }
            }
            CommonUnitListScreen(nav2Add = onAdd, nav2Edit = onEdit)
        }
        composableDef<CommonUnitEditScreenDest> {
            // toRoute rebuilds the typed destination from the back stack entry's arguments, so
            // onEdit(5) arrives here as CommonUnitEditScreenDest(5).
            CommonUnitEditScreen(it.toRoute<CommonUnitEditScreenDest>())
        }
    }
}
