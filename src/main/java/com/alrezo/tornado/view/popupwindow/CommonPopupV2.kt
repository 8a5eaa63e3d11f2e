/*
 * Generic popup with an arrow. The constructor inflates custom_popup, hands its view binding to an
 * optional caller block for setup, and dims the backdrop. Each time the popup is laid out,
 * computeGravity gives its side relative to the anchor, and the arrow image is moved and rotated
 * onto the popup edge facing the anchor. Showing and dismissing use alpha animations.
 */
package com.alrezo.tornado.view.popupwindow

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.CustomPopupBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * ## 通用实现
 */
class CommonPopupV2(
    context: Context,
    private val initBlock: (CustomPopupBinding.() -> Unit)? = null,
) : BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.custom_popup))
        val customPopupBinding = CustomPopupBinding.bind(this.contentView)
        // initBlock gets the binding of the content just set; this class keeps no reference to it,
        // so all text and click setup must happen inside the block.
        initBlock?.invoke(customPopupBinding)
        //设置外部透明偏暗色背景
        setBackgroundColor(context.compatColor(R.color.transparency_40))
    }

    /**
     * The vertical part of the gravity is applied first and the horizontal part second. For a
     * corner such as TOP|LEFT, the horizontal branch overwrites the translation and rotation.
     */
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        // 基于popup的rect以及anchor的rect为基础，定制箭头的位置
        val imageViewArrow = contentView.findViewById<ImageView>(R.id.imageViewArrow)!!

        //相对anchor的gravity
        // 测量gravity
        val relativeToAnchorGravity = computeGravity(popupRect, anchorRect)

        var offsetVer = false
        when (relativeToAnchorGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> {
                //popup在anchor上方，需要定位到popup底部
                imageViewArrow.isVisible = true
                // Centres the arrow along the bottom edge: a popup 300 px wide with an arrow 40 px
                // wide gives (300 − 40) shr 1 = 130.
                imageViewArrow.translationX = ((popupRect.width() - imageViewArrow.width) shr 1).toFloat()
                imageViewArrow.translationY = (popupRect.height() - imageViewArrow.height).toFloat()
                imageViewArrow.rotation = 0f
            }
            // Remembered so that a popup centred on both axes hides its arrow below.
            Gravity.CENTER_VERTICAL -> {
                //popup在anchor左方或者右方，方向看最终的gravity
                offsetVer = true
            }
            Gravity.BOTTOM -> {
                //popup在anchor下方，需要定位到popup顶部
                imageViewArrow.isVisible = true
                imageViewArrow.translationX = ((popupRect.width() - imageViewArrow.width) shr 1).toFloat()
                imageViewArrow.translationY = 0f
                imageViewArrow.rotation = 180f
            }
        }

        when (relativeToAnchorGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> {
                //popup在anchor左边，需要定位到popup右边
                imageViewArrow.isVisible = true
                imageViewArrow.translationX = (popupRect.width() - imageViewArrow.width).toFloat()
                // Infix shr binds looser than minus, so this is (height − arrow height) / 2:
                // heights of 200 and 20 give 90, centring the arrow on the right edge.
                imageViewArrow.translationY = (popupRect.height() - imageViewArrow.height shr 1).toFloat()
                imageViewArrow.rotation = 270F
            }
            // When both axes are centred the arrow is hidden but still laid out; otherwise it is
            // made visible and keeps its placement from the vertical branch.
            Gravity.CENTER_HORIZONTAL -> {
                //popup在anchor上方或者下方，方向看最终的gravity
                imageViewArrow.isInvisible = offsetVer
            }

            Gravity.RIGHT -> {
                //popup在anchor右边，需要定位到popup左边
                imageViewArrow.isVisible = true
                imageViewArrow.translationX = 0f
                imageViewArrow.translationY = (popupRect.height() - imageViewArrow.height shr 1).toFloat()
                imageViewArrow.rotation = 90f
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toShow()
    }
}
