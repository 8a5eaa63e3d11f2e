/*
 * Builds the tip text, image and retry label for loading, empty and error pages, and pairs each
 * with its PageState through obtain to produce PageStateData.
 */
package com.alrezo.tornado.compose.helper

import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

data class StateData(
    val tipText: String? = null,
    val tipImg: Any? = null,
    val retryText: String? =null
) {
    companion object {
        /**
         * Loading data carries only the tip text, so its image and retry label stay null.
         */
        fun defaultLoadingData(tipTex: String? = "加载中..."): StateData {
            return StateData(
                tipText = tipTex,
            )
        }
        
        fun defaultEmptyData(tipTex: String? = "暂无数据"): StateData {
            return StateData(
                tipText = tipTex,
                tipImg = R.drawable.goods_empty,
                retryText = "重试"
            )
        }
        
        /**
         * Differs from the empty data only in its drawable and default tip text.
         */
        fun defaultErrorData(tipTex: String? = "异常"): StateData {
            return StateData(
                tipText = tipTex,
                tipImg = R.drawable.goods_empty_grey,
                retryText = "重试"
            )
        }
        
        /**
         * Each wrapper repeats its builder's default text, so a default must be changed in both
         * places to keep them in sync.
         */
        fun defaultLoading(tipTex: String? = "加载中..."): PageStateData {
            return obtain(PageState.LOADING, defaultLoadingData(tipTex))
        }
        
        fun defaultEmpty(tipTex: String? = "暂无数据"): PageStateData {
            return obtain(PageState.EMPTY, defaultEmptyData(tipTex))
        }
        
        fun defaultError(tipTex: String? = "异常"): PageStateData {
            return obtain(PageState.ERROR, defaultErrorData(tipTex))
        }
        
        /**
         * Content state is obtained with no StateData payload.
         */
        fun defaultContent(): PageStateData {
            return obtain(PageState.CONTENT)
        }
    }
}
