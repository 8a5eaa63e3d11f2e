package com.lornera.app.http.model.api.console

/**
 * Call form of [allPackageLevel] (its getter's name): index 0 is "全部" (all levels), then the level names 1..11.
 */
fun getAllPackageLevel(): List<String> = allPackageLevel
