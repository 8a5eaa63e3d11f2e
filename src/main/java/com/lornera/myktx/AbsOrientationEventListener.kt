package com.lornera.myktx

import android.content.Context
import android.view.OrientationEventListener

///
/// @brief 检测设备旋转的监听器基类：记录当前的直角方向，到达锁定角度以外的方向时调用 [configToUnspecified]
///
abstract class AbsOrientationEventListener(context: Context) : OrientationEventListener(context) {
    /**
     * The last right angle (0, 90, 180 or 270) the device was turned to; -1 before the first one.
     */
    var _curOrientation: Int = -1

    /**
     * The angle at which the requested orientation is kept; -1 for none.
     */
    var lockOrientation: Int = -1

    /**
     * The base class only stores the two angles. Subclasses implement the detection and decide
     * when this is called.
     */
    abstract fun configToUnspecified()
}
