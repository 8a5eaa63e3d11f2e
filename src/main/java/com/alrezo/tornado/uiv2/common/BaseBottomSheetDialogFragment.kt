/*
 * Base class for Material bottom sheet dialogs. It applies the app's bottom sheet style in
 * onCreate and can inflate a given content layout. It forces the sheet to expanded on every start.
 * Once the dialog is shown, it passes the dialog and its behavior to subclasses.
 */
package com.alrezo.tornado.uiv2.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alrezo.tornado.R

abstract class BaseBottomSheetDialogFragment(@LayoutRes private val contentLayoutId: Int = 0) :
    BottomSheetDialogFragment() {
    protected open fun onInitStyle() {
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    /**
     * This is read from the current dialog on each access, so it is null before the dialog exists.
     */
    val behavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as? BottomSheetDialog)?.behavior
    private var preState: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the style is in place when the dialog is built.
        onInitStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A value of 0 means no layout was given, so the superclass creates the view.
        if (contentLayoutId != 0) {
            return inflater.inflate(contentLayoutId, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This waits until the dialog is shown, so subclasses receive the behavior only after the
        // sheet is on screen.
        dialog.setOnShowListener {
            val behavior = dialog.behavior
            onBehaviorReady(dialog, behavior)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background, so a sheet that was
        // collapsed reopens expanded.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected open fun onBehaviorReady(
        dialog: BottomSheetDialog,
        behavior: BottomSheetBehavior<FrameLayout>
    ) {
    }
}
