/*
 * Calls fa2 on the shared service and blocks until its first emitted response list arrives.
 */
package com.lornera.app.v3.more

import com.lornera.app.http.model.api.Fa2Model
import com.lornera.app.http.model.api.ResponseModel
import com.alrezo.tornado.model.http.MyAppService

internal suspend fun fetchFa2Model(): ResponseModel<List<Fa2Model>> {
    return MyAppService.myAppService
        .fa2()
        .blockingFirst()
}
