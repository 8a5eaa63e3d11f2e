package com.alrezo.tornado.db

import app.cash.sqldelight.ColumnAdapter
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean

/**
 * One row of the XcDraft table; draft_json holds the decoded list, and null means the column is
 * SQL NULL.
 */
data class XcDraft(
    val id: Long,
    val time: String?,
    val valid: Long,
    val userId: Long,
    val draft_json: List<ContentBean.XcAddressModelsBean>?
) {
    /**
     * Holds the column adapter used to encode and decode the draft_json column.
     */
    public class Adapter(
        public val draft_jsonAdapter: ColumnAdapter<List<ContentBean.XcAddressModelsBean>, String>
    )
}
