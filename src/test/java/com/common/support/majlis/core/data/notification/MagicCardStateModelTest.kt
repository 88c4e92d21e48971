/*
 * Checks canStartTimer on a MagicCardStateModel built from a HeadWearCard whose expiry is a Unix
 * time in seconds. A card with effect type 1 expiring in one hour starts its timer; effect type 0,
 * or an expiry eleven hours away, does not.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a worn magic card starts its countdown. */
class MagicCardStateModelTest {

    /**
     * Expiry is now plus the offset, divided by 1000 because the proto holds seconds; one hour is
     * 3,600,000 ms.
     */
    private fun card(effectType: Int, expiresInMillis: Long) = MagicCardStateModel(
        LongLinkUserProto.HeadWearCard.newBuilder().setId(3).setEffectType(effectType)
            .setExpireTimeUnix((System.currentTimeMillis() + expiresInMillis) / 1000).build()
    )

    @Test
    fun aDynamicCardExpiringWithinTenHoursStartsItsTimer() {
        assertTrue(card(1, 3_600_000L).canStartTimer())
        assertFalse(card(0, 3_600_000L).canStartTimer())
        assertFalse(card(1, 11 * 3_600_000L).canStartTimer())
    }
}
