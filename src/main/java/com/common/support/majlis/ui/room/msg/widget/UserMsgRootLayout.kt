/*
 * Acts as the MoveListener of a swipe row and moves a reply icon that sits at its start edge. The
 * icon is added behind the other children and shifted past the start by its margin plus width.
 * Each callback places it at that hidden offset plus the reported x, so it slides in with the
 * message.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP

import kotlin.math.abs

/**
 * 1、Msg 消息滑动回复时，实现 Moving 交互效果
 * 2、Msg 消息回复按钮显示
 */
open class UserMsgRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MsgMoveLayout.MoveListener {
    private var lastMoveX = 0f
    private val replyIconView: ImageView
    private val replyIconViewWidth = getDP(30)
    private val replyIconViewShowLeftX = getDP(16)
    /**
     * 46dp in all: pushing the icon back by this much hides it past the start edge, to the left in
     * LTR and to the right in RTL.
     */
    private var replyIconViewMoveDistance = replyIconViewShowLeftX + replyIconViewWidth

    init {
        replyIconView = ImageView(context).apply {
            val params = LayoutParams(
                replyIconViewWidth, replyIconViewWidth
            ).apply {
                startToStart = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                marginStart = replyIconViewShowLeftX
            }
            layoutParams = params
            setImageResource(R.drawable.majlis_ic_room_msg_reply)
        }
        replyIconView.rotationYRtlIf180Else0()
        // Index 0 draws the icon beneath the other children.
        addView(replyIconView, 0)
        replyIconView.translationX = getReplyIconViewPositionDefault().toFloat()
    }

    override fun moveEnd(moveX: Float) {
        lastMoveX = moveX
        replyIconView.apply {
            translationX = moveX + getReplyIconViewPositionDefault()
        }
    }

    override fun moving(moveX: Float) {
        // Zero is treated as no baseline yet, so the first moving call after that records moveX as
        // the baseline.
        if (lastMoveX == 0f) {
            lastMoveX = moveX
        }
        val absX = abs(moveX) - abs(lastMoveX)
        // Until |moveX| has grown 30dp past the baseline the icon follows the message; beyond
        // that, translationX 0 leaves it at its laid-out spot, 16dp in from the start.
        if (absX < replyIconViewWidth) {
            replyIconView.apply {
                translationX = moveX + getReplyIconViewPositionDefault()
            }
        } else {
            replyIconView.apply {
                translationX = 0f
            }
        }
    }

    /**
     * Also stores the baseline, so the next drag measures its 30dp from the release position.
     */
    override fun moveUp(moveX: Float) {
        lastMoveX = moveX
        replyIconView.apply {
            translationX = moveX + getReplyIconViewPositionDefault()
        }
    }

    private fun getReplyIconViewPositionDefault(): Int {
        return if (isRtlLayout(context)) {
            replyIconViewMoveDistance
        } else {
            -replyIconViewMoveDistance
        }
    }

    private fun getReplyIconViewWidth(): Int {
        return if (isRtlLayout(context)) {
            replyIconViewWidth
        } else {
            -replyIconViewWidth
        }
    }
}
