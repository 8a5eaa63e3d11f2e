/*
 * Turns an update-check JSON response into an xupdate UpdateEntity, parsing synchronously with
 * Gson. The callback form of parseJson does nothing, which fits isAsyncParser returning false.
 */
package com.alrezo.tornado.uiv2

import com.google.gson.Gson
import com.alrezo.tornado.model.bean.NewVersionUpdateModel
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class UpdateParser : IUpdateParser {
    override fun parseJson(json: String): UpdateEntity? {
        val bean = Gson().fromJson(json, NewVersionUpdateModel::class.java)
        // Gson returns null for empty input, so in that case no update entity is produced.
        if (bean == null) {
            return null
        } else {
            // A state above zero means an update exists, and state 2 makes it forced. For example,
            // state 1 gives a non-forced update that still cannot be ignored.
            val updateEntity = UpdateEntity()
                .setHasUpdate(bean.content.state>0)
                .setIsIgnorable(false)
                .setVersionCode(bean.content.versionNo)
                .setVersionName(bean.content.versionName)
                .setUpdateContent(bean.content.changelog)
                .setDownloadUrl(bean.content.installUrl)
                .setSize(bean.content.size)
                .setForce(bean.content.state==2)
                .setMd5(bean.content.md5)
            updateEntity.downLoadEntity.setShowNotification(true)
            return updateEntity
        }
    }

    override fun parseJson(json: String, callback: IUpdateParseCallback) {
    }

    override fun isAsyncParser(): Boolean {
        return false
    }
}
