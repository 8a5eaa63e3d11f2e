/*
 * Holds one file-private string constant naming a prefix ID.
 */
package com.alrezo.tornado.intelligent.device

private const val PREFIX_ID = "prefix_id"//前缀ID
