/*
 * Holds one specification_selection_record row, with fields in the order the query mappers read
 * the columns.
 */
package com.alrezo.tornado.db

data class Specification_selection_record(
  val commodityKeyID: Long,
  val goodsID: Long,
  val specificationID: Long,
  val volume: Long,
  val createTime: String?,
  val modifyTime: String?,
  val currentSelected: Long,
)
