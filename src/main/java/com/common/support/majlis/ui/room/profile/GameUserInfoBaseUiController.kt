/*
 * Fills a block of up to three rows, game server, game nickname and combat power, from a
 * GameUserInfoModel. Subclasses supply the views. bind runs from the base init, before any
 * subclass property initializer, so subclasses must supply their views in a form readable at that
 * point, such as getters that read binding.
 */
package com.common.support.majlis.ui.room.profile

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.notification.GameUserInfoModel
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 玩家游戏数据（区服、游戏昵称、战力）的UI控制器：没有值的行隐藏，全部没有则整块隐藏
 */
abstract class GameUserInfoBaseUiController<VB : ViewBinding>(
    protected val binding: VB,
    gameInfoModel: GameUserInfoModel,
    gameTheme: GameUserInfoTheme,
) {
    /**
     * Only the text color differs between the themes.
     */
    enum class GameUserInfoTheme(@ColorRes val textColor: Int) {
        IN_ROOM(R.color.majlis_FFFFFFFF),
        OUT_ROOM(R.color.majlis_FF303133),
    }

    abstract val ivGameAddress: ImageView
    abstract val tvGameAddress: EffectTextView
    abstract val lnGameAddress: LinearLayout

    abstract val ivGameNiceName: ImageView
    abstract val tvGameNiceName: EffectTextView
    abstract val lnGameNiceName: LinearLayout

    abstract val ivGamePower: ImageView
    abstract val tvGamePower: EffectTextView
    abstract val lnGamePower: LinearLayout

    abstract val root: ConstraintLayout

    init {
        bind(gameInfoModel, gameTheme)
    }

    private fun bind(model: GameUserInfoModel, theme: GameUserInfoTheme) {
        // Each row pairs its container, its text view and the model value that fills it.
        val rows = listOf(
            Triple(lnGameAddress, tvGameAddress, model.serverId),
            Triple(lnGameNiceName, tvGameNiceName, model.nickName),
            Triple(lnGamePower, tvGamePower, model.combatPower),
        )
        var anyShown = false
        rows.forEach { (line, text, value) ->
            if (value.isNullOrBlank()) {
                line.gone()
            } else {
                text.text = value
                text.setTextColor(color(theme.textColor))
                line.visible()
                anyShown = true
            }
        }
        // If all three values are blank, the whole block is hidden.
        if (anyShown) root.visible() else root.gone()
    }
}
