/*
 * Returns the same fixed layout for every host and index.
 */
package com.alrezo.tornado.intelligent.device

internal class CalendarLayoutFunction1(val layout:Int):(Any,Int) ->Int {

    override fun invoke(host: Any, index: Int)=layout

}
