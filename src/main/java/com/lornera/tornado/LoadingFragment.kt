package com.lornera.tornado

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * A page that only shows a progress indicator, while the real page is being prepared.
 */
class LoadingFragment : Fragment() {

    /**
     * Built in code with no layout file. The progress bar keeps its own size and is centred in the
     * frame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }

    companion object {
        /**
         * JvmStatic, so Java callers can write LoadingFragment.newInstance().
         */
        @JvmStatic
        fun newInstance() = LoadingFragment()
    }
}
