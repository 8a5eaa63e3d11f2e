/*
 * Builds StateData presets for the loading, empty and error pages, and wraps them into
 * PageStateData through PageState.obtain. The PageStateData helpers call the matching StateData
 * helpers, so a default text or image changed there changes both.
 */
package com.lornera.app.v3.helper

import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

data class StateData(
    val tipText: String? = null,
    val tipImg: Any? = null,//网络或资源文件
    val retryText: String? = null,
    val other: Int? = null,
    val canRetry: Boolean = true
) {
    companion object {
        fun defaultLoadingData(tipTex: String = "加载中..."): StateData {
            // Only the tip text is set, so tipImg and retryText stay null and canRetry keeps true.
            return StateData(tipTex)
        }

        fun defaultEmptyData(tipTex: String = "暂无数据"): StateData {
            return StateData(tipTex, R.drawable.goods_empty, "重试")
        }

        /**
         * Unlike the other helpers, tipTex may be null here, so an error state can carry no tip
         * text.
         */
        fun defaultErrorData(tipTex: String? = "异常"): StateData {
            return StateData(tipTex, R.drawable.goods_empty_grey, "重试")
        }

        fun defaultLoading(tipTex: String = "加载中..."): PageStateData {
            return PageState.LOADING.obtain(defaultLoadingData(tipTex))
        }

        fun defaultEmpty(tipTex: String = "暂无数据"): PageStateData {
            return PageState.EMPTY.obtain(defaultEmptyData(tipTex))
        }

        fun defaultError(tipTex: String? = "异常"): PageStateData {
            return PageState.ERROR.obtain(defaultErrorData(tipTex))
        }

        fun defaultContent(): PageStateData {
            // The content state is obtained without any StateData.
            return PageState.CONTENT.obtain()
        }
    }
}
