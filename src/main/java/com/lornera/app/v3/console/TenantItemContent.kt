/*
 * Draws one tenant row of a lazy list. It reads the tenant at the given index from items and
 * passes it to tenantItemContent, along with the dialog, loading, drawer and edit state held in
 * its fields. Before drawing, it merges the caller's change flags with the composer's own checks
 * on scope and index. It skips the row when those flags show nothing to redo.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope

class TenantItemContent(
    private val items: List<*>,
    private val applyDialogState: CommonShowState,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val drawerForMainActViewModel: DrawerForMainActViewModel,
    private val currentTenantDelegate: State<*>,
    private val userDelegate: State<*>,
    private val editableDelegate: MutableState<*>,
    private val editState: CommonShowState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scopeItem: LazyItemScope,
        index: Int,
        composeItem: Composer,
        changedItem: Int,
    ) {
        val scopeItem1 = scopeItem
        val changedItem1 = changedItem
        sourceInformation(composeItem, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Fold the scope and index change state into the dirty flags
        var `$dirty` = changedItem1
        // The composer is asked about the scope only if the caller left bits 0b0110 empty. A
        // change adds 0b0100, and no change adds 0b0010.
        if ((changedItem1 and 0b0110) == 0) {
            `$dirty` = `$dirty` or if (composeItem.changed(scopeItem1)) 0b0100 else 0b0010
        }
        // The index works the same way in bits 0b110000: a change adds 32, and no change adds 16.
        if ((changedItem1 and 0b110000) == 0) `$dirty` = `$dirty` or if (composeItem
                .changed(index)
        ) 32 else 16
        // The first argument is false only when dirty masked with 0x93 equals 0x92. For example,
        // changedItem 0x80 with scope and index unchanged gives 0x80|0x02|0x10 = 0x92, so the row
        // may skip. changedItem 0 gives 0x12, so the row runs.
        if (composeItem.shouldExecute(
                (`$dirty` and 0x93) != 0x92,
                `$dirty` and 1
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // A null element passes the cast. An index outside items throws.
            val it = items[index] as Tenant?
            composeItem.startReplaceGroup(1492599475)
            sourceInformation(composeItem, "CN(it)*820@32362L24:ConsoleTenantsScreen.kt#h7ge01")
            tenantItemContent(
                scopeItem1,
                applyDialogState,
                composeScope,
                loadingState,
                drawerForMainActViewModel,
                currentTenantDelegate,
                userDelegate,
                editableDelegate,
                editState,
                null,
                it,
                composeItem,
                `$dirty` and 0b1110 or (Tenant.`$stable` shl 6),
                1
            )
            composeItem.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the row's earlier output.
            composeItem.skipToGroupEnd()
        }
    }

}
