/*
 * Smoothly scrolls the host's scroll view so that the condition section reaches the top.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

class ScrollToConditionRunnable(
    private val fragment: EditTemplateFragment
) : Runnable {
    override fun run() {
        val scrollView = fragment.fragmentCallbacks?.onGetScrollView()
        // The root's top plus the section's top gives the section's offset in scroll content,
        // assuming the root sits directly in that content. A null callback or scroll view skips
        // scrolling.
        scrollView?.smoothScrollTo(
            0,
            fragment.binding.linearLayoutFragmentRoot.top + fragment.binding.linearLayoutCondition.top
        )
    }
}
