/*
 * Renders one chat message of a lazy list. invoke picks items[index] and passes it to the stored
 * bubble lambda, which calls ChatBubbleForLive. Before that, invoke folds the item and index into
 * the change flags, and it skips the whole body when both are marked unchanged.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.raldazo.im.model.Message

@OptIn(InternalComposeApi::class)
class ChatMessageItemContent(
    private val items: List<Message>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val bubble: @Composable (Message) -> Unit = { message ->
        ChatBubbleForLive(message)
    }

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // When the caller left bits 0x6 empty, the composer compares item itself: 0x4 marks it
        // changed and 0x2 unchanged.
        if ((changed and 0x6 == 0)) {
            changed = changed or (if (composer.changed(item)) 0x4 else 0x2)
        }
        if ((changed and 0x30 == 0)) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The body is skipped only when the masked flags equal 0x92, which needs the unchanged
        // marks 0x2 and 0x10. For example, item unchanged (0x2) with index changed (0x20) lacks
        // 0x10, so the body runs.
        if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            val message = items[index]
            composer.startReplaceGroup(-179698004)

            // A composable lambda compiles to a ComposableLambda, whose invoke takes the composer and change
            // flags (a cast to a function type fails: the runtime checks the arity of its first function interface)
            (bubble as ComposableLambda).invoke(message, composer, 0)

            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
