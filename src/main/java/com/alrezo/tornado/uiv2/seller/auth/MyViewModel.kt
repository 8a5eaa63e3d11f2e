/*
 * Holds form state as LiveData and wraps four suspend backend calls, each returning a Kotlin
 * Result. Every call follows one path: an inner runCatching catches exceptions thrown by the
 * service call, which ResponseError.handle turns into an ApiException. A body whose result is
 * "fail" also becomes an ApiException carrying its error. The outer getOrElse prints the stack
 * trace and turns any exception into Result.failure. The LiveData fields are never read or written
 * by these methods, so screens set and observe them on their own.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.bean.merchantInfos.SupplierModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Each LiveData starts as null until a screen posts a value.
 */
class MyViewModel(
    val coverUrl: MutableLiveData<String> = MutableLiveData(null),
    val categoryFirst: MutableLiveData<GoodsSystemModel.ContentBean?> = MutableLiveData(null),
    val categorySecond: MutableLiveData<GoodsSystemModel.ContentBean?> = MutableLiveData(null),
    val address: MutableLiveData<Site?> = MutableLiveData(null),
    ) : ViewModel() {

    suspend fun getQiNiuAuth(
        title: String
    ): Result<QiNiuAuthModel> {
        // Error codes that are not treated as a failed response
        val ignoreErrCodes = IntArray(0)
        // The block itself returns a Result, so the outer call yields a nested Result, and
        // getOrElse unwraps it to a single level.
        return runCatching {

            val resp = runCatching {
                getFengAppService().getQiNiuAuth(title)
            }

            // Only exceptions from the service call reach this branch; an ApiException thrown
            // below skips it and goes straight to the outer getOrElse.
            resp.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }

            val model = resp.getOrThrow()

            // With the empty ignore list, every "fail" throws. If errCode 5 were listed, a "fail"
            // body with errCode 5 would instead return its content as success.
            if (model.result == "fail" && !ignoreErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }

            Result.success(model.content)
        }.getOrElse {
            // Stack traces of both exception kinds are printed here before being returned as
            // failure.
            it.printStackTrace()
            Result.failure(it)
        }
    }

    /**
     * Arguments go to the service in the order declared, with latitude before longitude.
     */
    suspend fun addMerchant(
        typeID: Int,
        typeID2: Int,
        shopName: String,
        logoUrl: String,
        address: String,
        latitude: Double,
        longitude: Double,
        phone: String
        ): Result<MerchantContentModel> {
        val ignoreErrCodes = IntArray(0)
        return runCatching {
            val resp = runCatching {
                getFengAppService().addMerchant(
                        typeID,
                        typeID2,
                        shopName,
                        logoUrl,
                        address,
                        latitude,
                        longitude,
                        phone
                )}

            resp.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }

            val respBody = resp.getOrThrow()
            if (respBody.result == "fail" && !ignoreErrCodes.contains(respBody.errCode)) {
                throw ApiException(respBody.error)
            }
            Result.success(respBody.content)
        }.getOrElse {
            it.printStackTrace()
            Result.failure(it)
        }
    }

    /**
     * Unlike addMerchant, longitude comes before latitude here, and they are forwarded in that
     * order.
     */
    suspend fun supplierApply(
        brandName: String,
        logoUrl: String,
        brandIntroduce: String,
        contactInformation: String,
        contactAddress: String,
        longitude: Double,
        latitude: Double
        ): Result<SupplierModel> {
        val ignoreErrCodes = IntArray(0)
        return runCatching {
            val resp = runCatching {
                getFengAppService().supplierApply(
                        brandName,
                        logoUrl,
                        brandIntroduce,
                        contactInformation,
                        contactAddress,
                        longitude,
                        latitude
                )}

            resp.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }

            val respBody = resp.getOrThrow()
            if (respBody.result == "fail" && !ignoreErrCodes.contains(respBody.errCode)) {
                throw ApiException(respBody.error)
            }
            Result.success(respBody.content)
        }.getOrElse {
            it.printStackTrace()
            Result.failure(it)
        }
    }

    /**
     * Uses the same failure handling as the calls above and returns the body's content as a
     * MerchantContentModel.
     */
    suspend fun shopExpirationOrderNo(
        merchantId: Int
        ): Result<MerchantContentModel> {
        val ignoreErrCodes = IntArray(0)
        return runCatching {
            val resp = runCatching {
                getFengAppService().shopExpirationOrderNo(merchantId)
            }

            resp.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }

            val respBody = resp.getOrThrow()
            if (respBody.result == "fail" && !ignoreErrCodes.contains(respBody.errCode)) {
                throw ApiException(respBody.error)
            }
            Result.success(respBody.content)
        }.getOrElse {
            it.printStackTrace()
            Result.failure(it)
        }
    }


}
