package com.lornera.app.http.model

import com.lornera.app.http.model.api.ResponseModel

/** Call form of [ResponseModel.passResponseModel] with the response as argument. */
inline fun <R> passResponseModel(response: ResponseModel<R>, vararg passErrorCode: Int): R =
    response.passResponseModel(*passErrorCode)
