/*
 * Holds the state of an agency verification form and wraps the network calls it needs. The
 * constructor's LiveData fields carry the typed inputs and their error texts. For each of the
 * front, back and face images they also hold a file, an upload model and a recognition result.
 * Each suspend method returns a Kotlin Result instead of throwing. authAgency, getAgencyInfo and
 * baiduAipIdcard turn request errors into ApiException through ResponseError.handle, while
 * faceMatch returns whatever its call throws unchanged.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.compose.helper.UploadViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BaiduFaceMatch
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.PostIdCard
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

import java.io.File

/**
 * Every field is a constructor parameter with a fresh MutableLiveData default, so state can be
 * injected or left empty; enableEdit starts as true and all others start with no value.
 */
class AgencyAuthViewModel(
    val model: MutableLiveData<AuthInfoDetails?> = MutableLiveData(),
    val enableEdit: MutableLiveData<Boolean> = MutableLiveData(true),
    val name: MutableLiveData<String?> = MutableLiveData(),
    val nameErr: MutableLiveData<String?> = MutableLiveData(),
    val idNumber: MutableLiveData<String?> = MutableLiveData(),
    val idNumberErr: MutableLiveData<String?> = MutableLiveData(),
    val phone: MutableLiveData<String?> = MutableLiveData(),
    val phoneErr: MutableLiveData<String?> = MutableLiveData(),
    val address: MutableLiveData<String?> = MutableLiveData(),
    val addressErr: MutableLiveData<String?> = MutableLiveData(),
    val addressSite: MutableLiveData<Site?> = MutableLiveData(),

    val frontFile: MutableLiveData<File?> = MutableLiveData(),
    val backFile: MutableLiveData<File?> = MutableLiveData(),
    val faceFile: MutableLiveData<File?> = MutableLiveData(),

    val frontUpVM: MutableLiveData<UploadViewModel?> = MutableLiveData(),
    val backUpVM: MutableLiveData<UploadViewModel?> = MutableLiveData(),
    val faceUpVM: MutableLiveData<UploadViewModel?> = MutableLiveData(),

    val frontModel: MutableLiveData<BaiduOcrIdCard?> = MutableLiveData(),
    val backModel: MutableLiveData<BaiduOcrIdCard?> = MutableLiveData(),
    val faceModel: MutableLiveData<BaiduFaceMatch?> = MutableLiveData(),
) : ViewModel() {

    /**
     * Arguments are forwarded by position to fengApiService.authAgency, so their order here must
     * match that call; any argument left out is sent as null.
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
        bankAccount: String? = null
    ) = runCatching {
        // The inner runCatching keeps request failures apart from server rejections: only request
        // failures pass through ResponseError.handle before being rethrown to the outer
        // runCatching as an ApiException.
        val response = runCatching {
            fengApiService.authAgency(
                agencyName,
                idNumber,
                idPicture,
                province,
                city,
                area,
                address,
                agencyPhone,
                frontModel,
                backModel,
                branchCode,
                companyName,
                companyAddress,
                unifiedSocialCreditCode,
                bank,
                bankAccount
            )
        }
        // request errors are turned into readable messages
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val body = response.getOrThrow()
        // getOrThrow above cannot throw, because a failed request was already rethrown. A body
        // whose result equals "fail" becomes a failed Result carrying body.error, and any other
        // result yields body.content as the success value.
        if (body.result == "fail") throw ApiException(body.error)
        body.content
    }.onFailure {
        // Logging does not swallow the error: the caller still receives the failed Result.
        it.printStackTrace()
    }

    /**
     * Same request, rethrow and "fail" check as authAgency, but with no arguments.
     */
    suspend fun getAgencyInfo() = runCatching {
        val response = runCatching { fengApiService.getAgencyInfo() }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val body = response.getOrThrow()
        if (body.result == "fail") throw ApiException(body.error)
        body.content
    }.onFailure { it.printStackTrace() }


    /**
     * 百度ocr识别身份证正反面
     *
     */
    suspend fun baiduAipIdcard(map: PostIdCard) = runCatching {
        val response = runCatching { apiService.baiduAipIdcard(map) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        // The body is not checked for a "fail" result here; it goes to passResponseModel, whose
        // return value becomes the success value, and anything it throws becomes the failure.
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     *
     * 人脸对比
     * @param image 图片1的Base64编码字符串
     * @param imageType 图片1的来源类型
     * 可选值:BASE64,FACE_TOKEN
     * @param faceType
     * 可选值:LIVE(视频活体检测照),IDCARD(标准身份证照),WATERMARK(带水印证件照),CERT(证件照如侧照等非标准照,请上传轮廓稍大的照片)
     * @param registerImage 图片2的Base64编码字符串
     * @param registerImageType
     * 图片2的来源类型
     * 可选值:BASE64,FACE_TOKEN
     * @param registerFaceType 图片2的人脸类型
     * 可选值:LIVE(视频活体检测照),IDCARD(标准身份证照),WATERMARK(带水印证件照),CERT(证件照如侧照等非标准照,请上传轮廓稍大的照片)
     * @return [Result]
     */
    suspend fun faceMatch(
        image: String? = null,
        imageType: String? = null,
        faceType: String? = null,
        registerImage: String? = null,
        registerImageType: String? = null,
        registerFaceType: String? = null,
    ) = runCatching {
        // There is no inner runCatching or onFailure here, so exceptions from this call reach the
        // caller unconverted and unlogged. The three trailing "LOW" strings are the same on every
        // call.
        fengApiService.faceMatch(
            image,
            imageType,
            faceType,
            registerImage,
            registerImageType,
            registerFaceType,
            "LOW",
            "LOW",
            "LOW",
        )
    }
}
