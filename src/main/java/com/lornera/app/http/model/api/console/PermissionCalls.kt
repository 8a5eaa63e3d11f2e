package com.lornera.app.http.model.api.console

/** Call form of [List.flatPermissions] with the list as argument. */
fun flatPermissions(permissions: List<Permission>?): List<Permission>? = permissions.flatPermissions()
