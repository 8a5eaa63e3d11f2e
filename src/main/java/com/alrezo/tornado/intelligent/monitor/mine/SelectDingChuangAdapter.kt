/*
 * Binds a list of RoomModel items into rows of the item_select_ding_chuang layout through
 * BaseQuickAdapter. The constructor copies the given list into a new mutable list, so later
 * changes to the caller's list do not reach the adapter. Each bind loads a background image, shows
 * the name, turns the state into a labelled and coloured badge, and sets a radio button from
 * isLocalClick.
 */
package com.alrezo.tornado.intelligent.monitor.mine

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import carbon.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel

class SelectDingChuangAdapter(list: List<RoomModel>) : BaseQuickAdapter<RoomModel, BaseViewHolder>(
    R.layout.item_select_ding_chuang, list.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: RoomModel) {
        // If the image load fails, Glide shows the nong_long drawable instead.
        Glide.with(context).load(item.dingChuangImg).apply(RequestOptions().error(R.drawable.nong_long)).into(holder.getView<ImageView>(R.id.imageViewBg))
        holder.setText(R.id.md_title,item.dingChuangName)
        // States 0 to 3 each get their own label, and any other value, such as 5 or -1, gets the
        // fallback label.
        holder.setText(R.id.textViewStste,when(item.state){
            0->"审核中"
            1->"审核通过"
            2->"审核不通过"
            3->"盯窗下架"
            else ->"异常"
        })
        val textView : TextView = holder.getView(R.id.textViewStste)
        val context = textView.context
        // The same state cases as the label choose one color for both the text and the stroke, so
        // label and color stay in step; for example, state 2 gives orange text and an orange
        // outline.
        val textColorAndStroke: Int = when (item.state) {
            0 -> {
                context.compatColor(R.color.black_v1)
            }
            1 -> {
                context.compatColor(R.color.green_v5)
            }
            2 -> {
                context.compatColor(R.color.orange)
            }
            3 -> {
                context.compatColor(R.color.grey_v4)

            }
            else -> {
                context.compatColor(R.color.red_v1)
            }

        }
        textView.setStroke(textColorAndStroke) //stroke color
        textView.setTextColor(textColorAndStroke)
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // item's selection.
        holder.getView<AppCompatRadioButton>(R.id.md_control).isChecked = item.isLocalClick
    }

}
