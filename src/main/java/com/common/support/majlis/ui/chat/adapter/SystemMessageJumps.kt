package com.common.support.majlis.ui.chat.adapter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity

// Where the system and activity messages of the chat lead to (ActivitiesSystemMessageAdapter).

/** Opens [url], a message's link, in the SDK's web screen. */
fun AppCompatActivity.launchGlobalWeb(url: String) {
    MajlisWebActivity.Builder(this, url).start()
}

/** Where a purchase flow was started from. */
enum class PurchaseSourceConstant { AUTHENTIC_VIEW_BUTTON }

/** Keeps the source of the purchase flow that is about to start. */
object PurchaseSourceUtils {
    var source: PurchaseSourceConstant? = null
        private set

    fun set(source: PurchaseSourceConstant) {
        this.source = source
    }
}

/** The VIP page a VIP system message links to. */
object SvipManager {
    enum class VipPageStatus { NONE }
    enum class VipPageAction { INIT }

    /** Opens [jumpUrl] over the screen on top; [roomId] is the user's own room (0 when none). */
    fun vipPage(roomId: Long, jumpUrl: String, status: VipPageStatus, action: VipPageAction) {
        val activity = MajlisUIInternal.stackTopActivity ?: return
        MajlisWebActivity.Builder(activity, jumpUrl).start()
    }
}

/** The room salary page a salary system message links to. */
object MonthlyTotalDragonBallManager {
    const val DRAGON_BALL_INDEX_DEFAULT = 0

    fun goToDragonBallPage(context: Context, type: Int) {
        MajlisWebActivity.Builder(context, MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().roomSalaryRewardUrl).start()
    }
}
