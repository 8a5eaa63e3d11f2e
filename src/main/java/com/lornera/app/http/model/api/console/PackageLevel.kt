package com.lornera.app.http.model.api.console

/**
 * Names of the package levels by level number (1..10); index 0 is the "all levels" choice.
 */
fun getAllPackageLevel(): List<String> = listOf(
    "全部", "一级套餐", "二级套餐", "三级套餐", "四级套餐", "五级套餐",
    "六级套餐", "七级套餐", "八级套餐", "九级套餐", "十级套餐"
)
