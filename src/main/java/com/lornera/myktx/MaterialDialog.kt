/*
 * Button helpers and lifecycle and layout setup for an afollestad MaterialDialog. Each button
 * helper first registers the button through the library's positiveButton, negativeButton or
 * neutralButton, then restyles the view returned by getActionButton, and returns the dialog so
 * calls can be chained. The negative and neutral Primary variants only forward to their Secondary
 * counterparts with a black default color.
 */
package com.lornera.myktx

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.lornera.myktx.databinding.DialogTipBinding
import com.alrezo.tornado.R

fun MaterialDialog.positiveBoldButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes textColor: Int = R.color.black_v1,
    click: ((MaterialDialog) -> Unit)? = null
): MaterialDialog {
    // Building on positivePrimaryButton means the color is already set; bold styling is layered on
    // afterwards.
    val dialog = positivePrimaryButton(res, text, textColor, click)
    dialog.getActionButton(WhichButton.POSITIVE).apply {
        // Both fake-bold paint and a bold typeface are applied, and invalidate forces a redraw
        // with the changed paint.
        paint.isFakeBoldText = true
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        invalidate()
    }
    return dialog
}

fun MaterialDialog.positivePrimaryButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes color: Int = R.color.black_v1,
    click: ((MaterialDialog) -> Unit)? = null
): MaterialDialog {
    // The button has to be registered first, otherwise getActionButton has no configured button to
    // recolor.
    val dialog = positiveButton(res, text, click)
    dialog.getActionButton(WhichButton.POSITIVE).apply {
        // The @ColorRes id is resolved to a color int against the button's own context before
        // updateTextColor.
        updateTextColor(ContextCompat.getColor(context, color))
    }
    return dialog
}

fun MaterialDialog.negativePrimaryButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes color: Int = R.color.black_v1,
    click: ((MaterialDialog) -> Unit)? = null
) = negativeSecondaryButton(res, text, color, click)
fun MaterialDialog.negativeSecondaryButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes textColor: Int = R.color.grey_v3,
    click: ((MaterialDialog) -> Unit)? = null
): MaterialDialog {
    val dialog = negativeButton(res, text, click)
    dialog.getActionButton(WhichButton.NEGATIVE).apply {
        updateTextColor(ContextCompat.getColor(dialog.context, textColor))
    }
    return dialog
}


fun MaterialDialog.neutralPrimaryButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes textColor: Int = R.color.black_v1,
    click: ((MaterialDialog) -> Unit)? = null
) = neutralSecondaryButton(res, text, textColor, click)

fun MaterialDialog.neutralSecondaryButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    @ColorRes textColor: Int = R.color.grey_v3,
    click: ((MaterialDialog) -> Unit)? = null
): MaterialDialog {
    val dialog = neutralButton(res, text, click)
    dialog.getActionButton(WhichButton.NEUTRAL).apply {
        updateTextColor(ContextCompat.getColor(dialog.context, textColor))
    }
    return dialog
}

/**
 * [MaterialDialog] 打开时，[owner]（为空时取 windowContext）回调过 [dismissEvents] 中的事件后关闭对话框
 */
fun MaterialDialog.life(owner: LifecycleOwner? = null, vararg dismissEvents: Lifecycle.Event = arrayOf(Lifecycle.Event.ON_DESTROY)): MaterialDialog {
    // With a non-null owner, addObserver returns Unit, so the elvis branch runs only when owner is
    // null; it then falls back to windowContext and throws IllegalStateException if that is not a
    // LifecycleOwner.
    owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (dismissEvents.contains(event)) {
                dismiss()
                // Removing the observer on the first matching event means dismiss runs at most
                // once per observer.
                source.lifecycle.removeObserver(this)
            }
        }
    }) ?: (windowContext as? LifecycleOwner ?: throw IllegalStateException("${windowContext} is not a LifecycleOwner.")).lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (dismissEvents.contains(event)) {
                dismiss()
                source.lifecycle.removeObserver(this)
            }
        }
    })
    return this
}

fun MaterialDialog.tipView() = apply {
    // Touch-outside and back-press cancellation are both off, so the tip closes only via dismiss,
    // for example through life.
    cancelOnTouchOutside(false)
    cancelable(false)
    // The dialog's own background is cleared so only the inflated tip layout shows.
    view.setBackgroundColor(Color.TRANSPARENT)
    val binding = DialogTipBinding.inflate(layoutInflater)
    customView(view = binding.root)
}
