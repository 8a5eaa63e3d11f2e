/*
 * Holds the request body for editing a device group as an immutable data class whose properties
 * all default to null, so a client sends only the fields it wants changed. Each property repeats
 * its Schema on both the constructor parameter and the backing field.
 */
package com.lornera.app.http.model.api.agri.device

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Each property's Schema tags it with a group number from 0 to 3. devicesId is List<Any> because
 * ids may be int or string, depending on the table.
 */
@Schema(description = "修改分组 info 内容，按数字类型每次仅生效一组，数字越小优先级越大")
data class PostDeviceGroupInfo(
    @param:Schema(description = "功能类型，**新增是必填**。")
    @field:Schema(description = "功能类型，**新增是必填**。")
    val permissionId: String? = null,
    @param:Schema(description = "`0`、添加可见用户。执行顺序是先添加后移除，如果移除的列表里面包含添加的，则新添加的也会被移除。")
    @field:Schema(description = "`0`、添加可见用户。执行顺序是先添加后移除，如果移除的列表里面包含添加的，则新添加的也会被移除。")
    val addVisible: List<Int>? = null,
    @param:Schema(description = "`0`、移除可见用户")
    @field:Schema(description = "`0`、移除可见用户")
    val removeVisible: List<Int>? = null,
    @param:Schema(description = "`1`、直接替换可见用户。也可用于排序等场景。")
    @field:Schema(description = "`1`、直接替换可见用户。也可用于排序等场景。")
    val replaceVisible: List<Int>? = null,
    @param:Schema(description = "`2`、修改名称")
    @field:Schema(description = "`2`、修改名称")
    val name:String? = null,
    @param:Schema(description = "`2`、修改分组设备 ids。根据不同的表，可以接受 int 或者 string 类型。目前除了气象站表，其他类型都是 int。")
    @field:Schema(description = "`2`、修改分组设备 ids。根据不同的表，可以接受 int 或者 string 类型。目前除了气象站表，其他类型都是 int。")
    val devicesId: List<Any>? = null,
    @param:Schema(description = "`3`、动态扩展字段，根据前端需要，后端动态添加")
    @field:Schema(description = "`3`、动态扩展字段，根据前端需要，后端动态添加")
    val ext: DeviceGroupExt? = null
)
