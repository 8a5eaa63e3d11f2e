/*
 * Handles a successful payment from PayDialogFragment by setting the current merchant's state to 1
 * and refreshing that value. It then shows a tip dialog with a yellow verified icon and a success
 * message. The dialog is tied to the fragment's view lifecycle and closes from its cancel icon. It
 * also closes itself after a delay that starts once the dialog is shown.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.core.content.ContextCompat
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.refresh
import com.lornera.myktx.tipView
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

class PayAuthCallbacks(private val fragment: ShopManageFragment) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        // The ?. skips the write when current holds null, but the refresh below still runs.
        fragment.merchantViewModel.current.value?.state = 1
        fragment.merchantViewModel.current.refresh()
        MaterialDialog(fragment.requireContext()).apply {
            life(fragment.viewLifecycleOwner)
        }.tipView().apply {
            with(DialogTipBinding.bind(getCustomView())) {
                imageView.load(
                    IconicsDrawable(
                        this@PayAuthCallbacks.fragment.requireContext(),
                        GoogleMaterial.Icon.gmd_verified
                    ).apply {
                        colorInt = ContextCompat.getColor(
                            this@PayAuthCallbacks.fragment.requireContext(),
                            com.alrezo.tornado.R.color.yellow
                        )
                        sizeDp = 56
                    })
                textView.text = "店铺认证成功"
                imageViewCancel.setOnClickListener {
                    dismiss()
                }
            }
            // Starting the countdown on show rather than on creation means the delay counts only
            // time the dialog is visible.
            setOnShowListener {
                fragment.lifeLaunch {
                    dismissAfterDelay(this@apply)
                }
            }
            show()
        }
    }

    /**
     * Dismissal of the payment dialog needs no handling here.
     */
    override fun onDialogDismiss() {
    }
}
