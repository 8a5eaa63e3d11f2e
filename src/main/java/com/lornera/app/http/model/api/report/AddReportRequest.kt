package com.lornera.app.http.model.api.report

/**请求参数 */
data class AddReportRequest(
    val reportImage: String? = null,    //证明图
    val reportReason: String? = null,    //原因
    val reportScenario: Int? = null, //场景
    val reportScenarioKey: String? = null,    //场景key
    val reportType: Int? = null   //类型
)
