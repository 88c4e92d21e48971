package com.common.support.majlis.ui.room

import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 17: the room jobs through RoomActivity, opened past the hidden intent-key stop ([RoomFixture]). */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {

    private val fx = RoomFixture()

    @After
    fun close() = fx.close()

    private fun seats(): List<MicView> = fx.room.findViewById<ViewGroup>(R.id.cl_mic).let { mic ->
        (0 until mic.childCount).map { mic.getChildAt(it) }.filterIsInstance<MicView>().filter(View::isShown).sortedBy { it.num }
    }

    @Test
    fun theScreenShowsTheRoomsNameNoticeAndSeats() {
        assertTrue("Desert Nights" in fx.room.texts())
        fx.sdk.await("the notice in the messages") { "Welcome to the majlis" in fx.room.texts() }
        assertEquals((0 until 8).toList(), seats().map { it.num })
        assertEquals((1..8).map { "$it" }, seats().map { texts(it).single() })
    }
}
