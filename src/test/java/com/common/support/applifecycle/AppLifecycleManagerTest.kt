/*
 * Drives plain activities through Robolectric lifecycles and records the listener's foreground and
 * background callbacks. The tests check that the app counts as foreground while any activity is
 * started, and that recreation for a configuration change causes neither a background event nor a
 * second create. A new test instance, with empty events and a zero count, is made for each test;
 * the listener is registered before each test and removed after it.
 */
package com.common.support.applifecycle

import android.app.Activity
import com.common.support.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's foreground and background, told from its activities starting and stopping (Utils.init starts it). */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleManagerTest {

    private val events = mutableListOf<String>()
    private var creates = 0
    private val listener = object : DefaultAppLifecycleListener() {
        override fun onCreate() { creates++ }
        override fun onForeground() { events += "foreground" }
        override fun onBackground() { events += "background" }
    }

    @Before
    fun setUp() {
        // Per the class comment, Utils.init starts the manager; it runs before the listener is
        // added, for every test.
        Utils.init(RuntimeEnvironment.getApplication())
        AppLifecycleManager.addAppLifecycleListener(listener)
    }

    @After
    fun tearDown() = AppLifecycleManager.removeAppLifecycleListener(listener)

    @Test
    fun switchingActivitiesStaysInTheForegroundUntilTheLastOneStops() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java)
        // The order of a normal switch: the first activity pauses, the second starts and resumes,
        // and only then does the first stop, so at no point are zero activities started.
        first.pause()
        second.setup()
        first.stop()
        assertEquals(listOf("foreground"), events)
        assertTrue(Utils.isInForeground)

        // Stopping the last started activity sends the app to the background; restart then brings
        // it back to the foreground.
        second.pause().stop()
        assertFalse(Utils.isInForeground)
        second.restart()

        assertEquals(listOf("foreground", "background", "foreground"), events)
    }

    @Test
    fun recreatingForAConfigurationChangeIsNoTripToTheBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        // recreate tears the activity down and starts a new one, yet no background event may come
        // of it.
        activity.recreate()
        assertEquals(listOf("foreground"), events)

        activity.pause().stop()
        assertEquals(listOf("foreground", "background"), events)
    }

    @Test
    fun recreatingForAConfigurationChangeIsNoNewAppCreate() {
        Robolectric.buildActivity(Activity::class.java).setup().recreate()

        // Exactly one create across setup and recreate.
        assertEquals(1, creates)
    }
}
