/*
 * Fetches merchant statistics, the merchant list and supplier applications from the remote
 * service, each returned as a Result. Every call follows the same path: a transport failure is
 * mapped through ResponseError.handle into an ApiException, a response whose result is "fail"
 * becomes an ApiException carrying its error, and otherwise its content is returned.
 */
package com.alrezo.tornado.uiv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.MerchantStatisticsModel
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.bean.merchantInfos.SupplierModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Both holders start with a value, list as an empty mutable list and current as null, and the
 * fetch methods never write to them.
 */
class MerchantViewModel(val list: MutableLiveData<MutableList<MerchantContentModel>> = MutableLiveData(
    mutableListOf()
), val current: MutableLiveData<MerchantContentModel> = MutableLiveData(null)): ViewModel() {

    suspend fun merchantStatistics(): Result<MerchantStatisticsModel> =
        runCatching {
            runCatching {
                getFengAppService().merchantStatistics()
            }.onFailure {
                // Throwing here escapes the inner runCatching, so the outer one catches it, prints
                // its stack trace and returns a failure holding this ApiException.
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().run {
                // The exemption array is empty, so every "fail" response throws whatever errCode
                // it has.
                if (result == "fail" && !intArrayOf().contains(errCode)) {
                    throw ApiException(error)
                }
                content
            }
        }.onFailure { it.printStackTrace() }

    suspend fun selMerchantList(): Result<MutableList<MerchantContentModel>> =
        runCatching {
            runCatching {
                getFengAppService().selMerchantList()
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().run {
                if (result == "fail" && !intArrayOf().contains(errCode)) {
                    throw ApiException(error)
                }
                content.toMutableList()
            }
        }.onFailure { it.printStackTrace() }

    suspend fun selSupplierApply() : Result<MutableList<SupplierModel>> =
        runCatching {
            runCatching {
                getFengAppService().selSupplierApply()
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().run {
                if (result == "fail" && !intArrayOf().contains(errCode)) {
                    throw ApiException(error)
                }
                content.toMutableList()
            }
        }.onFailure { it.printStackTrace() }
}
