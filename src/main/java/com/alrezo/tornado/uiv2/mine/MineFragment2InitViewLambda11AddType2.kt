/*
 * Returns the fixed layout given at construction, ignoring both model and position.
 */
package com.alrezo.tornado.uiv2.mine

class MineFragment2InitViewLambda11AddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int { return layout }
}
