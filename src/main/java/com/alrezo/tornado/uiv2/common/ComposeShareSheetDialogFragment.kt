/*
 * Builds a dialog fragment through chained calls made before its view exists. setContent supplies
 * a composable, and addView queues factories for classic views. onCreateView stacks the classic
 * views first and a themed ComposeView last inside a FrameLayout. The base class's orientation
 * handling is turned off.
 */
package com.alrezo.tornado.uiv2.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseDialogFragment

open class ComposeShareSheetDialogFragment : BaseDialogFragment<BaseDialogFragment.Callbacks>() {

    /**
     * If this is null, the ComposeView stays empty. It is held only in memory, so it is lost when
     * the fragment is recreated from saved state.
     */
    private var contentBlock: (@Composable () -> Unit)? = null

    private var extraViewProviders: List<(Context) -> View> = emptyList()

    fun setContent(block: @Composable () -> Unit): ComposeShareSheetDialogFragment {
        contentBlock = block
        return this
    }

    fun addView(provider: (Context) -> View): ComposeShareSheetDialogFragment {
        // This builds a new list, which keeps insertion order. The providers run on every
        // onCreateView, so each run yields fresh views.
        extraViewProviders = extraViewProviders + provider
        return this
    }

    override fun onSetStyle() {
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFullScreenAndBottom()
        val root = FrameLayout(requireContext())

        // 先添加传统 View
        extraViewProviders.forEach { provider ->
            val view = provider(requireContext())
            root.addView(view)
        }

        // 再添加 Compose View
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // on detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContentWithTheme(immersiveDialog = true) {
                contentBlock?.invoke()
            }
        }
        // Adding it last puts it on top of the classic views.
        root.addView(composeView)

        return root
    }

    override fun onSetOrientation() {
        // no-op
    }

    companion object {
        @JvmStatic
        fun newInstance(): ComposeShareSheetDialogFragment = ComposeShareSheetDialogFragment()
    }
}
