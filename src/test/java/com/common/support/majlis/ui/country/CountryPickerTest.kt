package com.common.support.majlis.ui.country

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.hall.HallCountryRoomActivity
import com.common.support.majlis.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The country picker as the hall's country tab opens it (a plain intent), against the stand-in's countries. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {

    private val sdk = SdkFixture()
    private val picker = sdk.launch(CountryActivity::class.java, Intent(sdk.app, CountryActivity::class.java))
    private val list = picker.findViewById<RecyclerView>(R.id.rv_country)!!

    @After
    fun close() = sdk.close()

    private fun search(keyword: String) {
        picker.findViewById<EditText>(R.id.et_search)!!.apply { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        sdk.drive()
    }

    @Test
    fun listsTheServersCountriesAndASearchNarrowsThem() {
        sdk.await("the countries listed") { "Andorra" in picker.texts() }
        assertEquals(synchronized(sdk.server.world) { sdk.server.world.countries.size }, list.adapter!!.itemCount)

        search("united")
        sdk.await("the search's countries") { "United Kingdom" in picker.texts() }
        assertFalse("Andorra" in picker.texts())

        search("Atlantis")
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(picker.getString(R.string.majlis_500103) in picker.texts())
    }

    @Test
    fun aPickOpensThatCountrysRooms() {
        sdk.await("the countries listed") { "Andorra" in picker.texts() }
        search("Egypt")
        Thread.sleep(510) // unifiedClick's 500 ms guard
        list.getChildAt(0).performClick()
        val rooms = sdk.awaitStarted<HallCountryRoomActivity>()
        @Suppress("DEPRECATION")
        val country = rooms.intent.getParcelableExtra<CountryInfoModel>("")!!
        assertEquals(synchronized(sdk.server.world) { sdk.server.world.countryId("EG") }, country.countryId)
        // HallListFragment's arguments (room type, page type, country) share one hidden key: the room type reads as
        // Egypt's country id, matches no type, and the country's room list closes (README, hidden strings).
        assertTrue(rooms.isFinishing)
    }
}
