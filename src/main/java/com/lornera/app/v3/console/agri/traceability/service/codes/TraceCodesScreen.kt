package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.composableDef

// Navigation host of the trace codes screen: the code list and the code editor.
@Composable
fun TraceCodesScreen(
  modifier: Modifier = Modifier,
  model : TraceCodesViewModel = activityViewModel(),
) {
  val controller = rememberNavController()
  // The list destination is the start, so the editor is always reached by navigating from it.
  NavHost(
      navController = controller,
      startDestination = TraceCodeDest,
      modifier = modifier,
  ) {
    composableDef<TraceCodeDest> {
      // Keyed on the controller so the same lambda is reused across recompositions, which lets the
      // list screen skip recomposing for an unchanged onEdit.
      val onEditClick = remember(controller) {
        { -> controller.navigate(TraceCodeEditScreenDest()) }
      }
      TraceCodesListScreen(nav2Add = onEditClick)
    }

    // The editor reads its destination from the back stack entry.
    composableDef<TraceCodeEditScreenDest> {
      TraceCodeEditScreen(dest = it.toRoute())
    }
  }
}
