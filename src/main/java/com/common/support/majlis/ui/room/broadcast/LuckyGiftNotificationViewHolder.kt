/*
 * Shows a lucky-gift win banner: the gift image, the gift count drawn as one image per digit, and
 * a styled sentence that names the sender, the target, the gift name in the current language, a
 * diamond icon and the win amount. initViewAndData fills the views, wires the clicks, then passes
 * the content container to initAnim. The binding is inflated lazily on first use, so
 * getRootViewInternal and initViewAndData work on the same view tree.
 */
package com.common.support.majlis.ui.room.broadcast

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.SpanArg
import com.common.support.majlis.core.data.notification.LuckGlobalGiftModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewRoomNotificationLuckGiftBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.SymbolReplace
import com.common.support.utils.appendX
import com.common.support.utils.buildSpannableTextWithImageAndColor
import com.common.support.utils.getDP
import com.common.support.utils.widget.visible

internal class LuckyGiftNotificationViewHolder(
    private val activity: FragmentActivity,
    private val model: LuckGlobalGiftModel,
    private val currentRoomId: Long,
) : BaseNotificationViewHolder(activity) {

    private val binding by lazy {
        MajlisViewRoomNotificationLuckGiftBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getRootViewInternal(): HorizontalScrollView
        = binding.root

    override fun initViewAndData() {
        initView()
        initEvent()
        initAnim(binding.clContent)
    }

    private fun initView() {
        // The jump control appears only for a non-zero room id, so a model with roomId 0 never
        // exposes the ivGo click that opens a room.
        binding.gpGo.visibility = if (model.roomId != 0L) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ImageUtil.setGiftImage(binding.ivImage, model.giftUrl)
        // Clearing first keeps a second initView call from appending a second set of digit images.
        binding.llNumber.removeAllViews()
        // One image per digit of the gift count
        model.count.toString().toCharArray().forEach {
            // A digit 1 gets a narrower 9dp slot and every other digit gets 14dp, all 17dp tall;
            // for a count of 110 the widths are 9, 9 and 14dp.
            binding.llNumber.addView(
                ImageView(activity).apply {
                    setImageResource(ImageUtil.getGiftQuantityRes(it))
                },
                getDP(if (it.digitToInt() == 1) 9 else 14),
                getDP(17),
            )
        }
        val giftName = getGiftName()
        val senderName = model.senderName
        val targetUserName = model.targetUserName
        // The arguments fill the string resource's placeholders in order. The sender, the target
        // and the win amount share one highlight color, the gift name keeps the default color, and
        // the diamond bitmap comes from a 16dp lambda.
        val notificationString = activity.buildSpannableTextWithImageAndColor(
            R.string.majlis_12500009,
            SpanArg.TextSpanArg(senderName, R.color.majlis_FFFEF600),
            SpanArg.TextSpanArg(targetUserName, R.color.majlis_FFFEF600),
            SpanArg.TextSpanArg(giftName),
            SpanArg.ImageSpanArg(SymbolReplace.DIAMOND) {
                ImageUtil.getDiamondBitmap(activity, getDP(16))
            },
            SpanArg.TextSpanArg(model.winAmount.appendX(), R.color.majlis_FFFEF600),
        )
        // Both text views receive the same string, so they get the same direction to keep their
        // text aligned.
        if (isRtlLayout()) {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvContent.text = notificationString
        binding.tvContentStroke.text = notificationString
    }

    /**
     * Uses the first entry whose languageType equals MajlisConfig.showLanguage and falls back to
     * an empty name when no entry matches.
     */
    private fun getGiftName(): String {
        return model.giftNameList.find {
            it.languageType == MajlisConfig.showLanguage
        }?.text.orEmpty()
    }

    private fun initEvent() {
        // The background and the gift image intercept clicks, so only ivGo reacts to a tap.
        binding.viewBg.interceptClick()
        binding.ivImage.interceptClick()
        binding.ivGo.unifiedClick {
            openRoomPage(model.roomId, currentRoomId)
        }
        // Returning true marks each touch that reaches the root's own handler as consumed, which
        // skips the scroll view's built-in drag handling.
        binding.root.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
    }

    override fun onShow() {
        super.onShow()
        binding.clContent.visible()
    }
}
