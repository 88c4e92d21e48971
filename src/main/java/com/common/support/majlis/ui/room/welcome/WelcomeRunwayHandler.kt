/*
 * Queues users entering the room and shows them one at a time in the welcome runway frame of the
 * room screen. showWelcome offers each user to a thread-safe queue and, under a lock, starts a
 * single coroutine in the activity's lifecycle scope if none is running. That coroutine drains the
 * queue on the IO dispatcher, posting each show and hide to the UI thread with a pause between
 * them. It clears its own job when the queue is empty, so a later call starts a fresh one. Which
 * layout is shown depends on the user's runway privilege, room membership level and user level,
 * and destroy tears the frame and loop down.
 */
package com.common.support.majlis.ui.room.welcome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.SpecialResourceItemBean
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayLevelBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayMemberBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayNormalBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayVipBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisSpecialResourceMoreInfoUtils
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.uikit.NinePatchBuilder
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeRunwayHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding
) {
    private val logTag = javaClass.simpleName ?: ""

    /// 待显示队列
    private val taskQueue = LinkedBlockingQueue<RoomUserBean>()

    /// loop coroutine
    private var loopJob: Job? = null

    /// 同步锁
    private val lock = Any()

    /**
     * Can be called from any thread, since the queue takes concurrent offers and the lock makes
     * the null check and the start of the loop one step.
     */
    fun showWelcome(user: RoomUserBean) {
        taskQueue.offer(user)
        synchronized(lock) {
            if (loopJob == null) {
                startLoop()
            }
        }
    }

    private fun startLoop() {
        synchronized(lock) {
            // The lock is already held when called from showWelcome, and synchronized is
            // reentrant, so taking it again does not block; the job is stored under the same lock
            // that showWelcome checks.
            loopJob = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
            ) {
                loop()
            }
        }
    }

    private suspend fun loop() {
        while (true) {
            // poll returns null instead of waiting once the queue is empty, which ends the loop;
            // users offered while a turn is running are picked up by this same loop.
            val roomUser = taskQueue.poll() ?: break

            // 显示上屏
            runOnUiThread {
                showWelcomeView(roomUser)
            }

            // 等待
            val delayMillis = if (roomUser.hasWelcomeRunwayPrivilege()) 3000L else 2000L
            delay(delayMillis)

            // 移除界面
            runOnUiThread {
                hideWelcomeView()
            }
        }

        // Clears the job reference so the next showWelcome launches a new loop.
        stopLoop()
    }

    private fun stopLoop() {
        synchronized(lock) {
            loopJob?.cancel()
            loopJob = null
        }
    }

    /**
     * 展示进场界面
     */
    private fun showWelcomeView(roomUser: RoomUserBean) {
        binding.flWelcomeRunway.visible()
        // Branches are checked in order, so a privileged user gets the VIP view even with a high
        // member level; e.g. a non-member at level 30 gets the level view, and a member at member
        // level 10 with level 20 also falls through to the level view.
        when {
            roomUser.hasWelcomeRunwayPrivilege() -> showVipView(roomUser)
            roomUser.isRoomMember() && roomUser.memberLevel >= 15 -> showMemberView(roomUser)
            roomUser.level >= 15L -> showLevelView(roomUser)
            else -> showNormalView(roomUser)
        }
    }

    private fun showNormalView(roomUser: RoomUserBean) {
        // Only this layout guards its inflation; on failure it logs and returns, leaving the frame
        // visible with nothing added.
        val vb = try {
            MajlisViewRoomWelcomeRunwayNormalBinding.inflate(
                activity.layoutInflater,
                binding.flWelcomeRunway,
                false
            )
        } catch (e: Exception) {
            logE(logTag, e)
            return
        }

        vb.tvUserName.text = roomUser.nickname + " "

        vb.viewBg.visible()
        vb.viewBg.rotationYRtlIf180Else0()

        binding.flWelcomeRunway.run {
            removeAllViews()
            addView(vb.root)
        }
    }

    private fun showMemberView(roomUser: RoomUserBean) {
        val vb = MajlisViewRoomWelcomeRunwayMemberBinding.inflate(
            activity.layoutInflater,
            binding.flWelcomeRunway,
            false
        )
        vb.tvUserName.text = roomUser.nickname + " "

        vb.viewBg.visible()
        vb.viewBg.rotationYRtlIf180Else0()

        // Member levels 15 to 31 use the 15 background and 32 or more the 32 background; e.g.
        // member level 20 gets majlis_ic_welcome_runway_bg_member_15.
        when {
            roomUser.memberLevel >= 32 -> {
                vb.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_member_32)
            }
            else -> {
                vb.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_member_15)
            }
        }

        binding.flWelcomeRunway.run {
            removeAllViews()
            addView(vb.root)
        }
    }

    private fun showLevelView(roomUser: RoomUserBean) {
        val vb = MajlisViewRoomWelcomeRunwayLevelBinding.inflate(
            activity.layoutInflater,
            binding.flWelcomeRunway,
            false
        )
        vb.tvUserName.text = roomUser.nickname + " "

        vb.viewBg.visible()
        vb.viewBg.rotationYRtlIf180Else0()

        // Level 45 or more also shows the start decoration; e.g. level 50 gets the 45 background
        // and decoration, while level 30 gets only the 15 background.
        when {
            roomUser.level >= 45L -> {
                vb.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_level_45)

                vb.ivStart.visible()
                vb.ivStart.setImageResource(R.drawable.majlis_ic_welcome_runway_decoration_level_45)
            }

            else -> {
                vb.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_level_15)
            }
        }

        binding.flWelcomeRunway.run {
            removeAllViews()
            addView(vb.root)
        }
    }

    private fun showVipView(roomUser: RoomUserBean) {
        // With no resource bean for the VIP level the method returns without adding anything, so
        // the frame stays empty for this turn.
        val item = MajlisSpecialResourceMoreInfoUtils.getWelcomeRunwayResourceBean(roomUser.vipLevel)
            ?: return
        // Configured text margins are raised to at least 12 before getDP converts them; e.g. a
        // start margin of 8 becomes 12, while 20 stays 20.
        val startMargin = max(item.textConfig.startMargin, 12)
        val endMargin = max(item.textConfig.endMargin, 12)

        // 背景
        val bg = item.bgRes.resourceUrl

        val vb = MajlisViewRoomWelcomeRunwayVipBinding.inflate(
            activity.layoutInflater,
            binding.flWelcomeRunway,
            false
        )
        // If the background image is not cached, the normal layout is shown instead, so this
        // user's turn does not wait on the image.
        ImageUtil.checkIsCachedElsePreload(activity, bg) { isCached ->
            if (!isCached) {
                showNormalView(roomUser)
                return@checkIsCachedElsePreload
            }

            // Background, decorations, margins and name are set only inside the bitmap callback,
            // while the root below is added to the frame directly in the cache callback.
            ImageUtil.loadBitmapAsync(vb.viewBg, bg) { bitmap, _ ->
                vb.viewBg.background = createNinePatchDrawable(activity, bitmap)

                // 起始装饰
                showCustomIconView(vb.ivStart, item.startDecorateRes)

                // 中间装饰
                showCustomIconView(vb.ivCenter, item.centerDecorateRes)

                // 文字首尾边距
                vb.tvUserName.startMargin(getDP(startMargin))
                vb.tvContent.endMargin(getDP(endMargin))

                vb.tvUserName.text = roomUser.nickname + " "
            }

            binding.flWelcomeRunway.run {
                removeAllViews()
                addView(vb.root)
            }

        }
    }

    private fun showCustomIconView(
        iv: MajlisSVGAImageView,
        res: SpecialResourceItemBean
    ) {
        // An empty URL means no decoration, and the view keeps the visibility its layout gave it.
        if (res.resourceUrl.isEmpty()) {
            return
        }

        iv.visible()
        iv.rotationYRtlIf180Else0()
        // The resource suffix picks the loader: SVGA animation, GIF, or a static image for any
        // other type.
        when (res.getSuffixType()) {
            ResourceSuffixType.SVGA -> iv.setAnimation(res.resourceUrl)
            ResourceSuffixType.GIF -> ImageUtil.setGifImage(iv, res.resourceUrl)
            else -> ImageUtil.setImage(iv, res.resourceUrl)
        }
    }

    /**
     * 创建九宫格背景
     */
    private fun createNinePatchDrawable(context: Context, bitmap: Bitmap): NinePatchDrawable {
        // The chunk from NinePatchBuilder decides which part of the bitmap stretches; the zero
        // Rect gives no padding, and isAutoMirrored flips the drawable when the layout direction
        // is right-to-left.
        return NinePatchDrawable(
            context.resources,
            bitmap,
            NinePatchBuilder(512, 124)
                .addXRegion(200, 100)
                .buildChunk(),
            Rect(0, 0, 0, 0),
            null
        ).apply {
            isAutoMirrored = true
        }
    }

    /**
     * Runs after every turn and from destroy, clearing the frame and hiding it.
     */
    private fun hideWelcomeView() {
        binding.flWelcomeRunway.run {
            removeAllViews()
            gone()
        }
    }

    /**
     * Hides the frame first, then cancels the loop, printing rather than throwing any exception;
     * users still queued stay in the queue.
     */
    fun destroy() {
        try {
            hideWelcomeView()
            stopLoop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
