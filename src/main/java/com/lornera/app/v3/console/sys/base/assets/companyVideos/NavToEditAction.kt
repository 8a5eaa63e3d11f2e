/*
 * A no-argument callback that passes the bound video's id to the edit navigation function.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import com.lornera.app.http.model.api.agri.sys.Company_video

class NavToEditAction(private val nav2Edit: (Int) -> Unit, private val video: Company_video) :
    () -> Unit {
    override fun invoke() {
        nav2Edit(video.id)
    }
}
