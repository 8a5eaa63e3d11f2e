/*
 * Hosts a two-screen navigation graph: the trace code list opens first, and its add action pushes
 * the edit screen onto the same back stack.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.composableDef

@Composable
fun TraceCodesScreen(
	modifier: Modifier = Modifier,
	viewModel: TraceCodesViewModel = activityViewModel()
) {
	// Remembered so the back stack survives recomposition, and both destinations navigate through
	// this one controller.
	val controller = rememberNavController()
	NavHost(
		navController = controller,
		startDestination = TraceCodeDest,
		modifier = modifier
	) {
		composableDef<TraceCodeDest> {
			TraceCodesListScreen(
				onAddClick = {
					controller.navigate(
						TraceCodeEditScreenDest()
					)
				}
			)
		}
		composableDef<TraceCodeEditScreenDest> {
			// Sized with its own full-size modifier instead of the host's modifier.
			TraceCodeEditScreen(
				modifier = Modifier.fillMaxSize()
			)
		}
	}
}
