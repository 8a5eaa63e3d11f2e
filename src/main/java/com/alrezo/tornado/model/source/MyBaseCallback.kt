/*
 * Callback for a load: onLoaded receives the model, and onNotAvailable receives an error message.
 */
package com.alrezo.tornado.model.source

import com.alrezo.tornado.model.BaseAbsModel

interface MyBaseCallback<T: BaseAbsModel> {
    fun onLoaded(model : T)
    fun onNotAvailable(error : String)
}
