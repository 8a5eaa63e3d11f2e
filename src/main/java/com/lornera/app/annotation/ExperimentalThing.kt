package com.lornera.app.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * @Description 标注实验室中功能的时候使用 标注这些的代码
 * 随时可能改变，使用的时候注意改变了哪些代码
 */

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ExperimentalThing(
    val message: String = "随时可能改动，使用的时候请注意。"
)
