/*
 * A floating countdown widget built on SlideFingerView shows the remaining minutes and seconds,
 * lets the operator send timer control requests to the room engine, and remembers where it was
 * docked. setBaseTime fixes a deadline on the elapsedRealtime clock. start, stop and pause flip
 * started and isPause, and updateRunning runs a one-second tickRunnable loop only while the window
 * is visible, the timer is started and the view is shown. Each tick calls updateText, which
 * formats deadline minus now and pauses at zero. The docking side and vertical offset live in a
 * private object shared by every instance; the dock methods and onBoundsAnimY write them, and show
 * reads them back.
 */
package com.common.support.majlis.uikit.time

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.db.utils.logD
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.recreation.CountdownTimeDialog
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import java.util.Locale

class CountdownTimeView constructor(
    context: Context,
    attrs: AttributeSet?
) : SlideFingerView(context, attrs), View.OnClickListener {

    private val ivOperator: ImageView
    override val startPadding: Int = getDP(8)

    override val endPadding: Int = getDP(8)

    private val ivClose: ImageView
    private val textView: TextView
    /**
     * Collapsible panel whose pixel width is animated between 0 and its measured natural width.
     */
    internal val lnContent: LinearLayout

    private val ivSetting: ImageView
    private val ivHourglass: ImageView

    /**
     * Changing role changes which children are visible, so the cached expandSize is cleared to
     * force a fresh measurement and the width goes back to WRAP_CONTENT; an equal value returns
     * early to skip the relayout.
     */
    var isOperator = false
        set(value) {
            if (field == value) return
            field = value
            expandSize = 0
            lnContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lnContent.requestLayout()
            updateUI()
        }

    private var isPause = false
        set(value) {
            field = value
            updateUI()
        }

    /**
     * The operator icon shows reset while started and start otherwise; non-operators never see it.
     * The setting and close icons are then re-evaluated with animation, using the panel's current
     * visibility as the expanded state.
     */
    private fun updateUI() {
        if (isOperator) {
            ivOperator.setImageResource(if (started) R.drawable.majlis_ic_room_timer_reset else R.drawable.majlis_ic_room_timer_start)
        }
        if (isOperator) visible(ivOperator) else gone(ivOperator)
        isActuallyVisible(lnContent.visibility == VISIBLE)
    }

    fun show() {
        visible(this)
        lnContent.visibility = VISIBLE
        isActuallyVisibleNoAnimate(true)

        // 恢复之前的垂直位置
        if (CountdownTimeViewLocal.lastY != 0f) {
            translationY = CountdownTimeViewLocal.lastY
        }

        // 恢复左右停靠状态
        val isAtEnd = CountdownTimeViewLocal.isAtEnd
        // null means the view was never docked, so its constraints stay as laid out; under RTL,
        // "end" maps to the start constraint, mirroring animToEndStatus.
        if (isAtEnd == true) {
            if (isRtlLayout()) {
                setConstraintToStart()
            } else {
                setConstraintToEnd()
            }
        } else if (isAtEnd == false) {
            if (isRtlLayout()) {
                setConstraintToEnd()
            } else {
                setConstraintToStart()
            }
        }
    }

    /**
     * Full duration in milliseconds; it is displayed by resetTime and sent in whole seconds, e.g.
     * 90500 becomes 90.
     */
    private var countdownTime : Long = 0
    private fun contentIsExpand(isExpand: Boolean) {
        // Icons are updated only after the width animation finishes, through the onEnd callback.
        lnContentWidthExpandCollapse(isExpand) {
            isActuallyVisible(isExpand)
        }
    }

    /**
     * Cached natural panel width in px; 0 or less means it has not been measured yet.
     */
    private var expandSize = 0
    /**
     * UNSPECIFIED specs let the panel report its full desired width, even when its current layout
     * width is 0 after a collapse.
     */
    private fun ensureExpandSize() {
        if (expandSize <= 0) {
            // 直接测量内容宽度，不临时改 width
            lnContent.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            expandSize = lnContent.measuredWidth
        }
    }

    private fun lnContentWidthExpandCollapse(
        expand: Boolean,
        duration: Long = 120L,
        onEnd: (() -> Unit)? = null
    ) {
        ensureExpandSize()
        logD(TAG) { s.d(byteArrayOf(), "") + expandSize }
        // E.g. with expandSize 240, expanding animates 0→240 and collapsing 240→0 over 120 ms by
        // default.
        val from = if (expand) 0 else expandSize
        val to = if (expand) expandSize else 0

        // 提前把起始宽度设上去
        lnContent.layoutParams.width = from

        val va = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val params = lnContent.layoutParams
                params.width = anim.animatedValue as Int
                lnContent.requestLayout()
            }
            // onEnd runs before visibility is changed, so isActuallyVisible sees the panel's
            // pre-animation visibility; a collapse becomes GONE only once the width reaches 0.
            doOnEnd {
                onEnd?.invoke()
                lnContent.visibility = if (expand) VISIBLE else GONE
            }
        }
        va.start()
    }

    init {
        //设置相关属性
        inflate(context, R.layout.room_layout_countdown, this)
        ivOperator = findViewById(R.id.iv_operator)
        ivClose = findViewById(R.id.iv_close)
        textView = findViewById(R.id.chronometer)
        lnContent = findViewById(R.id.ln_content)
        ivSetting = findViewById(R.id.iv_setting)
        ivHourglass = findViewById(R.id.iv_hourglass)
        // Posted so the text paint is measured after layout; the minimum width stops the label
        // shrinking below a fixed sample string as digits change.
        textView.post {
            val w = textView.paint.measureText(s.d(byteArrayOf(), "")).toInt()
            textView.minWidth = w
        }

        ivHourglass.setOnClickListener(this)
        ivOperator.setOnClickListener(this)
        lnContent.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivSetting.setOnClickListener(this)
    }


    private val noDoubleClickListener = View.OnClickListener {
        // 非操作者点击操作按钮时忽略
        if (!(!isOperator && R.id.iv_operator == it.id)) {
            when (it.id) {
                R.id.iv_close -> {
                    logD(TAG) { s.d(byteArrayOf(), "") + countdownTime }
                    // Close sends control code 3 with a time of 0.
                    MajlisCoreEngine.roomEngine?.childRecreationEngine?.sendTimerCtlRequest(3,0)
                }

                R.id.ln_content -> {
                    contentIsExpand(false)
                }

                R.id.iv_hourglass -> {
                    logD(TAG) { s.d(byteArrayOf(), "") + (lnContent.visibility == VISIBLE) }
                    // Toggles: a hidden panel expands, a visible one collapses.
                    contentIsExpand(lnContent.visibility != VISIBLE)
                }

                R.id.iv_setting -> {
                    // Requires the view to be hosted in a FragmentActivity; any other context
                    // makes this cast throw.
                    CountdownTimeDialog().show(context as FragmentActivity)
                }

                R.id.iv_operator -> {
                    if (isOperator) {
                        // Sends code 2 while started and code 1 otherwise, each with countdownTime
                        // in truncated seconds.
                        if (started) {
                            logD(TAG) { s.d(byteArrayOf(), "") + countdownTime }
                            MajlisCoreEngine.roomEngine?.childRecreationEngine?.sendTimerCtlRequest(2,(countdownTime/1000).toInt())
                        } else if(isPause){
                            logD(TAG) { s.d(byteArrayOf(), "") + countdownTime }
                            MajlisCoreEngine.roomEngine?.childRecreationEngine?.sendTimerCtlRequest(1,(countdownTime/1000).toInt())
                        }else{
                            logD(TAG) { s.d(byteArrayOf(), "") + countdownTime }
                            MajlisCoreEngine.roomEngine?.childRecreationEngine?.sendTimerCtlRequest(1,(countdownTime/1000).toInt())
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        noDoubleClickListener.onClick(v)
    }

    /**
     * Deadline in elapsedRealtime milliseconds, set by setBaseTime.
     */
    var base: Long = 0

    /**
     * Integer division truncates, so anything under one second left, e.g. 999 ms or −500 ms,
     * counts as zero. That shows a fixed text and calls pause(), which ends the tick loop. With
     * 61500 ms left, the text is formatted from 1 minute and 1 second.
     */
    @Synchronized
    private fun updateText(now: Long) {
        _now = now
        var seconds = (base - now)
        seconds/=1000
        logD(s.d(byteArrayOf(), ""))
        {
            seconds.toString()
        }
        var isZero = false
        if(seconds <= 0){
            isZero = true
            seconds = -seconds
        }
        val text = formatCountdown(base - now)
        if (isZero) {
            textView?.text = s.d(byteArrayOf(), "")
            pause()
        } else {
            textView?.text = text
        }
    }

    private fun formatCountdown(ms: Long): String {
        // Negative remainders clamp to 0; e.g. 125000 ms gives m=2, sec=5, and Locale.ENGLISH
        // keeps ASCII digits whatever the device locale.
        val total = (ms / 1000).coerceAtLeast(0) // 秒
        val m = total / 60
        val sec = total % 60
        return String.format(Locale.ENGLISH, s.d(byteArrayOf(), ""), m, sec)
    }

    companion object {
        @JvmField
        val TAG = s.d(byteArrayOf(), "")
    }

    /**
     * Drives the operator icon, the setting icon and whether the tick loop runs.
     */
    private var started = false
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Window visibility as last reported; mRunning records whether the tick loop is currently
     * scheduled.
     */
    private var mVisible = true
    private var mRunning = false
    /**
     * It acts only when the wanted state differs from mRunning, so repeated calls never post a
     * second runnable. Starting refreshes the text at once and schedules the first tick one second
     * later.
     */
    private fun updateRunning() {
        var running = mVisible && started && isShown
        logD(TAG)
        {
            s.d(byteArrayOf(), "") + isPause + s.d(byteArrayOf(), "") + running + s.d(byteArrayOf(), "") + mRunning
        }
        if (running != mRunning) {
            if (running) {
                updateText(SystemClock.elapsedRealtime())
                postDelayed(tickRunnable, 1000)
            } else {
                removeCallbacks(tickRunnable)
            }
            mRunning = running
            logD(TAG)
            {
                s.d(byteArrayOf(), "") + mRunning + s.d(byteArrayOf(), "") + running
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logD(TAG)
        {
            s.d(byteArrayOf(), "")
        }
        // Detaching stops the loop; it resumes only when a later window visibility callback
        // reports VISIBLE.
        mVisible = false
        updateRunning()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        logD(TAG)
        {
            s.d(byteArrayOf(), "") + visibility
        }
        mVisible = visibility == VISIBLE
        updateRunning()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        logD(TAG)
        {
            s.d(byteArrayOf(), "") + visibility
        }
        // isShown depends on every ancestor, so any visibility change in the hierarchy rechecks
        // the loop.
        updateRunning()
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            logD(TAG)
            {
                s.d(byteArrayOf(), "") + mRunning
            }
            // A callback already queued when the loop stopped sees mRunning false and does not
            // repost. Each tick reads the clock afresh, so late ticks do not drift the shown
            // value.
            if (mRunning) {
                updateText(SystemClock.elapsedRealtime())
                postDelayed(this, 1000)
            }
        }
    }

    private var _now: Long = SystemClock.elapsedRealtime()

    /**
     * Sets [base] to [baseTime] milliseconds after [SystemClock.elapsedRealtime].
     */
    fun setBaseTime(baseTime: Long) {
        // E.g. baseTime 60000 puts the deadline one minute after now; it should precede start()
        // for the display to make sense.
        this.base = baseTime + SystemClock.elapsedRealtime()
    }

    fun start() {
        started = true
        isPause = false
        updateRunning()
    }

    fun stop() {
        started = false
        isPause = false
        updateRunning()
    }
    private fun stopAndReset(){
        stop()
        resetTime()
    }
    private fun pause(){
        // isPause is set before started, and each setter calls updateUI.
        isPause = true
        started = false
        updateRunning()
    }



    fun resetTime() {
        // Shows the full configured duration, not the time remaining.
        textView.text = formatCountdown(countdownTime)
    }


    fun setZeroTimeState(countdownTime: Long){
        // stop() clears isPause, so isPause must be set after it; the operator button then takes
        // its paused branch.
        stop()
        setStartTime(countdownTime)
        isPause = true
    }

    fun setStartTime(countdownTime: Long){
        logD(TAG)
        {
            s.d(byteArrayOf(), "") + countdownTime
        }
        this.countdownTime = countdownTime
        resetTime()
    }



    /**
     * After the base slide animation, the constraint is switched, translationX is cleared, and the
     * side and vertical offset are saved for the next show().
     */
    public override fun animToEndStatus() {
        super.animToEndStatus()
        if (isRtlLayout()) setConstraintToStart() else setConstraintToEnd()
        CountdownTimeViewLocal.isAtEnd = true
        CountdownTimeViewLocal.lastY = translationY
    }

    public override fun animToStartStatus() {
        super.animToStartStatus()
        if (isRtlLayout()) setConstraintToEnd() else setConstraintToStart()
        CountdownTimeViewLocal.isAtEnd = false
        CountdownTimeViewLocal.lastY = translationY
    }

    override fun onBoundsAnimX(xPosition: Float) {
        super.onBoundsAnimX(xPosition)
    }

    override fun onBoundsAnimY(yPosition: Float) {
        super.onBoundsAnimY(yPosition)
        CountdownTimeViewLocal.lastY = translationY
    }

    private fun savePosition() {
    }

    /**
     * translationX is cleared because the constraint now sets the horizontal position. If the
     * parent is not a ConstraintLayout, only that reset happens; reassigning layoutParams triggers
     * a relayout.
     */
    fun setConstraintToStart() {
        translationX = 0f
        val lp = layoutParams as? ConstraintLayout.LayoutParams ?: return
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams = lp
    }

    fun setConstraintToEnd() {
        translationX = 0f
        val lp = layoutParams as? ConstraintLayout.LayoutParams ?: return
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams = lp
    }

    /**
     * Setting appears only for an operator who is expanded and not started; close appears only for
     * a collapsed operator. E.g. operator, expanded and started hides both.
     */
    fun isActuallyVisible(isExpand: Boolean) {
        val operatorId = isOperator
        val tempSetting = operatorId && isExpand && !started
        val tempClose = operatorId && !isExpand

        ivSetting.animateIconVisibility(tempSetting)
        ivClose.animateIconVisibility(tempClose)

    }

    fun isActuallyVisibleNoAnimate(isExpand: Boolean) {
        val operatorId = isOperator
        val tempSetting = operatorId && isExpand && !started

        ivSetting.apply {
            if (tempSetting) visible(this) else gone(this)
        }
        ivClose.apply {
            if (operatorId) visibility = if (!isExpand) VISIBLE else GONE
        }


    }
    private fun View.animateIconVisibility(show: Boolean) {
        // Cancelling drops any pending hide end action, so an interrupted hide does not later set
        // GONE over a new show.
        animate().cancel()
        if (show) {
            // 已经是可见态就不动
            if (visibility == VISIBLE && alpha == 1f && scaleX == 1f) return
            // 先让它“看不见但占位”，以便有动画起点
            scaleX = 0f; scaleY = 0f; alpha = 0f
            visibility = VISIBLE
            animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(200)
                .setInterpolator(OvershootInterpolator(1.5f))
                .start()
        } else {
            if (visibility == VISIBLE) {
                animate()
                    .scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(120)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        visibility = GONE
                        // 还原一下状态以便下次动画
                        scaleX = 1f; scaleY = 1f; alpha = 1f
                    }
                    .start()
            }
        }
    }
    /**
     * A process-wide object, so the docking side and offset survive recreating the view.
     */
    private object CountdownTimeViewLocal {
        var isAtEnd: Boolean? = null
        var lastY: Float = 0f
    }
}
