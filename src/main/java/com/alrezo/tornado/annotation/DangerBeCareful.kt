package com.alrezo.tornado.annotation

/**
 * 此方法下的用法，会对业务产生巨大的影响，需要注意
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class DangerBeCareful(val message: String = "危险，请注意。")
