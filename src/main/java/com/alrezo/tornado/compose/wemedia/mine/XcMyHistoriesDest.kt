package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.serialization.Serializable

// 「Serializable 类」 Destination for MyHistories screen
@Serializable object XcMyHistoriesDest
