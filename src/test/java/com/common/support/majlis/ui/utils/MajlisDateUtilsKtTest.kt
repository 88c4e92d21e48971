package com.common.support.majlis.ui.utils

import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The date helpers; no screen asks for the offset hour yet, so it is called here alone. */
class MajlisDateUtilsKtTest {

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun theCurrentOffsetHourCountsSummerTime() {
        // one of the two keeps summer time at any date
        for (id in listOf("Europe/London", "Australia/Sydney")) {
            TimeZone.setDefault(TimeZone.getTimeZone(id))
            assertEquals(id, ZonedDateTime.now().offset.totalSeconds / 3600, getCurrentTimeZoneOffsetHour())
        }
    }
}
