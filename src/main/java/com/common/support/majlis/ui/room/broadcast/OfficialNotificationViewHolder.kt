/*
 * Shows an official system notice as a horizontally scrolling banner with a horn icon and the
 * model's content text. It follows the same order as the other banners: initView, then initEvent,
 * then initAnim on the content container. initView decides whether the jump control is visible,
 * and initEvent reads that visibility to decide whether to attach the click. A room id takes
 * priority over a target URL as the jump destination.
 */
package com.common.support.majlis.ui.room.broadcast

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.notification.SystemNotificationModel
import com.common.support.majlis.ui.databinding.MajlisViewRoomNotificationOfficialBinding
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

internal class OfficialNotificationViewHolder(
    private val activity: FragmentActivity,
    private val model: SystemNotificationModel,
    private val currentRoomId: Long,
) : BaseNotificationViewHolder(activity) {

    private val binding by lazy {
        MajlisViewRoomNotificationOfficialBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getRootViewInternal(): HorizontalScrollView
        = binding.root

    override fun initViewAndData() {
        initView()
        initEvent()
        initAnim(binding.clContent)
    }

    private fun initView() {
        // The control is only ever set to VISIBLE here. When there is no positive room id and no
        // URL, the visibility stays as the layout defines it.
        if (model.roomId > 0 || model.targetUrl.isNotEmpty()) {
            binding.groupGo.visibility = View.VISIBLE
        }
        if (isRtlLayout()) {
            // Both text views show model.content and get the same direction so they stay aligned.
            binding.tvContent.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvContent.text = model.content
        binding.tvContentStroke.text = model.content
        binding.ivHorn.rotationYRtlIf180Else0()
    }

    private fun initEvent() {
        binding.viewBg.interceptClick()
        binding.ivHorn.interceptClick()
        // This check depends on initView having already run, which initViewAndData guarantees. For
        // example, roomId 5 with a URL set opens the room, while roomId 0 with a URL set jumps to
        // that URL.
        if (binding.groupGo.visibility == View.VISIBLE) {
            binding.ivGo.unifiedClick {
                if (model.roomId > 0) {
                    openRoomPage(model.roomId, currentRoomId)
                } else if (model.targetUrl.isNotEmpty()) {
                    PageRouteUtil.jumpToPage(activity, model.targetUrl)
                }
            }
        }
        // Consumes every touch that reaches the root's own handler, so the banner cannot be
        // dragged.
        binding.root.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
    }

    override fun onShow() {
        super.onShow()
        binding.clContent.visible()
    }
}
