/*
 * Connects the profile card's game-info include layout to the shared game user info controller.
 * The constructor passes the binding, game model and theme straight to the base class. Each
 * overridden property hands back one view from that binding: an icon, a text view and a row
 * container for address, nickname and power, plus the root layout. No views are stored.
 */
package com.common.support.majlis.ui.room.profile

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.notification.GameUserInfoModel
import com.common.support.majlis.ui.databinding.IncludeProfileCardGameUserInfoBinding

/**
 * 个人资料卡中玩家游戏数据UI控制器
 */
class ProfileCardGameUserInfoUiController(
    binding: IncludeProfileCardGameUserInfoBinding,
    gameInfoModel: GameUserInfoModel,
    gameTheme: GameUserInfoBaseUiController.GameUserInfoTheme,
) : GameUserInfoBaseUiController<IncludeProfileCardGameUserInfoBinding>(
    binding,
    gameInfoModel,
    gameTheme,
) {
    /**
     * These getters read the binding on every access instead of caching views, so they always
     * return the views of the binding given at construction.
     */
    override val ivGameAddress: ImageView
        get() = binding.ivGameAddress
    override val tvGameAddress: EffectTextView
        get() = binding.tvGameAddress
    override val lnGameAddress: LinearLayout
        get() = binding.lnGameAddress

    override val ivGameNiceName: ImageView
        get() = binding.ivGameNiceName
    override val tvGameNiceName: EffectTextView
        get() = binding.tvGameNiceName
    override val lnGameNiceName: LinearLayout
        get() = binding.lnGameNiceName

    override val ivGamePower: ImageView
        get() = binding.ivGamePower
    override val tvGamePower: EffectTextView
        get() = binding.tvGamePower
    override val lnGamePower: LinearLayout
        get() = binding.lnGamePower

    override val root: ConstraintLayout
        get() = binding.root
}
