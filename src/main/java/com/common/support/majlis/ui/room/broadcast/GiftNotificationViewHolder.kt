/*
 * Builds the gift broadcast banner from a SendGiftUIModel: sender, receiver, localized gift name,
 * gift image and the quantity drawn as digit images. initViewAndData fills these in first. It then
 * wires up click handling and builds the slide animation from the measured content. A coroutine on
 * the main scope fetches the skin resources and, once they arrive, applies the background,
 * decoration, button image and text stroke colour; it stops early if no resource bean is returned.
 * onShow starts the base animation and makes the content visible.
 */
package com.common.support.majlis.ui.room.broadcast

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewRoomNotificationGiftBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisSpecialResourceMoreInfoUtils
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.uikit.NinePatchBuilder
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.parseColorSafely
import com.common.support.utils.widget.visible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 送礼公告通知View
 */
@Suppress("UNUSED")
internal class GiftNotificationViewHolder(
    private val activity: FragmentActivity,
    private val model: SendGiftUIModel,
    private val currentRoomId: Long
) : BaseNotificationViewHolder(activity) {

    /**
     * Inflated lazily on first access, then the same binding is reused for every later call.
     */
    private val binding by lazy {
        MajlisViewRoomNotificationGiftBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Content is filled before initAnim measures clContent, so the measured width includes the
     * text and digits. The launched coroutine may run later, so its skin images are not certain to
     * be in place when measuring.
     */
    override fun initViewAndData() {
        initView()
        initEvent()
        initAnim(binding.clContent)
    }

    private fun initView() = binding.run {
        MainScope().launch {
            val bean = MajlisSpecialResourceMoreInfoUtils.getGiftNotificationResourceBean(
                model.srcUser.vipLevel,
                model.gift.isGlobalGift
            ) ?: return@launch
            // 背景
            viewBg.apply {
                // The bitmap is loaded at 221×58 dp, the same size used for the nine-patch chunk.
                ImageUtil.loadBitmapAsync(this, bean.bgRes.resourceUrl, getDP(221), getDP(58)) { bitmap, _ ->
                    background = createNinePatchDrawable(activity, bitmap)
                }
            }
            // 礼物框
            viewDecoration.apply {
                ImageUtil.setImage(this, bean.decorateRes.resourceUrl)
            }
            // 跳转
            ivGo.apply {
                ImageUtil.setImage(this, bean.btnRes.resourceUrl)
            }
            // “GO”描边
            val colorStroke = bean.textConfig.textStrokeColor.parseColorSafely().let {
                if (it != Color.TRANSPARENT) it else color(R.color.majlis_80000000)
            }
            tvGo.setStrokeByDrawThenNotify(colorStroke)
            tvContentStroke.setStrokeByDrawThenNotify(colorStroke)
        }
        ImageUtil.setGiftImage(ivImage, model.gift.imageUrl)
        // 数量（动态）
        llNumber.removeAllViews()
        val count = model.gift.count
        val countText = count.toString()
        // Adds one ImageView per decimal digit: "1" is 9 dp wide and other digits 14 dp, all 17 dp
        // tall. For example, 120 gives widths of 9, 14 and 14 dp.
        countText.forEach {
            llNumber.addView(ImageView(activity).apply {
                setImageResource(ImageUtil.getGiftQuantityRes(it))
            }, getDP(if (it.digitToInt() == 1) 9 else 14), getDP(17))
        }

        val text = activity.getString(
            R.string.majlis_room_notification_gift_content,
            model.srcUser.nickname,
            model.targetUserName,
            getGiftName(),
            count.toString()
        )
        // The formatted string is parsed as HTML so it can carry styled spans.
        val content = text.fromHtmlSafelyCommon()
        // Both text views get the layout's direction so the stroke layer lines up with the main
        // text.
        if (isRtlLayout()) {
            tvContent.textDirection = View.TEXT_DIRECTION_RTL
            tvContentStroke.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            tvContent.textDirection = View.TEXT_DIRECTION_LTR
            tvContentStroke.textDirection = View.TEXT_DIRECTION_LTR
        }
        tvContent.text = content
        // The stroke view gets the plain characters without the HTML spans.
        tvContentStroke.text = content.toString()
    }

    /**
     * Wraps the bitmap with a chunk for a 221×58 dp image and one horizontal region set by
     * getDP(106) and getDP(8). Padding is zero and auto-mirroring flips the background in RTL.
     */
    fun createNinePatchDrawable(context: Context, bitmap: Bitmap): NinePatchDrawable {
        val drawable = NinePatchDrawable(
            context.resources,
            bitmap,
            NinePatchBuilder(getDP(221), getDP(58))
                .addXRegion(getDP(106), getDP(8))
                .buildChunk(),
            Rect(0, 0, 0, 0),
            null
        )
        drawable.isAutoMirrored = true
        return drawable
    }

    /**
     * Clicks on the background and the image are consumed. The root's touch listener returns true
     * for every event, so the user can't scroll the HorizontalScrollView by hand.
     */
    private fun initEvent() = binding.run {
        // 拦截容器内事件，避免消息后相邻view可点击
        viewBg.interceptClick()
        // 拦截图片点击
        ivImage.interceptClick()
        // 跳转
        ivGo.unifiedClick {
            // Passes both room ids so the base helper can tell whether the user is already there.
            openRoomPage(model.room.roomId, currentRoomId)
        }
        // 拦截滑动view容器内全部事件
        root.setOnTouchListener { _, _ -> true }
    }

    /**
     * Uses the entry matching MajlisConfig.showLanguage. It falls back to model.gift.name when the
     * list is null or has no match.
     */
    private fun getGiftName(): String {
        return model.giftNameList?.find { it.languageType == MajlisConfig.showLanguage }?.text
            ?: model.gift.name
    }

    override fun onShow() {
        // The base call starts the animation first, then the content is made visible.
        super.onShow()
        binding.clContent.visible()
    }

    override fun getRootViewInternal(): HorizontalScrollView {
        return binding.root
    }
}
