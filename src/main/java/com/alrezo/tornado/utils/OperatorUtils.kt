package com.alrezo.tornado.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.alrezo.tornado.MyApplication

/**
 * The SIM's carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown or no SIM.
 */
fun getCellularOperatorType(): Int {
    val manager = MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        ?: return 0
    // simOperator is the MCC followed by the MNC, and 460 is the China code. An empty or unlisted
    // value maps to 0.
    return when (manager.simOperator) {
        "46000", "46002", "46004", "46007", "46008" -> 1
        "46001", "46006", "46009" -> 2
        "46003", "46005", "46011" -> 3
        else -> 0
    }
}
