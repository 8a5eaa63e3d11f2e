/*
 * Renders one row of the branch-manager lazy list. invoke looks up the manager at index and emits
 * a ListItem whose headline, supporting, leading and trailing slots come from per-manager content
 * objects. The trailing slot holds a delete IconButton whose action shares deleteState with the
 * screen. Change bits let the composer skip the whole row, or only the trailing slot, when their
 * inputs are unchanged.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.alrezo.tornado.model.bean.BranchManager

class BranchManageItemContent(
    private val items: List<BranchManager>,
    private val deleteState: MutableState<Int?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // dirty starts from the caller's change bits. Scope and index are compared with the
        // composer only while their bits are still unset, which sets the first value of each pair
        // if the input changed and the second if it did not.
        var dirty = changed
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs only if shouldExecute allows it. Otherwise the else branch skips to the
        // group end and the row keeps its last output.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // items[index] throws for an index outside items, so items must cover every index the
            // list asks for.
            val user = items[index]
            composer.startReplaceGroup(-1183459517)
            sourceInformation(composer, "CN(it)*371@12906L488,384@13434L575,363@12620L248,399@14047L350,361@12522L1894:BranchManageScreen.kt#dzab81")
            // Slots are passed by position: headline, a Modifier animated through the item scope,
            // no overline, supporting, leading, and the delete button as trailing content.
            ListItem(
                rememberComposableLambda(-690902020, true, BranchManageHeadline(user), composer, 54),
                with(scope) { Modifier.animateItem() },
                null,
                rememberComposableLambda(-307780839, true, BranchManageSupporting(user), composer, 54),
                rememberComposableLambda(-1611729544, true, BranchManageLeading(user), composer, 54),
                // Delete button; its click action is remembered per manager
                rememberComposableLambda(1379289047, true, { composer: Composer, changed: Int ->
                    sourceInformation(composer, "C401@14103L22,400@14069L308:BranchManageScreen.kt#dzab81")
                    if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(1379289047, changed, -1, "com.alrezo.tornado.compose.agency.branch.BranchManageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BranchManageScreen.kt:400)")
                        }
                        sourceInformationMarkerStart(composer, -1648118483, "CC(remember):BranchManageScreen.kt#9igjgp")
                        // The action is rebuilt only when user is a different instance from last
                        // time or nothing is remembered yet, so each row keeps one action per
                        // manager.
                        val invalid = composer.changedInstance(user)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            val value = DeleteBranchManagerAction(user, deleteState)
                            composer.updateRememberedValue(value)
                            remembered = value
                        }
                        sourceInformationMarkerEnd(composer)
                        // The remembered value is cast back to a no-argument function and used as
                        // the button's click handler.
                        IconButton(remembered as kotlin.Function0<Unit>, null, false, null, `ComposableSingletons$BranchManageScreenKt`.`lambda$-836825413`, composer, 24576, 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }, composer, 54),
                null,
                0f,
                0f,
                composer,
                224262,
                452
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
