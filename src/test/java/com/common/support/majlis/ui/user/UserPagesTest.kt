/*
 * Launches UserInfoActivity and UserInfoEditActivity through SdkFixture and checks their effect on
 * the server's world, which server {} reads and writes under a lock. Profile tests seed the world
 * first and wait for texts. Edit tests click through dialogs and wait for the saved fields.
 * Decoration and frame tests set timed items directly on UserDecorateView and UserAvatarFrameView,
 * move the activity through pause, stop, start and resume or detach and re-attach the view, and
 * count expiry callbacks after real sleeps followed by sdk.drive().
 */
package com.common.support.majlis.ui.user

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.UserDecorateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.Kind
import standin.server.World

/** The user pages and the edit screen, past the ViewBindingLazy stop ([SdkFixture.launch]). */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {

    private val sdk = SdkFixture()

    @After
    fun close() = sdk.close()

    /**
     * Runs the block with World as receiver while holding the world's lock and returns the block's
     * result.
     */
    private fun <T> server(block: World.() -> T) = synchronized(sdk.server.world) { sdk.server.world.block() }
    /**
     * single() throws unless exactly one user has app id "10001".
     */
    private val World.me get() = users.values.single { it.appUserId == "10001" }

    /** UserInfoActivity as its openers start it; the page reads the user id under its hidden key, "". */
    private fun page(userId: Long) = sdk.launch(UserInfoActivity::class.java, Intent(sdk.app, UserInfoActivity::class.java).putExtra("", userId))

    /**
     * Opens the user's own page, then its edit button; awaitActivity takes its type from the
     * return type.
     */
    private fun openEdit(): UserInfoEditActivity {
        page(MajlisConfig.userId)
        sdk.click(R.id.iv_mine_info_edit)
        return sdk.awaitActivity()
    }

    /**
     * answer is the string resource of the dialog button to press, cancel or confirm.
     */
    private fun deleteFriend(answer: Int) {
        sdk.click(R.id.iv_other_more)
        sdk.click(R.id.tv_delete)
        sdk.clickText(sdk.app.getString(answer))
    }

    @Test
    fun myPageShowsMyProfileAndItsEditButtonOpensTheEditScreen() {
        server { me.introduction = "Falcons and poetry" }
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { page.texts().containsAll(listOf("Player 10001", "Falcons and poetry")) }
        sdk.click(R.id.iv_mine_info_edit)
        val edit = sdk.awaitActivity<UserInfoEditActivity>()
        assertTrue(edit.texts().containsAll(listOf("Player 10001", "Falcons and poetry")))
    }

    @Test
    fun myPageShowsMyExperienceAgainstTheNextLevelsNeed() {
        // Both numbers are shown with thousands separators, e.g. 1500 as "1,500".
        server { me.spent = 1500 } // level 12; level 13 needs 1,690
        val page = page(MajlisConfig.userId)
        sdk.await("my experience") { "1,500/1,690" in page.texts() }
    }

    @Test
    fun aDecorationThatRunsOutWhileThePageIsInTheBackgroundIsTakenOffOnReturn() {
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { "Player 10001" in page.texts() }
        var ended = false
        // a worn decoration with its countdown, as the page sets it (the stand-in's profile cards carry no image addresses)
        page.findViewById<UserDecorateView>(R.id.iv_decorate)
            .setFrame(DecorateModel(301, "card.png", System.currentTimeMillis() + 4_000, true, "card.svga"), scheduleTimer = true) { ended = true }
        val controller = sdk.started.last()
        // The page stays paused and stopped past the expiry: the 4.5-second sleep outlasts the
        // 4-second lifetime.
        controller.pause().stop()
        Thread.sleep(4_500)
        controller.start().resume()
        // The callback must come within a second of the return, so the expiry is noticed on
        // resume.
        sdk.await("decoration taken off", 1_000) { ended }
    }

    @Test
    fun anotherUsersPageShowsTheirsAndDeleteFriendRemovesTheFriendshipOnConfirmOnly() {
        // Registers a second user with an introduction, makes them friends with the current user,
        // and returns the new user.
        val layla = server { register("20002", "Layla", 0).also { it.introduction = "Oud player"; befriend(me.id, it.id) } }
        val page = page(layla.id)
        sdk.await("Layla's profile") { page.texts().containsAll(listOf("Layla", "Oud player")) && "Player 10001" !in page.texts() }
        deleteFriend(R.string.majlis_permission_cancel)
        // After cancel, a short wait and a drive let any request run before checking that the
        // friendship remains.
        Thread.sleep(300)
        sdk.drive()
        assertTrue(server { areFriends(me.id, layla.id) })
        deleteFriend(R.string.majlis_common_confirm)
        sdk.await("friendship removed") { server { !areFriends(me.id, layla.id) } }
    }

    @Test
    fun editNameSavesToTheServerButNotAnEmptyName() {
        val edit = openEdit()
        // The title carries the renames left, "2" at first.
        assertTrue(edit.getString(R.string.majlis_userinfo_edit_name_title, "2") in edit.texts())
        sdk.click(R.id.tv_username_select)
        sdk.view<EditText>(R.id.edit_content).setText("")
        // An empty name leaves save disabled.
        assertFalse(sdk.view<View>(R.id.btn_save).isEnabled)
        sdk.view<EditText>(R.id.edit_content).setText("Saif")
        sdk.click(R.id.btn_save)
        // After one rename the title must show "1" left.
        sdk.await("renamed, one rename left") { server { me.name } == "Saif" && edit.getString(R.string.majlis_userinfo_edit_name_title, "1") in edit.texts() }
    }

    @Test
    fun renamesRunOut() {
        openEdit()
        // The server count is zeroed after the screen has loaded, so only the server rejects the
        // save, shown as a toast, and the name stays.
        server { me.modifyNameNum = 0 } // the renames were used up elsewhere: the screen still counts 2
        sdk.click(R.id.tv_username_select)
        sdk.view<EditText>(R.id.edit_content).setText("Saif")
        sdk.click(R.id.btn_save)
        sdk.await("the limit told") { ShadowToast.getTextOfLatestToast() == sdk.app.getString(R.string.majlis_userinfo_edit_dialog_username_limit) }
        assertEquals("Player 10001", server { me.name })
    }

    @Test
    fun genderBirthdayAndBioReachTheServer() {
        val edit = openEdit()
        sdk.click(R.id.tv_gender_select)
        sdk.click(R.id.iv_female)
        sdk.click(R.id.tv_confirm)
        sdk.click(R.id.tv_date_select)
        sdk.click(R.id.tv_month)
        // Month 2 is picked by its shown name and day by the text "5".
        sdk.clickText(DayMonthType.getMonthShowName(edit, 2))
        sdk.click(R.id.tv_day)
        sdk.clickText("5")
        sdk.click(R.id.tv_confirm)
        sdk.click(R.id.tv_bio_select)
        sdk.view<EditText>(R.id.edit_content).setText("Poet of the dunes")
        sdk.click(R.id.btn_save)
        sdk.await("saved") { server { me.sex == SexType.FEMALE.value && me.birthMonth == 2 && me.birthDay == 5 && me.introduction == "Poet of the dunes" } }
    }

    @Test
    fun aDecorationThatRanOutIsNotTakenOffAgainWhenThePageReturns() {
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { "Player 10001" in page.texts() }
        var ended = 0
        page.findViewById<UserDecorateView>(R.id.iv_decorate)
            .setFrame(DecorateModel(301, "card.png", System.currentTimeMillis() + 1_500, true, "card.svga"), scheduleTimer = true) { ended++ }
        sdk.await("decoration taken off", 3_000) { ended == 1 }
        // One more lifecycle cycle plus a wait and a drive must not fire the callback a second
        // time.
        sdk.started.last().pause().stop().start().resume()
        Thread.sleep(300)
        sdk.drive()
        assertEquals(1, ended)
    }

    @Test
    fun thePageOpenedWhileTheRoomLinkIsDownClosesOnceItIsBack() {
        // Closes the user's room link and waits until the core reports it down before opening the
        // page.
        server { me.links[Kind.ROOM]!!.close() }
        sdk.await("room link down") { !MajlisCore.isConnected }
        val page = page(MajlisConfig.userId)
        sdk.await("room link back") { MajlisCore.isConnected }
        // Once the link is back, the close button must finish the page.
        sdk.click(R.id.iv_close)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aDecorationTakenOffWhileItCountsDownIsNotTakenOffAgainLater() {
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { "Player 10001" in page.texts() }
        var ended = 0
        val decorate = page.findViewById<UserDecorateView>(R.id.iv_decorate)
        decorate.setFrame(DecorateModel(301, "card.png", System.currentTimeMillis() + 1_500, true, "card.svga"), scheduleTimer = true) { ended++ }
        // Clearing the frame before its 1.5-second expiry must cancel the callback; the 2.5-second
        // sleep passes that expiry.
        decorate.setFrame(null)
        sdk.started.last().pause().stop().start().resume()
        Thread.sleep(2_500)
        sdk.drive()
        assertEquals(0, ended)
    }

    @Test
    fun aFrameWornWithoutCountdownAfterATimedOneStaysWhenTheViewIsAttachedAgain() {
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { "Player 10001" in page.texts() }
        var ended = 0
        val frame = page.findViewById<UserAvatarFrameView>(R.id.iv_avatar_frame)
        // The first frame is timed for 1.5 seconds; the second has expiry 0 and no timer.
        frame.setFrame(AvatarFrameModel(101, "golden.png", System.currentTimeMillis() + 1_500, false, ""), withTimer = true) { ended++ }
        frame.setFrame(AvatarFrameModel(102, "silver.png", 0, false, ""))
        (frame.parent as ViewGroup).apply { removeView(frame); addView(frame) }
        Thread.sleep(500)
        sdk.drive()
        assertEquals(0, ended)
    }

    @Test
    fun aTimedFrameSetWhileTheViewIsDetachedRunsItsWholeTime() {
        val page = page(MajlisConfig.userId)
        sdk.await("my profile") { "Player 10001" in page.texts() }
        var ended = 0
        val frame = page.findViewById<UserAvatarFrameView>(R.id.iv_avatar_frame)
        // The first frame is timed for 60 seconds, then the view is detached.
        frame.setFrame(AvatarFrameModel(101, "golden.png", System.currentTimeMillis() + 60_000, false, ""), withTimer = true) { ended++ }
        val parent = frame.parent as ViewGroup
        parent.removeView(frame)
        Thread.sleep(2_500)
        // The second frame is set while the view is detached, with four seconds to run; only one
        // second passes after re-attaching, so no callback is expected.
        frame.setFrame(AvatarFrameModel(102, "silver.png", System.currentTimeMillis() + 4_000, false, ""), withTimer = true) { ended++ }
        parent.addView(frame)
        Thread.sleep(1_000)
        sdk.drive()
        assertEquals(0, ended)
    }
}
