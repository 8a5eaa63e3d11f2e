/*
 * Fragment that hosts the Compose HomeScreen. Its view is a ComposeView whose content is wrapped
 * by setContentWithTheme.
 */
package com.lornera.app.v3.console.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseFragment

class Home2025Fragment : BaseFragment() {
    companion object {
        /**
         * The Bundle stays empty; this fragment reads no arguments.
         */
        fun newInstance(): Home2025Fragment {
            val args = Bundle()

            val fragment = Home2025Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // requireContext throws if the fragment is not attached.
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it is
            // torn down with the view and not when the window detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContentWithTheme {
               HomeScreen()
            }
        }
    }
}
