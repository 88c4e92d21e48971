/*
 * Turns page navigation requests into app routing. A url goes to PageRouteUtil.jumpToPage or
 * SystemBrowserUtil, and a numeric id is screened against H5JumpType before jumpToMajlisPage maps
 * it back to its enum entry. Each call is logged first. It is reached through the delegating
 * MajlisJavascriptInterface rather than being exposed itself.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.type.H5JumpType
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.SystemBrowserUtil
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import org.json.JSONException
import org.json.JSONObject

/**
 * <pre>
 *    desc   : 路由相关的 js 接口
 * </pre>
 */
class JumpJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) :
    BaseJavascriptInterface(activity, webControl), JumpJavascriptInterface {
    override fun jumpToPage(url: String) {
        logD(s.d(byteArrayOf(), "") + url)
        PageRouteUtil.jumpToPage(activity, url)
    }

    override fun jumpToAppPage(id: Int, extraData: String) {
        logD(s.d(byteArrayOf(), "") + id + s.d(byteArrayOf(), "") + extraData)
        // APP_NOTHING is dropped and APP_MAIN skips the range check below, so both are handled
        // before it.
        when (id) {
            H5JumpType.APP_NOTHING.value -> return // nothing to do
            H5JumpType.APP_MAIN.value -> return jumpToMajlisPage(id, extraData)
        }
        when {
            // Bounds are inclusive: an id equal to either end routes, and one below or above is
            // dropped silently, so only ids in that span are reachable.
            id < H5JumpType.MAJLIS_WALLET.value ||
                    id > H5JumpType.MAJLIS_MINE_ROOM.value -> {
                return // unknown id
            }
            else -> jumpToMajlisPage(id, extraData) // 跳转到 Majlis 页面
        }
    }

    override fun openSystemBrowser(url: String) {
        logD(s.d(byteArrayOf(), "") + url)
        SystemBrowserUtil.open(activity, url)
    }

    private fun jumpToMajlisPage(id: Int, extraData: String) {
        // Linear search over all entries; the first entry with this value wins.
        val type = H5JumpType.values().firstOrNull { it.value == id }
        // With no matching entry, type is null and the elvis default is used instead of throwing.
        val path = type?.path ?: ""
        when (id) {
            H5JumpType.MAJLIS_H5.value -> try {
                // getString throws JSONException for malformed extraData or a missing key, so a
                // bad payload is only printed and nothing opens.
                val url = JSONObject(extraData).getString(s.d(byteArrayOf(), ""))
                PageRouteUtil.jumpToPage(activity, url)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            H5JumpType.MAJLIS_SPECIFIED_ROOM.value -> try {
                val roomType = JSONObject(extraData).getString(s.d(byteArrayOf(), ""))
                // The room type read from extraData is appended to this entry's path, and the
                // result is routed as a relative path.
                PageRouteUtil.jumpToPageByRelativePath(
                    activity,
                    path + s.d(byteArrayOf(), "") + roomType,
                    true
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Ignores both path and extraData.
            H5JumpType.MAJLIS_RECOMMEND_ROOM.value -> JumpUtil.openRecommendRoom(activity)
            else -> PageRouteUtil.jumpToPageByRelativePath(activity, path)
        }
    }
}
