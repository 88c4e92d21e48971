/*
 * Base view model for VIP screens: it gives access to the wallet and VIP engines of the core user
 * engine, each fetched lazily, and keeps the user's VIP level in the SavedStateHandle, where
 * subclasses write it and any caller may read it.
 */
package com.common.support.majlis.ui.vip.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.VipEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.ui.vip.utils.VipUtils
import ijiami_majlis.s.s.s

open class VipBaseViewModel(private val state: SavedStateHandle) : ViewModel() {

    /**
     * Fetched on first access rather than at construction.
     */
    val walletEngine: WalletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    val vipEngine: VipEngine by lazy {
        MajlisCoreEngine.userEngine.childVipEngine
    }

    var myVipLevel: Long
        get() {
            // Reads 0 when no level has been stored yet.
            return state.get<Long>(s.d(byteArrayOf(), "")) ?: 0
        }
        protected set(level) {
            state[s.d(byteArrayOf(), "")] = level
        }

    fun getVipLevelName(context: Context, level: Long): String {
        return VipUtils.getVipLevelName(context, level)
    }
}
