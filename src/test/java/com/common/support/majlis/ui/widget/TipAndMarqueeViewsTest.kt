/*
 * Puts placeholder views into fragment pages and plain containers through
 * ErrorViewUtils.addErrorLayout, and drives MarqueeLayout frame by frame on Robolectric's main
 * looper. RootPage returns a root chosen by the test, so each test can pick the layout type the
 * placeholder lands in. Marquees are built in their own activity with choreographer frames paused,
 * so the strip's translationX changes only as play() moves the clock on.
 */
package com.common.support.majlis.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.widget.empty.utils.ErrorViewUtils
import com.common.support.majlis.uikit.MarqueeLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The empty / error placeholder put into a page or a container, and the marquee strip. */
@RunWith(RobolectricTestRunner::class)
class TipAndMarqueeViewsTest {

    /**
     * Host for the placeholder tests, already created, started and resumed; JUnit makes a new one
     * for every test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    class RootPage : Fragment() {
        lateinit var root: ViewGroup
        // Hands back the prepared root, so the page's view is exactly that ViewGroup; root must be
        // set before the fragment is added.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = root
    }

    private fun page(root: ViewGroup) = RootPage().also {
        it.root = root
        // commitNow runs onCreateView at once, so the root is in place before addErrorLayout reads
        // the page.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * idleFor moves the looper clock on and runs every task that falls due; with zero it runs only
     * what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Moves the clock frame by frame, so each animation frame on the way is drawn. */
    private fun play(millis: Long) = repeat((millis / 20).toInt()) { idle(20) }

    /** A 300 px marquee around a 200 px strip, laid out before it starts, as a screen's layout would be. */
    private fun marquee(setUp: MarqueeLayout.() -> Unit = {}): Pair<MarqueeLayout, View> {
        ShadowChoreographer.setPaused(true) // the marquee never ends: frames only as the test moves the clock
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val marquee = MarqueeLayout(controller.get()).apply(setUp)
        val strip = View(controller.get()).apply { minimumWidth = 200 }
        marquee.addView(strip)
        controller.get().setContentView(marquee, ViewGroup.LayoutParams(300, 40))
        controller.start().resume().visible()
        // 100 ms of frames so the animation is already running when the test starts reading it.
        play(100)
        return marquee to strip
    }

    @Test
    fun aPageWithALinearRootShowsThePlaceholder() {
        val root = LinearLayout(activity)
        val tip = View(activity)
        ErrorViewUtils.addErrorLayout(page(root), tip, 40)
        // In a linear root the placeholder is added directly as the root's child.
        assertSame(root, tip.parent)
    }

    @Test
    fun aPageWithAConstraintRootKeepsTheTopFree() {
        val tip = View(activity)
        ErrorViewUtils.addErrorLayout(page(ConstraintLayout(activity)), tip, 40)
        idle()
        // A top of 40 matches the third argument, the space kept free above the placeholder.
        assertEquals(40, tip.top)
    }

    @Test
    fun aConstraintContainerKeepsTheTopFree() {
        val container = ConstraintLayout(activity)
        activity.setContentView(container)
        val tip = View(activity)
        ErrorViewUtils.addErrorLayout(container, tip, 40)
        idle()
        assertEquals(40, tip.top)
    }

    @Test
    fun aStoppedMarqueeRunsAgainWhenStarted() {
        val (marquee, strip) = marquee()
        play(500)
        marquee.stopAnimation()
        play(1000)
        // After the stop, a further second of frames must leave the strip back at zero offset.
        assertEquals(0f, strip.translationX)
        marquee.startAnimation()
        play(500)
        assertNotEquals(0f, strip.translationX)
    }

    @Test
    fun aMarqueeStoppedInItsSecondPartStaysStill() {
        val (marquee, strip) = marquee()
        play(1500)
        marquee.stopAnimation()
        play(800)
        assertEquals(0f, strip.translationX)
    }

    @Test
    fun aCustomMarqueeShownAgainKeepsItsDuration() {
        val made = mutableListOf<Animator>()
        val (marquee, _) = marquee {
            initParams(duration = 5, customAnimator = { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 100f).also { a -> made += a } })
        }
        marquee.visibility = View.GONE
        marquee.visibility = View.VISIBLE
        // The 5 given to initParams must end up as 5000 ms on every animator made, including any
        // made when the marquee is shown again, so the distinct list holds only one value.
        assertEquals(listOf(5000L), made.map { it.duration }.distinct())
    }
}
