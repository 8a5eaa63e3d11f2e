/*
 * Keeps the keyboard height reported by SmoothInputLayout in memory and hands it back on request.
 */
package com.alrezo.tornado.uiv2.monitor.room

import am.widget.smoothinputlayout.SmoothInputLayout

import com.lornera.myktx.TAG
import com.alrezo.tornado.utils.LLog

/**
 * 监听键盘高度
 * */
class KeyboardHeightSaver : SmoothInputLayout.KeyboardProcessor {

    var saveHeight: Int = 0

    override fun onSaveKeyboardHeight(height: Int) {
        LLog.d(TAG, "onSaveKeyboardHeight $height")
        saveHeight = height
    }

    /**
     * Ignores defaultHeight, so it returns 0 until a height has been saved.
     */
    override fun getSavedKeyboardHeight(defaultHeight: Int): Int {
        return saveHeight
    }

}
