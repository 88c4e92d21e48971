/*
 * Fetches VIP information for the VIP main screen and serves it through read-only properties.
 * refreshVipInfo asks the VIP engine for data; on success it caches the model and saves the
 * current level before calling the caller's success callback. Points and URLs come from the cached
 * model and fall back to 0 or an empty string until a success arrives.
 */
package com.common.support.majlis.ui.vip.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.common.support.majlis.core.data.request.VipInfoModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.type.VipEquityType
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.vip.VipMainActivity
import ijiami_majlis.s.s.s

class VipMainViewModel(private val state: SavedStateHandle) : VipBaseViewModel(state) {

    /**
     * Null until the first successful response; each later success replaces it.
     */
    private var dataSource: VipInfoModel? = null

    var isFirstRequestCompleted: Boolean = false
        private set

    val myEffectiveTime: String
        get() {
            return state.get<String>(s.d(byteArrayOf(), "")) ?: ""
        }

    val myPoints: Long
        get() {
            return dataSource?.levelInfo?.currentScore ?: 0
        }

    val vipRulesUrl: String
        get() {
            return dataSource?.vipRulesUrl ?: ""
        }

    fun getVipEquityUrl(level: Long, type: VipEquityType): String {
        // With no cached model yet, an empty base URL is passed on together with the level and
        // type.
        return MajlisUIGlobalWebData.vipEquityUrl(dataSource?.vipEquityUrl ?: "", level, type)
    }

    val myVipPointsDetailsUrl: String
        get() {
            return dataSource?.vipPointsDetailsUrl ?: ""
        }

    fun refreshVipInfo(
        activity: VipMainActivity,
        success: (model: VipInfoUIModel) -> Unit,
        failure: () -> Unit,
        complete: () -> Unit,
    ) {
        Request<VipInfoUIModel>(activity)
            .onSuccess {
                dataSource = it.model
                // Saved before success runs, so the callback already sees the new myVipLevel.
                myVipLevel = it.model.levelInfo.vipCurrentLevel
                success(it)
            }
            .onFailure { _, _ ->
                failure()
            }
            .onFinally {
                isFirstRequestCompleted = true
                complete()
            }
            .send {
                vipEngine.queryVipInfo()
            }

    }
}
