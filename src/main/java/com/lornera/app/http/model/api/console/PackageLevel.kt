package com.lornera.app.http.model.api.console

/**
 * The package level names by level (index 0 is "全部", all levels), the same entries as
 * allPackageLevel in ConsoleModel.kt.
 */
fun getAllPackageLevel(): List<String> = listOf(
    "全部", "一级", "二级", "三级", "四级", "五级", "六级", "七级", "八级", "九级", "十级", "高级"
)
