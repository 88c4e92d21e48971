/*
 * Displays a magic card as an SVGA animation or as a static image, and all three `show` overloads
 * lead into `showImage`. Only the `MagicCardStateModel` overload is timed. It hides the view when
 * the expiry is not positive. Otherwise it makes the view visible, stores the card id and starts a
 * one-shot `CountDownTimer` that calls `clearAndHide` when it ends. `clearAndHide` also runs when
 * the hosting `LifecycleOwner` is destroyed.
 */
package com.common.support.majlis.ui.room.magic

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.data.request.BackpackMagicCardItemModel
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MagicCardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MajlisSVGAImageView(context, attrs, defStyleAttr) {

    /**
     * -1 means no card. The state and `MagicCardModel` overloads set it, `clearAndHide` resets it,
     * and the backpack overload leaves it unchanged.
     */
    var magicCardId = -1
        private set

    private var magicCardTimer: CountDownTimer? = null

    private fun initLifecycleObserver() {
        (this.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = clearAndHide()
        })
    }

    fun show(cardData: MagicCardStateModel) {
        // A zero or negative `expireDuration` hides the view and returns before the id, timer or
        // image are touched.
        val duration = cardData.expireDuration.takeIf { it > 0L } ?: return clearAndHide()

        val configEngine = MajlisCoreEngine.configEngine
        initLifecycleObserver()
        visible()

        magicCardId = cardData.id
        startMagicCardTimer(duration)
        showImage(
            isDynamic = cardData.isDynamic,
            staticImageUrl = cardData.staticImageUrl,
            dynamicImageName = cardData.dynamicImageName,
            configEngine = configEngine
        )
    }


    /**
     * This changes neither visibility nor the timer, so a timer started by the state overload
     * keeps running.
     */
    fun show(cardModel: MagicCardModel) {
        val configEngine = MajlisCoreEngine.configEngine
        magicCardId = cardModel.id

        showImage(
            isDynamic = cardModel.isDynamic,
            staticImageUrl = cardModel.staticImageUrl,
            dynamicImageName = cardModel.dynamicImageName,
            configEngine = configEngine
        )
    }

    fun show(cardModel: BackpackMagicCardItemModel) {
        val configEngine = MajlisCoreEngine.configEngine
        showImage(
            isDynamic = cardModel.isDynamic,
            staticImageUrl = cardModel.staticImageUrl,
            dynamicImageName = cardModel.dynamicImageName,
            configEngine = configEngine
        )
    }

    private fun showImage(
        isDynamic: Boolean,
        staticImageUrl: String,
        dynamicImageName: String,
        configEngine: ConfigEngine
    ) {
        // The animation is used only for dynamic cards with a non-blank name, which `ConfigEngine`
        // turns into a URL. A dynamic card with a blank name falls back to the static URL.
        if (isDynamic && dynamicImageName.isNotBlank()) {
            val animationUrl = configEngine.getResourceUrl(dynamicImageName)
            setAnimation(animationUrl)
        } else {
            ImageUtil.setImage(this, staticImageUrl)
        }
    }


    private fun startMagicCardTimer(duration: Long) {
        // Cancelling first stops an older card's timer from hiding a newer card.
        magicCardTimer?.cancel()
        // The interval equals the duration, so `onTick` has nothing to do and `onFinish` hides the
        // card. With 5000 ms, the card stays for about five seconds.
        magicCardTimer = object : CountDownTimer(duration, duration) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() = clearAndHide()
        }.apply { start() }
    }

    /**
     * This can be called when no timer exists. It clears the image before hiding the view.
     */
    fun clearAndHide() {
        magicCardId = -1
        magicCardTimer?.cancel()
        magicCardTimer = null
        clear()
        gone()
    }
}
