/*
 * Holds one agency balance flow record and turns its state and typeID into a display colour and
 * label. stateColor reads colour resources, so it is a Compose getter and can only be read during
 * composition; stateString can be read anywhere.
 */
package com.alrezo.tornado.model.bean

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.model.BaseAbsModel

data class AgencyFlow(
    val keyID: Int,
    val userID: Int,
    val typeID: Int,
    val content: String,
    val totalMoney: Double,
    val state: Int,
    val createtime: String,
    val remainingBalance: Double,
    val valid: Int,
    val withOrderNo: String,
    val remark:String,
    val flowDesc:String
):BaseAbsModel() {
    @get:Composable
    val stateColor: Color
        get() {
            // State wins over type: states 0 and 2 give orange and grey whatever the typeID. Only
            // other states reach typeID, where 1 and 2 give carbon_red_400 and every other type
            // gives black_v1; e.g. state 1 with typeID 2 is red.
            return when {
                state == 0 -> {
                    colorResource(id = R.color.orange)
                }
                state == 2 -> {
                    colorResource(id = R.color.grey_v3)
                }
                typeID == -2 -> {
                    colorResource(id = R.color.black_v1)
                }
                typeID == -1 -> {
                    colorResource(id = R.color.black_v1)
                }
                typeID == 1 -> {
                    colorResource(id = R.color.carbon_red_400)
                }
                typeID == 2 -> {
                    colorResource(id = R.color.carbon_red_400)
                }
                else -> {
                    colorResource(id = R.color.black_v1)
                }
            }
        }

    val stateString: String
        get() {
            // States other than 0–2 show their raw code, e.g. state 5 reads "code:5".
            return when (state) {
                0 -> {
                    "处理中"
                }
                1 -> {
                    "完成"
                }
                2 -> {
                    "平台拒绝"
                }
                else -> {
                    "code:$state"
                }
            }
        }
}
