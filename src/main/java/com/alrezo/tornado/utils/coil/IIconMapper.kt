/*
 * Lets Coil load an IIcon by mapping it to a 24 dp IconicsDrawable built on the application
 * instance rather than the request's context.
 */
package com.alrezo.tornado.utils.coil

import coil3.map.Mapper
import coil3.request.Options
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.sizeDp
import com.alrezo.tornado.MyApplication

class IIconMapper : Mapper<IIcon, IconicsDrawable> {
    override fun map(data: IIcon, options: Options): IconicsDrawable {
        return IconicsDrawable(MyApplication.instance, data).apply {
            sizeDp = 24
        }
    }
}
