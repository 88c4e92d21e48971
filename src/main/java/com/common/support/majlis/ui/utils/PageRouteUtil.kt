/*
 * Routes in-app link strings to screens. jumpToPage sends URLs with either of two prefixes to the
 * in-app web page; any other URL must have a scheme and host equal to SCHEME and HOST, and its
 * path then picks a handler by matching a PATH_ constant. Handlers that need arguments turn the
 * URI query into a key-value map, then start an activity, show a dialog or select a tab of the
 * main tab screen. Several handlers close the caller afterwards when it is the web activity.
 */
package com.common.support.majlis.ui.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.interfaces.BaseJavascriptInterface

import ijiami_majlis.s.s.s

import java.net.URI
import java.net.URISyntaxException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PageRouteUtil {

    @JvmField
    val SCHEME = s.d(byteArrayOf(), "")
    @JvmField
    val HOST = s.d(byteArrayOf(), "")

    @JvmField
    val PATH_ROOM = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_MINE = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_RECENTLY_ROOM_LIST = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_MY_ROOM = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_CHAT_MODULE_OR_ROOM = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_FRIEND_LIST = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_ME = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_WALLET = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_FEEDBACK = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_VIP = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_HALL_CHAT = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_BAG = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_RECHARGE = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_PROFILE = s.d(byteArrayOf(), "")
    @JvmField
    val PATH_MALL = s.d(byteArrayOf(), "")

    /**
     * Prepends a fixed prefix to the given url and forwards it, so callers pass only the part
     * after that prefix.
     */
    internal fun jumpToPageByRelativePath(activity: FragmentActivity, url: String, directly: Boolean = false) {
        jumpToPage(activity, s.d(byteArrayOf(), "") + url, directly)
    }

    fun jumpToPage(activity: FragmentActivity, url: String, directly: Boolean = false) {
        // An empty url is logged and ignored before URI parsing is attempted.
        if (url.isEmpty()) {
            logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") }
            return
        }
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") }
            return
        }
        // The prefix check runs on the raw string, so these URLs reach the web page without the
        // scheme and host check.
        if (url.startsWith(s.d(byteArrayOf(), "")) || url.startsWith(s.d(byteArrayOf(), ""))) {
            openWebView(activity, url)
        } else {
            if (isUriValid(uri)) {
                // The first branch whose constant equals the path wins; a valid URI with an
                // unmatched path does nothing and logs nothing.
                when (uri.path) {
                    PATH_ME -> openMe(activity)
                    PATH_RECENTLY_ROOM_LIST -> openRecentlyRoomList(activity)
                    PATH_HALL_CHAT -> openHallChat(activity)
                    PATH_FRIEND_LIST -> openFriendList(activity)
                    //钱包页面
                    PATH_WALLET -> openWallet(activity)
                    PATH_FEEDBACK -> openFeedback(activity)
                    PATH_VIP -> openVip(activity)
                    PATH_RECHARGE -> openRecharge(activity)
                    PATH_CHAT_MODULE_OR_ROOM -> openRoomOrHall(activity, uri.query.orEmpty())
                    // The room path always passes true for directly, whatever the caller gave
                    // jumpToPage.
                    PATH_ROOM -> openRoom(activity, uri.query.orEmpty(), true)
                    PATH_MINE -> openMine(activity)
                    //个人资料
                    PATH_PROFILE -> openProfile(activity, uri.query.orEmpty())
                    PATH_MALL -> openMall(activity, uri.query.orEmpty())
                    PATH_BAG -> openBag(activity)
                    PATH_MY_ROOM -> JumpUtil.openMyRoom(activity)
                }
            } else {
                logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") + uri + s.d(byteArrayOf(), "") }
            }
        }
    }

    private fun openRoomOrHall(activity: FragmentActivity, query: String) {
        // Splits the query into pairs and each pair into key and value. Pairs that do not split
        // into exactly two parts are dropped, and a repeated key keeps its last value. An empty
        // query gives one empty pair, which is dropped, leaving an empty map.
        val params = mutableMapOf<String, String>()
        val keyValuePairs = query.split(s.d(byteArrayOf(), ""))
        for (pair in keyValuePairs) {
            val keyValue = pair.split(s.d(byteArrayOf(), "")).takeIf { it.size == 2 }
            if (keyValue != null) {
                params[keyValue[0]] = keyValue[1]
            }
        }
        // Tab values 0, 1 and 2 pick distinct tab names; a missing, non-numeric or other value
        // such as 5 falls back to the else name.
        val defaultTab = when (params[s.d(byteArrayOf(), "")]?.toIntOrNull()) {
            0 -> s.d(byteArrayOf(), "")
            1 -> s.d(byteArrayOf(), "")
            2 -> s.d(byteArrayOf(), "")
            else -> s.d(byteArrayOf(), "")
        }
        JumpUtil.openMyRoomOrExplore(activity, defaultTab)
        finishWebActivity(activity)
    }

    private fun isUriValid(uri: URI): Boolean {
        // Plain string equality, so a URI without a scheme or host fails unless the constant
        // matches that null.
        return uri.scheme == SCHEME && uri.host == HOST
    }

    private fun openRoom(activity: FragmentActivity, query: String, directly: Boolean) {
        val params = mutableMapOf<String, String>()
        val keyValuePairs = query.split(s.d(byteArrayOf(), ""))
        for (pair in keyValuePairs) {
            val keyValue = pair.split(s.d(byteArrayOf(), "")).takeIf { it.size == 2 }
            if (keyValue != null) {
                params[keyValue[0]] = keyValue[1]
            }
        }
        // A missing room id, or one that is not a whole number such as 12a, only logs and opens
        // nothing.
        val rid = params[s.d(byteArrayOf(), "")]?.toLongOrNull()
        if (rid != null) {
            // The gift flag is true only when that parameter equals one exact string.
            openRoom(activity, rid, params[s.d(byteArrayOf(), "")] == s.d(byteArrayOf(), ""), directly)
        } else {
            logE(s.d(byteArrayOf(), ""))
        }
    }

    private fun openProfile(activity: FragmentActivity, query: String) {
        val params = mutableMapOf<String, String>()
        val keyValuePairs = query.split(s.d(byteArrayOf(), ""))
        for (pair in keyValuePairs) {
            val keyValue = pair.split(s.d(byteArrayOf(), "")).takeIf { it.size == 2 }
            if (keyValue != null) {
                params[keyValue[0]] = keyValue[1]
            }
        }
        val uid = params[s.d(byteArrayOf(), "")]?.toLongOrNull()
        // Only the integer 1 selects the first flag; absent or other values select the second.
        val flag = if (params[s.d(byteArrayOf(), "")]?.toIntOrNull() == 1) {
            s.d(byteArrayOf(), "")
        } else {
            s.d(byteArrayOf(), "")
        }
        if (uid != null) {
            UserInfoActivity.start(activity, uid, flag)
        } else {
            logE(s.d(byteArrayOf(), ""))
        }
    }

    private fun openRoom(activity: FragmentActivity, roomId: Long, openGiftFlag: Boolean, directly: Boolean) {
        // Opens on the activity below the web page when it is a FragmentActivity, otherwise on the
        // caller.
        val previousTopActivity = MajlisUIInternal.previousTopActivity
        val targetActivity = previousTopActivity as? FragmentActivity ?: activity
        if (directly) {
            if (openGiftFlag) {
                JumpUtil.openRoomPage(
                    targetActivity,
                    roomId,
                    extraData = Bundle().apply {
                        // This extra is added only when the gift flag is set; without it the room
                        // page is opened with the id alone.
                        putString(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""))
                    })
            } else {
                JumpUtil.openRoomPage(targetActivity, roomId)
            }
        } else {
            // The indirect route shows main tab index 0 with a gift-dependent tab name and carries
            // the room id in the extras bundle.
            val tab = if (openGiftFlag) {
                s.d(byteArrayOf(), "")
            } else {
                s.d(byteArrayOf(), "")
            }
            MainTabActivity.start(targetActivity, 0, tab, Bundle().apply {
                putLong(s.d(byteArrayOf(), ""), roomId)
            })
        }
        finishWebActivity(activity)
    }

    private fun openMine(activity: FragmentActivity) {
        // Keeps an existing room alive as a minimized view before switching to the main tab
        // screen.
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    private fun openRecentlyRoomList(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    private fun openFriendList(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 1, s.d(byteArrayOf(), ""))
    }

    private fun openMe(activity: FragmentActivity) {
        // Selects tab index 2 with no tab name and without calling keepRoom.
        MainTabActivity.start(activity, 2)
    }

    private fun openWallet(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, WalletActivity::class.java))
    }

    private fun openFeedback(activity: FragmentActivity) {
        // The customer URL is read inside a coroutine, so the web page opens once the config call
        // returns rather than synchronously.
        MainScope().launch {
            val customerUrl = MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
            MajlisWebActivity.Builder(activity, customerUrl).start()
        }
    }

    private fun openVip(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, VipMainActivity::class.java))
    }

    private fun openRecharge(activity: FragmentActivity) {
        // Read before the web activity is finished so the target below it is still known.
        val previousActivity = MajlisUIInternal.previousTopActivity
        finishWebActivity(activity)
        // Inside a room a quick recharge dialog is shown over it; on any other screen the wallet
        // opens with extra value 0; with no previous activity nothing opens.
        if (previousActivity is RoomActivity) {
            QuickRechargeDialog(previousActivity).show(previousActivity)
        } else if (previousActivity != null) {
            Intent(previousActivity, WalletActivity::class.java).apply {
                putExtra(s.d(byteArrayOf(), ""), 0)
            }.also {
                previousActivity.startActivity(it)
            }
        }
    }

    private fun openMall(activity: FragmentActivity, query: String) {
        val param = mutableMapOf<String, String>()
        val query = query.split(s.d(byteArrayOf(), ""))
        for (pair in query) {
            val keyValue = pair.split(s.d(byteArrayOf(), "")).takeIf { it.size == 2 }
            if (keyValue != null) {
                param[keyValue[0]] = keyValue[1]
            }
        }
        val type = param[s.d(byteArrayOf(), "")]
        val intent = Intent(activity, StoreActivity::class.java).apply {
            // Unknown or missing type values default to FRAME, the same as its own match.
            val goodsType = when (type) {
                s.d(byteArrayOf(), "") -> StoreGoodsType.FRAME
                s.d(byteArrayOf(), "") -> StoreGoodsType.BUBBLE
                s.d(byteArrayOf(), "") -> StoreGoodsType.PROFILE
                s.d(byteArrayOf(), "") -> StoreGoodsType.THEME
                else -> StoreGoodsType.FRAME
            }
            // The store receives the numeric value of the goods type, not the enum.
            putExtra(s.d(byteArrayOf(), ""), goodsType.value)
        }
        activity.startActivity(intent)
        finishWebActivity(activity)
    }

    private fun openBag(activity: FragmentActivity) {
        val intent = Intent(activity, BagActivity::class.java)
        activity.startActivity(intent)
        finishWebActivity(activity)
    }

    private fun openWebView(activity: FragmentActivity, url: String) {
        MajlisWebActivity.start(activity, url, false)
    }

    private fun openHallChat(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    private fun keepRoom(activity: FragmentActivity) {
        // Does nothing when no room exists; otherwise shows the minimized view through the
        // application rather than the activity.
        if (MajlisCoreEngine.isRoomExists()) {
            MainScope().launch {
                MajlisUIInternal.createMinimizeAndShow(activity.application)
            }
        }
    }

    private fun finishWebActivity(activity: Activity) {
        // MainScope dispatches on the main thread after the current code returns, so the finish
        // happens after the next screen has been started; a caller that is not the web activity is
        // left open.
        MainScope().launch {
            if (activity is MajlisWebActivity) {
                activity.finish()
            }
        }
    }

}
