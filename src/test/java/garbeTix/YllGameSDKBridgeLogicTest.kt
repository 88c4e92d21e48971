package garbeTix

import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 19: the game's bridge calls. */
@RunWith(RobolectricTestRunner::class)
class YllGameSDKBridgeLogicTest {

    @Test
    fun syncRoleInfoSavesEachValueUnderItsOwnName() {
        YllGameSDKBridgeLogic.SyncRoleInfo("s1", "r1001", "Hero", "12", "3", "castle-5")

        val saved = YllGameSDKBridgeLogic.gameInfoEntity
        assertEquals(
            listOf("s1", "r1001", "Hero", "12", "3", "castle-5"),
            listOf(saved.ServerId, saved.RoleID, saved.RoleName, saved.RoleLevel, saved.RoleVipLevel, saved.RoleCastleLevel)
        )
        // no YllGame account here, so the SDK refuses the sync
        assertEquals("AndroidCallUnityEventObject.SyncRoleInfoResult(failed)", UnityPlayer.sentMessages().last())
    }
}
