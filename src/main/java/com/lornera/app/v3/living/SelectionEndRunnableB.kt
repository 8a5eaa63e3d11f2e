/*
 * Moves the cursor to the end of the referenced edit text when run, and does nothing while the
 * reference is empty.
 */
package com.lornera.app.v3.living

import androidx.appcompat.widget.AppCompatEditText
import com.lornera.myktx.setSelectionEnd
import kotlin.jvm.internal.Ref

private class SelectionEndRunnableB(
    private val editText: Ref.ObjectRef<AppCompatEditText>,
) : Runnable {
    override fun run() {
        editText.element?.setSelectionEnd()
    }
}
