package com.alrezo.tornado.compose.wemedia.mine

/**
 * Key function that returns null for every input.
 */
private object MyArticleListNoKey : (Any?) -> Any? by { null }
