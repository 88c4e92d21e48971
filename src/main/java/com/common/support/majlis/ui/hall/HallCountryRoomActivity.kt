/*
 * Activity that shows the recommended hall room list for one country. start puts a
 * CountryInfoModel into the intent under COUNTRY_INFO, and countryInfo reads it back lazily.
 * onCreateSafely finishes at once when that extra is missing. Otherwise it inflates the layout
 * and, on first creation only, adds a HallListFragment for the country's id. The page header shows
 * the country's name and closes the activity on its back action.
 */
package com.common.support.majlis.ui.hall

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityHallNewRoomBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.safedk.android.utils.Logger

import ijiami_majlis.s.s.s

class HallCountryRoomActivity : BaseActivity() {

    companion object {
        /**
         * The same key is used to write the extra in start and to read it in countryInfo, so both
         * must keep using this value.
         */
        private val COUNTRY_INFO = s.d(byteArrayOf(), "")

        fun start(context: Context, item: CountryInfoModel) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                context,
                Intent(
                    context,
                    HallCountryRoomActivity::class.java
                ).putExtra(COUNTRY_INFO, item)
            )
        }

        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("")
            // A null intent launches nothing.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: MajlisActivityHallNewRoomBinding

    private lateinit var fragment: HallListFragment


    /**
     * Read from the intent on first access; null when the extra is missing or has another type.
     */
    private val countryInfo by lazy { intent.getParcelableExtra<CountryInfoModel>(COUNTRY_INFO) }


    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Returning before inflation leaves binding uninitialized, so initView must not run in
        // this case.
        if (countryInfo == null) {
            finish()
            return
        }

        binding = MajlisActivityHallNewRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the earlier fragment, so no new one is
        // added; the lateinit fragment field then stays unset and would throw if read.
        if (savedInstanceState == null) {
            fragment = HallListFragment.newInstance(
                HallRoomType.RECOMMEND,
                HallPageType.EXPLORE,
                countryInfo?.countryId ?: 0
            )
            supportFragmentManager.beginTransaction().add(binding.flFragment.id, fragment).commit()
        }
        binding.majlisPageHeader.setTitle(countryInfo?.showName ?: "")
        // The back action only finishes this activity.
        binding.majlisPageHeader.showDefault { finish() }

    }
}
