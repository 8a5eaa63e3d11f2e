/*
 * Holds a required card side with an optional image, url and string options.
 */
package com.alrezo.tornado.model.bean

data class PostIdCard(
    val idCardSide: String,
    val image: String? = null,
    val url: String? = null,
    val options: Map<String, String>? = null
)
