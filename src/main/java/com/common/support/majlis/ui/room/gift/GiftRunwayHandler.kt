/*
 * Shows sent-gift banners one after another in a runway container of the room screen, with at most
 * two banners animating at the same time. showGift queues each gift with a callback and makes sure
 * one of two coroutine loops is running. Each loop takes gifts off the shared queue and runs a
 * fixed timeline for each: inflate and slide in the banner, step through the quantity digits,
 * hold, run the callback, slide out, then remove. Each loop stops itself when the queue is empty,
 * and the next showGift starts it again. Each banner is tagged with a unique view id, so UI calls
 * made from the background loop can find it again later.
 */
package com.common.support.majlis.ui.room.gift

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomGiftRunwayBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.VerticalImageSpan
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.appendX
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GiftRunwayHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
) {

    private val logTag = ""

    /**
     * Shared by both loops; a gift goes to whichever loop polls first, so display order across the
     * two slots follows queue order only roughly.
     */
    private val taskQueue =
        LinkedBlockingQueue<Pair<SendGiftUIModel, () -> Unit>>() // second: 动画结束后的回调

    // 两个循环并行消费同一个队列
    private var loopJob1: Job? = null
    private val lock1 = Any()

    private var loopJob2: Job? = null
    private val lock2 = Any()

    /**
     * The gift is always queued first. It then starts loop 1 if that is idle, otherwise loop 2 if
     * that is idle. If both are busy, the entry just waits in the queue until a running loop polls
     * it.
     */
    fun showGift(data: SendGiftUIModel, beforeFinish: () -> Unit) {
        synchronized(lock1) {
            if (loopJob1 == null) {
                taskQueue.offer(data to beforeFinish)
                startLoop1()
                return
            }
        }
        synchronized(lock2) {
            if (loopJob2 == null) {
                taskQueue.offer(data to beforeFinish)
                startLoop2()
                return
            }
        }
        taskQueue.offer(data to beforeFinish)
    }

    /**
     * The job runs on the IO dispatcher inside the activity's lifecycleScope, so it ends when the
     * activity is destroyed. The loop itself only waits and posts UI work through runOnUiThread.
     */
    private fun startLoop1() {
        synchronized(lock1) {
            loopJob1 =
                activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(
                    byteArrayOf(),
                    ""))) {
                    loop(::stopLoop1)
                }
        }
    }

    private fun startLoop2() {
        synchronized(lock2) {
            loopJob2 =
                activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(
                    byteArrayOf(),
                    ""))) {
                    loop(::stopLoop2)
                }
        }
    }

    /**
     * Called by the loop itself when the queue is empty. Resetting the job to null is what lets
     * the next showGift start this slot again.
     */
    private fun stopLoop1() {
        synchronized(lock1) {
            loopJob1?.cancel()
            loopJob1 = null
        }
    }

    private fun stopLoop2() {
        synchronized(lock2) {
            loopJob2?.cancel()
            loopJob2 = null
        }
    }

    /**
     * The counter starts at 1 and is incremented before use, so the first banner gets id 2. It is
     * shared by both loops, which keeps ids unique among live banners.
     */
    private val viewId = AtomicInteger(1)

    /**
     * Timeline for one gift: in-animation duration, then 650 ms per quantity step, then a hold of
     * 3000 ms for all-on-mic or all-in-room gifts and 500 ms otherwise. After that the callback
     * runs, followed by 1000 ms, the out-animation duration, and removal. For a count of 5 that is
     * 5 × 650 = 3250 ms of digits. The method then calls itself for the next queued gift.
     */
    private suspend fun loop(
        stopLoop: () -> Unit,
    ) {
        val value = taskQueue.poll()
        if (value == null) {
            stopLoop()
            return
        }
        val data = value.first
        val afterFinish = value.second
        val id = viewId.addAndGet(1)

        // 计算出需要的数字列表
        val numIncreaseList = calculateNumIncreaseList(data.gift.count)
        runOnUiThread { showView(data, id) }
        delay(
            inAnim.duration
        )

        // 数字动画
        val numAnim = AnimationUtils.loadAnimation(
            activity,
            R.anim.majlis_anim_room_gift_runway_number
        )
        for (num in numIncreaseList) {
            runOnUiThread { showNumAnim(id, numAnim, num) }
            delay(650)
        }

        if (data.isAllOnMic || data.isAllInRoom) {
            delay(3000)
        } else {
            delay(500)
        }
        runOnUiThread { afterFinish() }
        delay(1000)
        runOnUiThread { startOutAnim(id) }
        delay(outAnim.duration)
        runOnUiThread { removeView(id) }
        loop(stopLoop)
    }

    /**
     * A count from 1 to 17 counts up one by one, and 77, 177 and 777 count up in random jumps. Any
     * other count, including zero or a negative number, gives an empty list, so no number is shown
     * and the loop goes straight to the hold.
     */
    private fun calculateNumIncreaseList(num: Int): List<Int> {
        if (num in 1..17) {
            val list = mutableListOf<Int>()
            for (i in 1..num) {
                list.add(i)
            }
            return list.toList()
        }
        return when (num) {
            77 -> {
                createRandomList(num, 2, 4)
            }
            177 -> {
                createRandomList(num, 3, 5)
            }
            777 -> {
                createRandomList(num, 9, 14)
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Starts at 1 and adds a random step in [minIncrease, maxIncrease], keeping only values below
     * limit. It then always ends with limit itself. For example, limit 77 with steps of 2–4 might
     * give 1, 4, 6, 10 … 75, 77.
     */
    private fun createRandomList(limit: Int, minIncrease: Int, maxIncrease: Int): List<Int> {
        val list = mutableListOf<Int>()
        list.add(1)
        var num = 1

        do {
            val increase = Random.nextInt(minIncrease, maxIncrease + 1)

            num += increase
            if (num < limit) {
                list.add(num)
            } else {
                break
            }
        } while (true)

        list.add(limit)
        return list.toList()
    }

    /**
     * Both animations are loaded once and shared by every banner in both loops. Their durations
     * set the loop's waits, and destroy cancels them.
     */
    private val inAnim = run {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.majlis_anim_room_gift_runway_in
        )
    }

    private val outAnim = run {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.majlis_anim_room_gift_runway_out
        )
    }

    /**
     * The layout is inflated without a parent; showView attaches it. The luck-gift label is shown
     * only when winAmount is positive. It gets a 12 dp diamond image span in front when a bitmap
     * is available. The background uses the VIP path only for senders with the runway privilege,
     * and falls back to the normal background when no VIP image can be shown.
     */
    private fun createView(
        data: SendGiftUIModel,
    ): View {
        val viewBinding = MajlisViewRoomGiftRunwayBinding.inflate(
            LayoutInflater.from(activity)
        )
        ImageUtil.setUserAvatar(viewBinding.ivAvatar, data.srcUser.avatarUrl)
        viewBinding.tvSrcName.text = data.srcUser.nickname
        viewBinding.tvTargetName.text = data.targetUserName
        viewBinding.ivArrow.rotationYRtlIf180Else0()
        ImageUtil.setGiftImage(viewBinding.ivImage, data.gift.imageUrl)
        viewBinding.tvRunwayLuckGift.isVisible = data.winAmount > 0
        if (data.winAmount > 0) {
            viewBinding.tvRunwayLuckGift.textDirection =
                if (isRtlLayout()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            viewBinding.tvRunwayLuckGift.text = buildSpannedString {
                ImageUtil.getDiamondBitmap(viewBinding.root.context, 12.getDP())
                    ?.let { bitmap ->
                        inSpans(
                            VerticalImageSpan(viewBinding.root.context, bitmap)
                        ) {
                            append(" ")
                        }
                    }
                append(data.winAmount.appendX())
            }
        }

        if (data.srcUser.hasGiftRunwayPrivilege()) {
            showVipView(data, viewBinding) { hasVipSourceAndShow ->
                if (!hasVipSourceAndShow) {
                    showNormalView(data, viewBinding)
                }
            }
        } else {
            showNormalView(data, viewBinding)
        }
        return viewBinding.root
    }

    /**
     * All-in-room takes precedence over all-on-mic when both flags are set. Hiding the VIP
     * background here also undoes what showVipView made visible before it fell back.
     */
    private fun showNormalView(data: SendGiftUIModel, viewBinding: MajlisViewRoomGiftRunwayBinding) {
        viewBinding.ivVipBg.gone()
        viewBinding.ivBg.visible()
        viewBinding.ivBg.rotationYRtlIf180Else0()

        if (data.isAllInRoom) {
            showAllInRoomView(viewBinding)
        } else if (data.isAllOnMic) {
            showAllOnMicView(viewBinding)
        } else {
            viewBinding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
        }
    }

    /**
     * The key is looked up from the sender's VIP level with a STATIC resource type. The VIP image
     * is applied, and the normal background hidden, only when the URL is non-empty and already
     * cached. Otherwise onResult(false) lets the caller draw the normal view.
     */
    private fun showVipView(
        data: SendGiftUIModel, viewBinding: MajlisViewRoomGiftRunwayBinding,
        onResult: (Boolean) -> Unit,
    ) {
        viewBinding.ivVipBg.visible()
        viewBinding.ivVipBg.rotationYRtlIf180Else0()

        val vipLevel = data.srcUser.vipLevel
        val specialResourceKey =
            MajlisCoreEngine.configEngine.getVipSpecialResourceKey(vipLevel, 4,
                SpecialResourceType.STATIC)
        val specialResourceUrl =
            MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(specialResourceKey, false)

        if (specialResourceUrl.isNotEmpty()) {
            ImageUtil.checkIsCachedElsePreload(activity, specialResourceUrl) { isCached ->
                if (isCached) {
                    ImageUtil.setImage(viewBinding.ivVipBg, specialResourceUrl)
                    viewBinding.ivBg.gone()
                    onResult(true)
                } else {
                    onResult(false)
                }
            }
        } else {
            logE(logTag) {
                s.d(byteArrayOf(),
                    "")
            }
            onResult(false)
        }
    }

    /**
     * Returns silently if the banner was already removed. The same Animation instance is restarted
     * on the digit row for each step.
     */
    private fun showNumAnim(
        idActivity: Int,
        numAnim: Animation,
        num: Int,
    ) {
        val containerView = binding.llGiftRunway.findViewById<ConstraintLayout>(idActivity)
        val llNumber = containerView?.findViewById<LinearLayout>(R.id.ll_number) ?: return
        showNum(llNumber, num)
        llNumber.startAnimation(numAnim)
    }

    /**
     * One ImageView is added per decimal digit, replacing the previous number. Digits are 14 dp
     * wide when the number is 1 and 22 dp otherwise, always 26 dp tall. For example, 17 gives two
     * 22 dp images.
     */
    private fun showNum(viewGroup: LinearLayout, num: Int) {
        viewGroup.removeAllViews()
        num.toString().toCharArray().forEach { char ->
            val imageView = ImageView(activity)
            imageView.setImageResource(ImageUtil.getGiftQuantityRes(char))
            viewGroup.addView(imageView, (if (num == 1) 14 else 22).getDP(), 26.getDP())
        }
    }

    /**
     * Uses dynamic resource 14 as an animated background. If the URL is empty or not cached, the
     * static runway drawable is used instead. showAllInRoomView follows the same path with
     * resource 13.
     */
    private fun showAllOnMicView(viewBinding: MajlisViewRoomGiftRunwayBinding) {
        val allOnMicSpecialResourceKey =
            MajlisCoreEngine.configEngine.getNormalSpecialResourceKey(14,
                SpecialResourceType.DYNAMIC)
        val allOnMicSpecialResourceUrl =
            MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(allOnMicSpecialResourceKey)
        if (allOnMicSpecialResourceUrl.isEmpty()) {
            logE(logTag) { s.d(byteArrayOf(), "") }
            viewBinding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
            return
        }
        ImageUtil.checkIsCachedElsePreload(activity, allOnMicSpecialResourceUrl) { isCached ->
            if (isCached) {
                viewBinding.ivBg.setAnimation(allOnMicSpecialResourceUrl)
            } else {
                logE(logTag) { s.d(byteArrayOf(), "") }
                viewBinding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
            }
        }
    }

    private fun showAllInRoomView(viewBinding: MajlisViewRoomGiftRunwayBinding) {
        val allInRoomSpecialResourceKey =
            MajlisCoreEngine.configEngine.getNormalSpecialResourceKey(13,
                SpecialResourceType.DYNAMIC)
        val allInRoomSpecialResourceUrl =
            MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(allInRoomSpecialResourceKey)
        if (allInRoomSpecialResourceUrl.isEmpty()) {
            logE(logTag) { s.d(byteArrayOf(), "") }
            viewBinding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
            return
        }
        ImageUtil.checkIsCachedElsePreload(activity, allInRoomSpecialResourceUrl) { isCached ->
            if (isCached) {
                viewBinding.ivBg.setAnimation(allInRoomSpecialResourceUrl)
            } else {
                logE(logTag) { s.d(byteArrayOf(), "") }
                viewBinding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
            }
        }
    }


    /**
     * Height is 20 + 50 + 2 × 70 = 210 dp, and margins of −70 dp at top and bottom leave 70 dp of
     * net layout space. This lets the background overflow into its neighbours. The banner is
     * inserted before the container's last child.
     */
    private fun showView(
        data: SendGiftUIModel,
        id: Int,
    ) {
        val view = createView(data)
        view.id = id

        val dp50 = 50.getDP()
        val svgaHeight = 70.getDP()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            20.getDP() + dp50 + svgaHeight * 2
        ).apply {
            topMargin = -svgaHeight
            bottomMargin = -svgaHeight
        }
        binding.llGiftRunway.addView(view, binding.llGiftRunway.childCount - 1, layoutParams)
        view.startAnimation(inAnim)
    }

    /**
     * Returns when the banner is no longer in the container.
     */
    private fun startOutAnim(id: Int) {
        val view = binding.llGiftRunway.children.find {
            it.id == id
        } ?: return
        view.startAnimation(outAnim)
    }

    /**
     * The animated background on iv_bg is cleared before the banner is detached.
     */
    private fun removeView(id: Int) {
        val view = binding.llGiftRunway.children.find {
            it.id == id
        }
        view?.findViewById<MajlisSVGAImageView>(R.id.iv_bg)?.clear()
        binding.llGiftRunway.removeView(view)
    }

    /**
     * Entries still in the queue are dropped, so their callbacks are never run. Any exception
     * during teardown is only printed.
     */
    fun destroy() {
        try {
            stopLoop1()
            stopLoop2()
            inAnim.cancel()
            outAnim.cancel()
            taskQueue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
