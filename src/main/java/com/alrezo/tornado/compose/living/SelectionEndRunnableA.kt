/*
 * Runnable that moves the cursor to the end of an edit text held in a shared mutable reference,
 * read only when run.
 */
package com.alrezo.tornado.compose.living

import androidx.appcompat.widget.AppCompatEditText
import com.lornera.myktx.setSelectionEnd
import kotlin.jvm.internal.Ref

class SelectionEndRunnableA(
    private val editText: Ref.ObjectRef<AppCompatEditText?>
): Runnable {
    override fun run() {
        editText.element?.setSelectionEnd()
    }
}
