/*
 * Renders the action row for one product specification: an edit button, then a delete button with
 * its confirmation dialog. Clicking edit runs EditSpecsClick on the editState supplied by the
 * caller. The delete side uses a CommonShowState created inside the row. ShowDeleteConfirm fills
 * that state and sets show to true, and DeleteConfirmTextButton sets show back to false. The
 * dialog content comes from SpecsDialogContent, which receives the coroutine scope, the view
 * model, the product, the specification, that state and the list state. The delete icon is drawn
 * with its ripple set to RippleRedM3.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.ui.theme.RippleRedM3
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope

internal class SpecsRowContent(
    private val editState: CommonShowState,
    private val composeScope: CoroutineScope,
    private val viewModel: TraceProductViewModel,
    private val product: Trace_product,
    private val specification: TraceSpecification,
    private val listState: MutableState<List<TraceSpecification>?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 编辑按钮
            IconButton(onClick = EditSpecsClick(editState)) {
                Icon(Icons.Default.Edit, contentDescription = "编辑")
            }

            // One state object is shared by the dialog, its cancel button and the delete icon
            // below. This is how a click on the icon reaches the dialog.
            val deleteConfirmState = rememberCommonShowState()

            // The dialog takes its content from SpecsDialogContent, which receives both
            // deleteConfirmState and listState. Its primary action only hides the dialog.
            SimpleDialog(
                showState = deleteConfirmState,
                content = SpecsDialogContent(composeScope, viewModel, product, specification, deleteConfirmState, listState),
                primaryAction = DeleteConfirmTextButton(deleteConfirmState)
            )

            // 删除按钮
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleRedM3,
                content = DeleteConfirmIconButton(deleteConfirmState)
            )
        }
    }
}
