/*
 * A private function object that accepts a BranchAreaContentX and always returns null.
 */
package com.alrezo.tornado.compose.agency.branch

import com.alrezo.tornado.model.bean.BranchAreaContentX

private object AreaWheelTextPickerItemLambda : (BranchAreaContentX) -> Void? {
    override fun invoke(it: BranchAreaContentX): Void? {
        return null
    }
}
