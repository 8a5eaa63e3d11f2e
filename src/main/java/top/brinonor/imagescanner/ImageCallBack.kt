/*
 * A Callable that asks ThumbHelper for a thumbnail for each Asset in list order and then returns
 * true. It logs each result with a 1-based progress count, so the first of 5 assets logs "1 / 5".
 */
package top.brinonor.imagescanner

import top.brinonor.imagescanner.util.LogUtils
import java.util.concurrent.Callable

class ImageCallBack(val assetList: List<Asset>, val thumbHelper: ThumbHelper): Callable<Boolean> {
    override fun call(): Boolean {
        for ((index, value) in assetList.withIndex()) {
            LogUtils.info("make thumb = ${thumbHelper.getThumb(value.path, value.imgId)} ,progress = ${index +1} / ${assetList.size}")
        }
        return true
    }
}
