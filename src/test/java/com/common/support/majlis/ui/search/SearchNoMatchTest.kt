/*
 * Opens SearchActivity with a plain intent, submits a query through the keyboard's search action,
 * and checks that both result pages, ArticlePage and UserPage, show the no-results tip. Each page
 * is checked inside its own fragment view, so a tip on one tab cannot satisfy the other.
 */
package com.common.support.majlis.ui.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen as the hall header opens it (a plain intent), against the stand-in's rooms and users. */
@RunWith(RobolectricTestRunner::class)
class SearchNoMatchTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own fixture, which is
     * closed after it.
     */
    private val sdk = SdkFixture()

    @After
    fun close() = sdk.close()

    @Test
    fun aSearchWithNoMatchShowsTheTipOnBothTabs() {
        val search = sdk.launch(SearchActivity::class.java, Intent(sdk.app, SearchActivity::class.java))
        // The query is submitted through onEditorAction with IME_ACTION_SEARCH; "zzqx" is a query
        // that no listed room or user matches.
        search.findViewById<EditText>(R.id.et_search)!!.apply { setText("zzqx"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val tip = search.getString(R.string.majlis_search_no_results)
        for (page in listOf(ArticlePage::class.java, UserPage::class.java)) {
            // single() throws unless exactly one fragment of that class exists; the tip is looked
            // for only in that fragment's view.
            sdk.await("${page.simpleName}'s tip") { tip in texts(search.supportFragmentManager.fragments.single(page::isInstance).requireView()) }
        }
    }
}
