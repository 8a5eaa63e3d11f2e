/*
 * Models a Gson-parsed result whose JSON keys are Chinese labels; each @SerializedName annotation
 * maps one key onto a nullable property of its own wrapper type.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * Every property is nullable, so callers must null-check each field before reading it, since the
 * JSON may leave any key out.
 */
data class WordsResultBL(
    @SerializedName("单位名称")
    val companyName: CompanyName?,
    @SerializedName("地址")
    val address: Address?,
    @SerializedName("成立日期")
    val dateOfIncorporation: DateOfIncorporation?,
    @SerializedName("有效期")
    val termOfValidity: TermOfValidity?,
    @SerializedName("核准日期")
    val approvalDate: ApprovalDate?,
    @SerializedName("法人")
    val legalPerson: LegalPerson?,
    @SerializedName("注册资本")
    val registeredCapital: RegisteredCapital?,
    @SerializedName("社会信用代码")
    val socialCreditCode: SocialCreditCode?,
    @SerializedName("类型")
    val type: Type?,
    @SerializedName("组成形式")
    val composition: Composition?,
    @SerializedName("经营范围")
    val natureOfBusiness: NatureOfBusiness?,
    @SerializedName("证件编号")
    val certificateNo: CertificateNo?
): BaseAbsModel()
