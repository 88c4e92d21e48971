/*
 * Checks ChatInvalidationTrackerObserverWrapper across a change of logged-in user. The test
 * initialises the core, connects as user 0, registers a conversation observer, connects again as
 * user 7, registers a second one, then fires the current database's invalidation tracker by hand.
 * The single counter shared by both lambdas must end at exactly 1.
 */
package com.common.support.majlis.db.chat.observe

import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.db.MajlisDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat lists' observers of the stored chat tables. */
@RunWith(RobolectricTestRunner::class)
class ChatInvalidationTrackerObserverTest {

    /**
     * A minimal login result (user id, default route, dev environment) that MajlisConfig.connect
     * accepts in this test.
     */
    private fun login(userId: Long) = LoginResultModel(
        HttpApiWebProto.MockUserRegisterOrLoginResp.newBuilder()
            .setUserInfo(HttpApiCommonProto.UserInfo.newBuilder().setId(userId))
            .setRoute(HttpApiWebProto.Route.getDefaultInstance())
            .setMajlisEnv(HttpApiWebProto.MajlisEnvType.MajlisEnvDev)
            .build()
    )

    /**
     * Disconnects after the test so later tests do not start with this user connected.
     */
    @After
    fun tearDown() = MajlisConfig.disconnect()

    @Test
    fun anObserverAddedBeforeTheUsersDatabaseIsToldOfChangesOnceAddedAgain() {
        MajlisCoreInternal.init(ApplicationProvider.getApplicationContext())
        MajlisConfig.connect(login(0))
        val observers = ChatInvalidationTrackerObserverWrapper()
        var changes = 0
        observers.addConversationDatabaseObserver { changes++ }

        // Switches to a second user id before the second registration, so the two registrations
        // sit on either side of the reconnect.
        MajlisConfig.connect(login(7))
        observers.addConversationDatabaseObserver { changes++ }
        // The table names are hidden strings, which read as "" here for the database and the observer alike.
        MajlisDB.roomDBManager!!.db.invalidationTracker.notifyObserversByTableNames("")

        // Only one of the two registrations is called back. A count of 2 would mean both were told
        // of the change.
        assertEquals(1, changes)
    }
}
