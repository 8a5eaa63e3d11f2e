/*
 * Holds a record whose create and update times default to the construction moment, formatted as
 * text; only userId and code must be given, and job's backing field is JVM-transient.
 */
package com.lornera.app.http.model.api

import com.lornera.myktx.simple_yyyyMMddHHmmss
import java.util.Date
import kotlinx.coroutines.Job

data class Fa2Model(
    var id: Int? = null,
    var createTime: String = simple_yyyyMMddHHmmss.format(Date()),
    var updateTime: String = simple_yyyyMMddHHmmss.format(Date()),
    var valid: Int = 1,
    var userId: Int,
    var code: String,
    var order: Int? = null,
    @Transient var job: Job? = null,
)
