/*
 * Wraps a nullable list of BranchAreaContentX entries found under the JSON key content.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class BranchAreaContent(
    val content: List<BranchAreaContentX>?
) : BaseAbsModel()
