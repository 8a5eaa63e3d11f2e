/*
 * Opens the main activity's drawer when the collected flow emits true and closes it when it emits
 * false.
 */
package com.alrezo.tornado.uiv2

import kotlinx.coroutines.flow.FlowCollector

class DrawerStateCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value){
            activity.binding.drawerLayout.open()
        }else{
            activity.binding.drawerLayout.close()
        }
    }
}
