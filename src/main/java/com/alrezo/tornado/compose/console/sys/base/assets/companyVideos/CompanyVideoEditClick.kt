/*
 * Turns a tap on a company video into navigation by passing that video's id to nav2Edit.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import com.alrezo.tornado.model.api.agri.sys.Company_video

internal class CompanyVideoEditClick(
    private val nav2Edit: (Int) -> Unit,
    private val video: Company_video
) : Function0<Unit> {
    override fun invoke() {
        nav2Edit.invoke(video.id)
    }
}
