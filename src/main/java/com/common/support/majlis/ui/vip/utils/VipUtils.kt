/*
 * Turns a VIP level into a display name and into icon or bubble images taken from the config
 * engine's special resources. Each icon method builds a resource key from the level, a show type
 * and a resource type, then resolves that key to a URL. The dynamic animation URL is tried first,
 * and the static image is the fallback when that URL is empty. showVip resolves URLs inside a
 * MainScope coroutine through getSpecialResourceUrl, while showVipDirectly and showVipIconImage
 * call getSpecialResourceUrlDirectly synchronously. showVipIconLevelWithSize resizes the view from
 * a per-level design ratio, then delegates to showVipIconLevel.
 */
package com.common.support.majlis.ui.vip.utils

import android.content.Context
import android.widget.ImageView

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.widget.resize

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object VipUtils {

    /**
     * 根据 level 获取 vip 等级name
     */
    fun getVipLevelName(context: Context, level: Long): String {
        val num = level
        // The level goes into the placeholder resource as a string, so level 5 fills the
        // placeholder with "5".
        return context.getString(R.string.majlis_vip_level_placeholder, num.toString())
    }

    /**
     * 根据 timestamp ,pattern 获取格式化时间
     */
    fun getFormatTime(timestamp: Long, pattern: String): String {
        return MajlisDateUtils.utcToLocal(timestamp, pattern)
    }

    /**
     * 展示vip 背景气泡的描边
     */
    fun showVipBgStroke(imageView: ImageView, level: Long) {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        // Uses show type 1L and only the static resource type, so no animation is ever attempted
        // for the stroke.
        val specialResourceKey = configEngine.getVipSpecialResourceKey(level, 1L, SpecialResourceType.STATIC)
        // The URL lookup and the image update both run on the main dispatcher in a fresh
        // MainScope, so the image appears after this method returns.
        MainScope().launch {
            val specialResourceUrl = configEngine.getSpecialResourceUrl(specialResourceKey)
            ImageUtil.setImage(imageView, specialResourceUrl)
        }
    }

    /**
     * 展示vip icon或者等级icon
     */
    fun showVipIcon(imageView: MajlisSVGAImageView, level: Long, allowEmpty: Boolean = false) {
        // allowEmpty picks the synchronous lookup path; otherwise the coroutine path is used, and
        // both use show type 0L for the plain icon.
        if (allowEmpty) {
            showVipDirectly(imageView, level, 0L)
        } else {
            showVip(imageView, level, 0L)
        }
    }

    /**
     * 展示vip  等级图标
     */
    fun showVipIconLevel(
        imageView: MajlisSVGAImageView,
        level: Long,
        allowEmpty: Boolean = false
    ) {
        // The show type depends on the display language (Arabic 20, Turkish 25, any other 19). It
        // becomes part of the resource key, so each of these languages resolves its own asset.
        val vipShowType: Long = when (MajlisConfig.getShowLanguage()) {
            LanguageType.ARABIC -> 20L
            LanguageType.TURKISH -> 25L
            else -> 19L
        }
        if (allowEmpty) {
            showVipDirectly(imageView, level, vipShowType)
        } else {
            showVip(imageView, level, vipShowType)
        }
    }

    /**
     * 展示vip icon 等级，设置icon宽度以适应不同宽高比
     */
    fun showVipIconLevelWithSize(imageView: MajlisSVGAImageView, level: Long, height: Float) {
        // A non-positive height skips resizing, and the view keeps its current size.
        if (height <= 0f) {
            showVipIconLevel(imageView, level)
            return
        }

        // Width is the ratio times the height; for level 8 and height 20f that is 109/40*20 =
        // 54.5, truncated to 54.
        val ratios: FloatArray = getWithHeightRatio(level)

        // 确保有效的设计尺寸
        if (ratios.size != 2 || ratios[0] == 0f || ratios[1] == 0f) {
            // Levels below the minimum get a [0, 0] ratio and land here, so they are shown without
            // resizing.
            showVipIconLevel(imageView, level)
            return
        }

        // 根据设计尺寸和最大高度计算出适应高度的宽度
        val width = ((ratios[0] / ratios[1]) * height).toInt()
        // 设置 imageView 的尺寸
        imageView.resize(width, height.toInt())

        // 设置展示的 vip 图标级别
        showVipIconLevel(imageView, level)
    }

    /**
     * 通过 VIP 级别获取对应的宽高比（Float[]）
     * @param level VIP 级别
     * @return 宽高比（Float[]）
     */
    fun getWithHeightRatio(level: Long): FloatArray {
        // 检查是否小于最小 VIP 级别
        if (level < VipLevelConstants.minLevel()) {
            // Zero entries mark the ratio as unusable for the caller's check.
            return floatArrayOf(0f, 0f)
        }

        // 根据 VIP 级别返回相应的宽高比
        return when {
            // The ranges are half-open: minimum through 7 gives 106:40, 8–9 gives 109:40, and 10
            // and above gives 117:40.
            level in VipLevelConstants.minLevel() until 8L ->
                floatArrayOf(106f, 40f) // 106 / 40

            level in 8L until 10L ->
                floatArrayOf(109f, 40f) // 109 / 40

            else ->
                floatArrayOf(117f, 40f) // 117 / 40
        }
    }

    /**
     * The whole lookup runs inside the launched coroutine, so the view is updated after the caller
     * returns rather than before.
     */
    private fun showVip(imageView: MajlisSVGAImageView, level: Long, vipShowType: Long) {
        MainScope().launch {
            val configEngine = MajlisCoreEngine.getConfigEngine()

            // 获取动态特殊资源的键
            val customDynamicKey = configEngine.getVipSpecialResourceKey(
                level, vipShowType, SpecialResourceType.DYNAMIC
            )

            // 获取动态特殊资源的 URL
            val dynamicResourceUrl = configEngine.getSpecialResourceUrl(customDynamicKey)

            // 检查动态资源 URL 是否有效
            if (dynamicResourceUrl.isNotEmpty()) {
                // 检查是否当前动画已经播放且资源相同
                if (!imageView.isPlaying || imageView.source != dynamicResourceUrl) {
                    // The animation is only set when the view is not playing or holds a different
                    // source, so rebinding the same URL does not restart it.
                    imageView.setAnimation(dynamicResourceUrl)
                }
            } else {
                // 如果没有动态资源，获取静态特殊资源的键
                val customStaticKey = configEngine.getVipSpecialResourceKey(
                    level, vipShowType, SpecialResourceType.STATIC
                )

                // 获取静态特殊资源的 URL
                val staticResourceUrl = configEngine.getSpecialResourceUrl(customStaticKey)

                // The view is cleared only on the static fallback, just before the static image is
                // set.
                imageView.clear()

                // 设置静态图片
                ImageUtil.setImage(imageView, staticResourceUrl)
            }
        }
    }

    /**
     * Makes the same dynamic-then-static choice as showVip, but resolves URLs with
     * getSpecialResourceUrlDirectly on the calling thread, so the view is updated before
     * returning.
     */
    private fun showVipDirectly(imageView: MajlisSVGAImageView, level: Long, vipShowType: Long) {
        val configEngine = MajlisCoreEngine.getConfigEngine()

        // 获取动态特殊资源的键
        val customDynamicKey = configEngine.getVipSpecialResourceKey(
            level, vipShowType, SpecialResourceType.DYNAMIC
        )

        // 直接获取动态特殊资源的 URL
        val dynamicResourceUrl = configEngine.getSpecialResourceUrlDirectly(customDynamicKey)

        // 检查动态资源 URL 是否有效
        if (dynamicResourceUrl.isNotEmpty()) {
            // 检查是否当前动画已经播放且资源相同
            if (!imageView.isPlaying || imageView.source != dynamicResourceUrl) {
                imageView.setAnimation(dynamicResourceUrl)
            }
        } else {
            // 如果没有动态资源，获取静态特殊资源的键
            val customStaticKey = configEngine.getVipSpecialResourceKey(
                level, vipShowType, SpecialResourceType.STATIC
            )

            // 直接获取静态特殊资源的 URL
            val staticResourceUrl =
                configEngine.getSpecialResourceUrlDirectly(customStaticKey)

            // setImage is reached even when the static URL is empty, because no emptiness check
            // guards the fallback.
            imageView.clear()
            // 设置静态图片
            ImageUtil.setImage(imageView, staticResourceUrl)
        }
    }

    /**
     * 展示vip icon，只使用静态图片
     */
    fun showVipIconImage(imageView: ImageView, level: Long) {
        // Always static with show type 0L and resolved synchronously, so a plain ImageView is
        // enough here.
        val configEngine = MajlisCoreEngine.getConfigEngine()

        // 获取静态特殊资源的键
        val customStaticKey = configEngine.getVipSpecialResourceKey(
            level,
            0L,
            SpecialResourceType.STATIC
        )

        // 直接获取静态特殊资源的 URL
        val staticResourceUrl = configEngine.getSpecialResourceUrlDirectly(customStaticKey)

        // 设置静态图片
        ImageUtil.setImage(imageView, staticResourceUrl)
    }


}
