/*
 * Wraps a Flutter MethodChannel.Result so that it is answered at most once, always on the main
 * thread. Each reply method clears the stored result before posting, so any later call posts a
 * no-op.
 */
package top.brinonor.imagescanner

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

class ResultHandler {

    companion object {
        /**
         * One main-looper Handler is shared by all instances.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    private var result: MethodChannel.Result?

    constructor(result: MethodChannel.Result?) {
        this.result = result
    }

    fun reply(any: Any?) {
        val r = result
        // Because the result is cleared before posting, a second reply finds null and does
        // nothing.
        result = null
        handler.post { r?.success(any) }
    }

    fun replyError(code: String, message: String? = null, details: Any? = null) {
        val r = result
        result = null
        handler.post { r?.error(code, message, details) }
    }

    fun notImplemented() {
        val r = result
        result = null
        handler.post { r?.notImplemented() }
    }
}
