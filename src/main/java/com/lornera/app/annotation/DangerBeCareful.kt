package com.lornera.app.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * @Description 涉及危险操作的时候使用，
 * 一定要经过认真测试
 *
 */

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DangerBeCareful(
    val message: String = "危险，请注意。"
)
