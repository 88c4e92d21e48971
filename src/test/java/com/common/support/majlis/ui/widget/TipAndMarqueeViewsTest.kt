package com.common.support.majlis.ui.widget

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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The empty / error placeholder put into a page or a container, and the marquee strip. */
@RunWith(RobolectricTestRunner::class)
class TipAndMarqueeViewsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    class RootPage : Fragment() {
        lateinit var root: ViewGroup
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = root
    }

    private fun page(root: ViewGroup) = RootPage().also {
        it.root = root
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aPageWithALinearRootShowsThePlaceholder() {
        val root = LinearLayout(activity)
        val tip = View(activity)
        ErrorViewUtils.addErrorLayout(page(root), tip, 40)
        assertSame(root, tip.parent)
    }

    @Test
    fun aPageWithAConstraintRootKeepsTheTopFree() {
        val tip = View(activity)
        ErrorViewUtils.addErrorLayout(page(ConstraintLayout(activity)), tip, 40)
        idle()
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
}
