/*
 * Closes the parameters preview on dismissal and reloads the collector's sensor parameters only
 * when saved is true.
 */
package com.alrezo.tornado.intelligent.device

internal class ParametersPreviewDismissCallback(val previewFragment:ParametersPreviewFragment, val collector: CollectorFragment):InnerCallbacks {
    override fun onDismiss(saved: Boolean) {
        previewFragment.dismissAllowingStateLoss()
        if (saved) {
            //重新获取下传感器参数
            collector.getParametersData()
        }
    }
}
