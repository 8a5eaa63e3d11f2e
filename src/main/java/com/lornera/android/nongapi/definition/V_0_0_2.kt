/*
 * Adds two soft-keyboard calls: one closes it, and one reports whether it is shown.
 */
package com.lornera.android.nongapi.definition

interface V_0_0_2 {

    /**
     * 关闭键盘
     * version: 0.0.2
     * */
    fun hideSoftInput()

    /**
     * 软键盘是否显示
     * version: 0.0.2
     * */
    fun hasSoftInput(): Boolean

}
