/*
 * Computes MD5 digests as 32-character lowercase hex strings. The CharArray and String overloads
 * turn their input into bytes and pass it to the ByteArray version.
 */
package com.alrezo.tornado.utils

import java.math.BigInteger
import java.security.MessageDigest

fun CharArray.toBytes(): ByteArray {
    // Each char keeps only its low 8 bits, so ASCII is unchanged but characters above U+00FF lose
    // data.
    val list = map { it.toByte() }
    return list.toByteArray()
}

object MD5Utils {

    @JvmStatic
    fun md5(chars: CharArray): String = md5(chars.toBytes())

    @JvmStatic
    @Deprecated("如果是密码则不应该使用，弃用", ReplaceWith("this.md5(bytes)"))
    fun md5(plainText: String): String = md5(plainText.toByteArray())

    @JvmStatic
    fun md5(bytes: ByteArray): String {
        //获取信息摘要 – 参数为摘要算法
        val digest = MessageDigest.getInstance("md5")
        //获取摘要
        val result = digest.digest(bytes)
        //将byte转为正整数
        val number = BigInteger(1, result)
        //转为16进制
        var hexString = number
            .toString(16)

        //前导零会被省略，补足到 32 位
        if (hexString.length < 32) {
            // The digest read as a positive number drops leading zeros; a 30-digit result gets
            // "00" prepended.
            hexString = "00000000000000000000000000000000".substring(hexString.length, 32) + hexString
        }
        return hexString
    }

}
