/*
 * Shows a Compose bottom sheet for picking a PendingCard and hands the chosen card to a callback.
 * show() parks the callback in a companion static. onCreate moves it into the instance and clears
 * the static, so show must run before creation. A pick invokes the callback and then dismisses the
 * sheet.
 */
package com.lornera.app.v3.chat

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment

/**
 * 商品导览列表 BottomSheetDialog
 */
class GoodsSelectSheetFragment : ComposeShareSheetDialogFragment() {

    private var onPickPendingCard: ((PendingCard) -> Unit)? = null

    companion object {
        @Volatile
        var callback: ((PendingCard) -> Unit)? = null

        fun show(context: Context, onPickPendingCard: (PendingCard) -> Unit) {
            callback = onPickPendingCard
            val fragment = GoodsSelectSheetFragment()
            try {
                // The sheet is shown only for a FragmentActivity context. Exceptions from show are
                // printed, not rethrown.
                val fm: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
                if (fm != null) fragment.show(fm, "goods_select_sheet")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPickPendingCard = callback
        // A fragment recreated later finds null here, so its picks only dismiss.
        callback = null
        setContent {
            // Keying on this keeps the same lambda across recompositions.
            val onPick = remember(this) {
                { card: PendingCard ->
                    onPickPendingCard?.invoke(card)
                    dismiss()
                }
            }
            val onDismiss = remember(this) { { dismiss() } }
            GoodsSelectContent(onPick, onDismiss)
        }
    }
}
