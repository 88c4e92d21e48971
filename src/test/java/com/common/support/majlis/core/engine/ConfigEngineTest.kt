/*
 * Logs in once for the class through StandInLogin and fetches the H5 URL config with one
 * ConfigEngineImpl on Dispatchers.IO. It then checks that a second, fresh engine's
 * getH5UrlConfigDirectly returns the same value.
 */
package com.common.support.majlis.core.engine

import com.common.support.majlis.core.StandInLogin
import com.common.support.majlis.core.engine.config.ConfigEngineImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The config engine keeps what it fetched through ConfigStorageImpl. */
@RunWith(RobolectricTestRunner::class)
class ConfigEngineTest {

    @Before
    fun login() = StandInLogin.open(this)

    companion object {
        @JvmStatic
        @AfterClass
        fun logout() = StandInLogin.close()
    }

    @Test
    fun h5UrlsFetchedInOneRunAreThereAtTheStartOfTheNext() {
        val fetched = runBlocking(Dispatchers.IO) { ConfigEngineImpl().getH5UrlConfig() }
        // A non-empty level URL shows the fetch returned data, so the equality below does not
        // compare two empty configs.
        assertTrue(fetched.levelUrl.isNotEmpty())
        // a new run's engine answers before its own fetch ends
        assertEquals(fetched, ConfigEngineImpl().getH5UrlConfigDirectly())
    }
}
