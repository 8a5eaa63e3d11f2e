/*
 * Holds the form state for an agency identity-verification screen and wraps the network calls that
 * screen needs. The constructor's state flows hold the typed name, ID number, phone and address
 * with their error texts, the chosen ID-card and face image files, their upload view models and
 * the recognition results. The authorisation and info calls share one pattern: transport errors
 * become an ApiException via ResponseError.handle, a "fail" response raises an ApiException with
 * the server's error text, otherwise the content is returned, and any failure's stack trace is
 * printed. faceMatch only wraps its call in a Result.
 */
package com.lornera.app.v3.agency.mine

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.helper.UploadViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BaiduFaceMatch
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.PostIdCard
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every constructor parameter has a default, so the view model can be built with no arguments.
 * Text fields start empty, and error flows use null to mean no error.
 */
class AgencyAuthViewModel(
    val model: MutableStateFlow<AuthInfoDetails?> = MutableStateFlow(null),
    val enableEdit: MutableStateFlow<Boolean> = MutableStateFlow(true),

    // 身份证
    val name: MutableStateFlow<String> = MutableStateFlow(""),
    val nameErr: MutableStateFlow<String?> = MutableStateFlow(null),
    val idNumber: MutableStateFlow<String> = MutableStateFlow(""),
    val idNumberErr: MutableStateFlow<String?> = MutableStateFlow(null),
    val phone: MutableStateFlow<String> = MutableStateFlow(""),
    val phoneErr: MutableStateFlow<String?> = MutableStateFlow(null),

    // 地址
    val address: MutableStateFlow<String> = MutableStateFlow(""),
    val addressErr: MutableStateFlow<String?> = MutableStateFlow(null),
    val addressSite: MutableStateFlow<Site?> = MutableStateFlow(null),

    // 身份证文件
    val frontFile: MutableStateFlow<File?> = MutableStateFlow(null),
    val backFile: MutableStateFlow<File?> = MutableStateFlow(null),
    val faceFile: MutableStateFlow<File?> = MutableStateFlow(null),

    // 文件上传
    val frontUpVM: MutableStateFlow<UploadViewModel?> = MutableStateFlow(null),
    val backUpVM: MutableStateFlow<UploadViewModel?> = MutableStateFlow(null),
    val faceUpVM: MutableStateFlow<UploadViewModel?> = MutableStateFlow(null),
    val frontModel: MutableStateFlow<BaiduOcrIdCard?> = MutableStateFlow(null),
    val backModel: MutableStateFlow<BaiduOcrIdCard?> = MutableStateFlow(null),
    val faceModel: MutableStateFlow<BaiduFaceMatch?> = MutableStateFlow(null),
) : ViewModel() {

    /**
     * Every field is optional and sent as given; null values are sent as empty strings.
     */
    suspend fun authAgency(
        agencyName: String? = null,
        idNumber: String? = null,
        idPicture: String? = null,
        province: String? = null,
        city: String? = null,
        area: String? = null,
        address: String? = null,
        agencyPhone: String? = null,
        frontModel: String? = null,
        backModel: String? = null,
        branchCode: String? = null,
        companyName: String? = null,
        companyAddress: String? = null,
        unifiedSocialCreditCode: String? = null,
        bank: String? = null,
        bankAccount: String? = null,
    ): Result<AuthInfoDetails> {
        return runCatching {
            // This inner runCatching catches only exceptions from the service call itself. It
            // rethrows them as an ApiException carrying the message from ResponseError.handle,
            // which the outer runCatching then turns into Result.failure.
            val response = runCatching {
                fengAppService.authAgency(
                    agencyName.orEmpty(),
                    idNumber.orEmpty(),
                    idPicture.orEmpty(),
                    province.orEmpty(),
                    city.orEmpty(),
                    area.orEmpty(),
                    address.orEmpty(),
                    agencyPhone.orEmpty(),
                    frontModel.orEmpty(),
                    backModel.orEmpty(),
                    branchCode.orEmpty(),
                    companyName.orEmpty(),
                    companyAddress.orEmpty(),
                    unifiedSocialCreditCode.orEmpty(),
                    bank.orEmpty(),
                    bankAccount.orEmpty(),
                )
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            // 接口返回 fail 时抛出错误信息
            if (response.result == "fail" && !intArrayOf().contains(response.errCode)) {
                // The errCode exemption list is empty, so every response whose result is "fail"
                // throws here, whatever its code.
                throw ApiException(response.error)
            }
            // This is reached for any result other than "fail", and the content becomes the
            // Result's success value.
            response.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * This uses the same error handling as authAgency but sends no parameters.
     */
    suspend fun getAgencyInfo(): Result<AuthInfoDetails> {
        return runCatching {
            val response = runCatching {
                fengAppService.getAgencyInfo()
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            // 接口返回 fail 时抛出错误信息
            if (response.result == "fail" && !intArrayOf().contains(response.errCode)) {
                throw ApiException(response.error)
            }
            response.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * The call goes to apiService rather than fengAppService. Its response passes through
     * passResponseModel to become the BaiduOcrIdCard. Anything thrown there is also caught by the
     * outer runCatching and printed.
     */
    suspend fun baiduAipIdcard(map: PostIdCard): Result<BaiduOcrIdCard> {
        return runCatching {
            runCatching {
                apiService.baiduAipIdcard(map)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
                .passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Unlike authAgency, null arguments are passed to the service unchanged, not replaced with
     * empty strings.
     */
    suspend fun faceMatch(
        image: String? = null,
        imageType: String? = null,
        faceType: String? = null,
        registerImage: String? = null,
        registerImageType: String? = null,
        registerFaceType: String? = null,
    ): Result<BaiduFaceMatch> {
        // Exceptions are returned as Result.failure as they are, without being wrapped in an
        // ApiException or printed.
        return runCatching {
            // The last three arguments are always "LOW", so callers cannot change them.
            fengAppService.faceMatch(
                image,
                imageType,
                faceType,
                registerImage,
                registerImageType,
                registerFaceType,
                "LOW",
                "LOW",
                "LOW"
            )
        }
    }
}
