/*
 * Pairs a reward-balance count with the list of its rewards.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class XcBalanceList(val countRewardBalance: XcRrewardbalance, val rewards: List<XcReward>): BaseAbsModel()
