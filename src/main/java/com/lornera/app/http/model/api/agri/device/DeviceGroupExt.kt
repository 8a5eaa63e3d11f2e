/*
 * Extension data for a device group, linking it to other groups by their ids.
 */
package com.lornera.app.http.model.api.agri.device

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Both fields have defaults, so a bare instance has no linked groups and a null legacy id.
 */
@Schema(description = """`3`、动态扩展字段，根据前端需要，后端动态添加""")
data class DeviceGroupExt(
    @Schema(
        description = """
        关联其他分组，存储分组 id。

        下面是场景枚举：
        - ysiot 水肥机分组，下挂关联多个电磁阀分组
      """
    )
    val groups: List<Int> = emptyList(),

    @Deprecated("弃用")
    @Schema(
        deprecated = true,
        description = "当前分组关联到赛通水肥机的分组id。已弃用，除了44团的分组，其他使用`groups`替代。"
    )
    val stFertilizerGroupId: Int? = null,
)
