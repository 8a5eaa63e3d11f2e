/*
 * Pairs an optional status id with a display label and an optional extra value; the companion
 * lists offer status choices, each headed by a null-id "all" entry.
 */
package com.lornera.app.http.model.api.console

import com.alrezo.tornado.R

//status 1 启用  -1 停用
data class ValidModel(val id: Int?, val name: String, val any: Any? = null) {
    companion object {
        val defList: List<ValidModel> = listOf(
            ValidModel(null, "全部"),
            ValidModel(1, "启用"),
            ValidModel(-1, "停用")
        )
        /**
         * Task statuses run 1 to 6, where any holds a color resource for each; the all entry has
         * no color.
         */
        val defTaskList: List<ValidModel> = listOf(
            ValidModel(null, "全部"),
            ValidModel(1, "未分配", R.color.black_v1),
            ValidModel(2, "未开始", R.color.blue),
            ValidModel(3, "进行中", R.color.orange),
            ValidModel(4, "已完成", R.color.green_v5),
            ValidModel(5, "已关闭", R.color.brown),
            ValidModel(6, "已取消", R.color.grey_v3)
        )

        /**
         * Negative codes mark rejection (-3) and cancellation (-1); 4 is payment or receipt, 5 a
         * transfer into or out of stock.
         */
        val defPrList: List<ValidModel> = listOf(
            ValidModel(null, "全部"),
            ValidModel(1, "草稿"),
            ValidModel(2, "待审核"),
            ValidModel(3, "审核通过"),
            ValidModel(-3, "审核不通过"),
            ValidModel(4, "支付/收款"),
            ValidModel(5, "转入库/转出库"),
            ValidModel(6, "完成"),
            ValidModel(-1, "已取消")

        )
        /**
         * Same codes as defPrList except that 4 is dropped and 5 reads as stocking in or out.
         */
        val defIoList: List<ValidModel> = listOf(
            ValidModel(null, "全部"),
            ValidModel(1, "草稿"),
            ValidModel(2, "待审核"),
            ValidModel(3, "审核通过"),
            ValidModel(-3, "审核不通过"),
            ValidModel(5, "入库中/出库中"),
            ValidModel(6, "完成"),
            ValidModel(-1, "已取消")
        )
        /**
         * Like defIoList without status 5.
         */
        val defStockingList: List<ValidModel> = listOf(
            ValidModel(null, "全部"),
            ValidModel(1, "草稿"),
            ValidModel(2, "待审核"),
            ValidModel(3, "审核通过"),
            ValidModel(-3, "审核不通过"),
            ValidModel(6, "完成"),
            ValidModel(-1, "已取消")
        )
    }
}
