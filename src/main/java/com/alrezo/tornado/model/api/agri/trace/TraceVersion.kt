/*
 * Holds one version of a trace record as a data class with Swagger schema annotations. It links a
 * product specification id to lists of task ids, device entries, video ids and report strings, and
 * records the creator, creation time and version number.
 */
package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * createTime, version and createBy have no defaults, so every constructor call must supply them;
 * the other properties default to null. Equality and hashCode cover all nine properties, lists
 * included.
 */
data class TraceVersion (
    /**
     * 固定版本标记，生成溯源码后该版本则不可修改，由后端生成。
     */
    @Schema(description = "固定版本标记，生成溯源码后该版本则不可修改，由后端生成。")
    var uuid: String?=null,

    /**
     * 创建时间
     */
    @Schema(description = "创建时间")
    var createTime: String,
    /**
     * 版本
     */
    var version: Int,


    /**
     * 创建人 userId
     */
    @Schema(description = "创建人 userId")
    var createBy: Int,
    /**
     * 溯源产品规格 id
     */
    @Schema(description = "溯源产品规格 id")
    var productSpecId: String?=null,

    /**
     * 农事任务的 ids。通过`/agri/trace/manage/{id}/available/tasks`接口查询数据
     */
    @Schema(description = "农事任务的 ids。通过`/agri/trace/manage/{id}/available/tasks`接口查询数据")
    var taskIds: List<Int>?=null,

    /**
     * 环境数据 ids。通过`/agri/trace/manage/{id}/available/devices`接口查询数据
     */
    @Schema(description = "环境数据 ids。通过`/agri/trace/manage/{id}/available/devices`接口查询数据")
    var devices: List<TraceConcentrator>?=null,

    /**
     * 宣传视频 ids，视频 url。通过`/agri/base/companyVideos`接口查询数据
     */
    @Schema(description = "宣传视频 ids，视频 url。通过`/agri/base/companyVideos`接口查询数据")
    var videos: List<Int>?=null,

    /**
     * 检测报告，图片 url。
     */
    @Schema(description = "检测报告，图片 url。")
    var reports: List<String>?=null

)
