/*
 * Shows a full-screen dialog with an icon, title and rationale text passed through arguments, and
 * closes itself when the screen resumes a second time. newInstance packs a PermissionRationaleInfo
 * into a Bundle that onViewCreated reads back, so the values survive recreation. A view-lifecycle
 * observer does the dismissing, while onPause and onResume show linearLayout only while the screen
 * is paused.
 */
package com.alrezo.tornado.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.load
import com.dylanc.viewbinding.binding
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentPermissionRationaleBinding
import com.alrezo.tornado.utils.ScreenUtils

/**
 * A dialog fragment to show rationale for a permission
 */
class PermissionRationaleDialogFragment :
        FullScreenDialogFragment<BaseDialogFragment.Callbacks>(R.layout.fragment_permission_rationale) {
    companion object {
        @JvmStatic
        fun newInstance(info: PermissionRationaleInfo): PermissionRationaleDialogFragment {
            val fragment = PermissionRationaleDialogFragment()
            val args = Bundle()
            args.putInt("iconId", info.iconId)
            args.putString("title", info.title)
            args.putString("rationale", info.rationale)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentPermissionRationaleBinding by binding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tops the root with the status bar height as padding.
        val navigationBarHeight = ScreenUtils.getStatusBarHeight(requireContext())
        binding.root.setPadding(0, navigationBarHeight, 0, 0)

        // Missing keys give 0 for the icon and empty strings for the texts.
        binding.imageView.load(requireArguments().getInt("iconId"))
        binding.textViewTitle.text = requireArguments().getString("title", "")
        binding.textViewRationale.text = requireArguments().getString("rationale", "")

        // Skip the first resume; dismiss once the user returns to this screen
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Example: first resume sets first to false; the next resume hides the layout and
            // dismisses.
            var first = true
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (first) {
                    first = false
                    return
                }
                binding.linearLayout.animateVisibility(View.GONE)
                // AllowingStateLoss lets the dismissal go through even after state is saved.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.linearLayout.animateVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        binding.linearLayout.animateVisibility(View.GONE)
    }
}
