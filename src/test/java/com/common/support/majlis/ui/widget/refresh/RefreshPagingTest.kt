/*
 * Drives the hall list's SmartRefreshLayout through the SDK's paging extensions. startRefreshLoad
 * wires the refresh and load callbacks, counted here in refreshes and loads, and the end callbacks
 * report how each page ended. MajlisRefreshComponent.init() runs before the layout is inflated,
 * and the footer is then read as a SimpleRefreshLayout. After each step the main looper is moved
 * on three seconds so the layout's animations and delayed work finish.
 */
package com.common.support.majlis.ui.widget.refresh

import android.app.Activity
import android.os.Looper
import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListFragmentBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paging on the hall list's refresh layout with the SDK's header and footer, as the list screens drive it. */
@RunWith(RobolectricTestRunner::class)
class RefreshPagingTest {

    private lateinit var layout: SmartRefreshLayout
    private var refreshes = 0
    private var loads = 0

    @Before
    fun setUp() {
        MajlisRefreshComponent.init()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = MajlisHallListFragmentBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        layout = binding.srlRoom
        idle()
    }

    /**
     * Three seconds of looper time, long enough for pending animations and delayed callbacks to
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * The footer's "no more" line, which shows after the last page has ended.
     */
    private fun noMoreLine(): View = (layout.refreshFooter as SimpleRefreshLayout).findViewById(R.id.tvNoMore)

    @Test
    fun loadMoreWaitsForTheFirstPageThenAsksForTheNext() {
        layout.startRefreshLoad({ refreshes++ }, { loads++ }, false)
        // With false as the third argument, load more is refused until a first page has ended.
        assertFalse(layout.autoLoadMore())

        assertTrue(layout.autoRefresh())
        idle()
        layout.endOnFirstPageSuccessCallback(false)
        idle()
        // Once the first page has succeeded, load more is accepted and runs the load callback.
        assertTrue(layout.autoLoadMore())
        idle()

        assertEquals(1, refreshes)
        assertEquals(1, loads)
    }

    @Test
    fun lastPageEndsLoadMoreUntilTheListIsRefreshed() {
        layout.startRefreshLoad({ refreshes++ }, { loads++ })
        layout.autoLoadMore()
        idle()

        // true marks the last page: the footer shows its line and load more stays refused until
        // resetNoMore.
        layout.endOnNextPageSuccessCallback(true)
        idle()
        assertEquals(View.VISIBLE, noMoreLine().visibility)
        assertFalse(layout.autoLoadMore())

        SimpleRefreshLayout.resetNoMore(layout)
        assertEquals(View.GONE, noMoreLine().visibility)
        assertTrue(layout.autoLoadMore())
    }

    @Test
    fun failedPageStopsTheSpinnerAndMayBeAskedAgain() {
        layout.startRefreshLoad({ refreshes++ }, { loads++ })
        layout.autoLoadMore()
        idle()

        layout.endOnFailureCallback()
        idle()

        // A failed page leaves the layout idle, and the next load more is accepted, bringing loads
        // to 2.
        assertEquals(RefreshState.None, layout.state)
        assertTrue(layout.autoLoadMore())
        idle()
        assertEquals(2, loads)
    }

    @Test
    fun listWithoutRefreshOnlyLoadsMore() {
        layout.startRefreshLoad(onLoad = { loads++ })

        // Without a refresh callback the layout refuses refresh but still loads more.
        assertFalse(layout.autoRefresh())
        assertTrue(layout.autoLoadMore())
    }
}
