/*
 * Maps an integer tip type to a TipContentBean that describes an empty or no-network view: its
 * image, tip text, optional button text and some colour and background resources. The public
 * getTipContentBean tries the network-error table, then the no-data table, then a fallback that
 * only logs, and returns the first non-null bean. Each table is a `when` over constants from
 * INetErrorConfig or INoDataConfig and builds a new bean on every call, reading every tip text
 * through getString so that a failed lookup becomes an empty string. The object holds no state
 * besides a log tag, so calls can come in any order and be repeated.
 */
package com.common.support.majlis.ui.widget.empty.utils

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.color
import com.common.support.utils.string

import ijiami_majlis.s.s.s

import kotlin.jvm.JvmStatic

/**
 * 存储各类异常情况的图标以及文字等内容
 */
object ErrorImageAndTxtUtils : ITipViewConfig,
    ITipViewConfig.INetErrorConfig,
    ITipViewConfig.INoDataConfig {

    /**
     * Tag handed to logD in getTipTypeTipContentBean, which is its only use in this object.
     */
    private val logTag = "ErrorImageAndTxtUtils"

    @JvmStatic
    fun getTipContentBean(type: Int): TipContentBean? {
        // The order of the Elvis chain sets priority: if an int value matched a case in both
        // tables, the network-error bean would win because its table is checked first. For a type
        // equal to none of the three network constants, such as INoDataConfig.CHAT_MESSAGE, the
        // first call returns null and the no-data table answers. Only when both tables return null
        // does the logging fallback run, and it also returns null.
        return getNetTipContentBean(type)
            ?: getNoDataTipContentBean(type)
            ?: getTipTypeTipContentBean(type)
    }

    /**
     * Network-error table with three cases. All three share the same reconnect tip text and
     * refresh button text. They differ only in image and in the colour and background resources
     * they set.
     */
    private fun getNetTipContentBean(type: Int): TipContentBean? {
        return when (type) {
            /**
             * 无网络
             */
            INetErrorConfig.NET_ERROR_CONFIG -> {
                // Plain variant: only image and texts are given, so every styling field keeps the
                // bean's default.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_nonet,
                    title = "",
                    tipTxt = getString(R.string.majlis_reconnect_tip),
                    buttonTxt = getString(R.string.majlis_reconnect_refresh)
                )
            }
            /**
             * 无网络，房间换皮
             */
            INetErrorConfig.NET_ERROR_CONFIG_ROOM_NON_CUSTOMIZED -> {
                // Room variant: tipTxtColor receives the result of color(), while the button text
                // colour, frame colour and background are passed as raw R.color and R.drawable
                // ids. The bean therefore holds the tip colour in a different form from the button
                // colours.
                TipContentBean(
                    images = R.drawable.majlis_ic_nonet_room_non_customized,
                    title = "",
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    tipTxt = getString(R.string.majlis_reconnect_tip),
                    buttonTxt = getString(R.string.majlis_reconnect_refresh),
                    buttonTxtColor = R.color.majlis_common_dialog_positive_text_non_customized,
                    buttonFrameColor = R.color.majlis_common_dialog_positive_stroke_non_customized,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_positive_non_customized_h48
                )
            }
            /**
             * 无网络，贵族皮肤
             */
            INetErrorConfig.NET_ERROR_CONFIG_VIP_NON_CUSTOMIZED -> {
                // VIP variant: it uses the same button background drawable as the room variant,
                // but its own image, tip colour, button text colour and frame colour.
                TipContentBean(
                    images = R.drawable.majlis_ic_nonet_vip_non_customized,
                    title = "",
                    tipTxtColor = color(R.color.majlis_empty_text_vip_non_customized),
                    tipTxt = getString(R.string.majlis_reconnect_tip),
                    buttonTxt = getString(R.string.majlis_reconnect_refresh),
                    buttonTxtColor = R.color.majlis_vip_btn_text,
                    buttonFrameColor = R.color.majlis_vip_btn_stroke,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_positive_non_customized_h48
                )
            }
            else -> {
                // Returning null here is what lets getTipContentBean fall through to the no-data
                // table.
                null
            }
        }
    }

    /**
     * No-data table: one case per INoDataConfig constant and null for any other value. Entries
     * that pass an empty buttonTxt supply no button text resource. Button styling fields are set
     * only in the network-error and bag cases.
     */
    private fun getNoDataTipContentBean(type: Int): TipContentBean? {
        return when (type) {
            /**
             * 语聊房，房间公告面板
             * */
            INoDataConfig.COMMON -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_nothing,
                    title = "",
                    tipTxt = getString(R.string.majlis_room_announcement_empty),
                    buttonTxt = ""
                )
            }
            /**
             * 钻石明细
             * */
            INoDataConfig.BALANCE_DETAIL -> {
                // This is the only entry in either table that sets topMargin; every other bean
                // keeps the default value.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_content,
                    topMargin = 0.4f,
                    title = "",
                    tipTxt = getString(R.string.majlis_wallet_no_gem_history),
                    buttonTxt = ""
                )
            }
            /**
             * 房间面板，大厅在线
             * */
            INoDataConfig.ROOM_ONLINE -> {
                // ROOM_ONLINE and ROOM_ONLINE_HAS_BUTTON build the same image and tip text. Only
                // the second one supplies a button text, so the choice of constant decides whether
                // a button label is present.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_hall_online,
                    title = "",
                    tipTxt = getString(R.string.majlis_500004),
                    buttonTxt = ""
                )
            }
            /**
             * 房间面板，大厅在线，带按钮
             * */
            INoDataConfig.ROOM_ONLINE_HAS_BUTTON -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_hall_online,
                    title = "",
                    tipTxt = getString(R.string.majlis_500004),
                    buttonTxt = getString(R.string.majlis_500005)
                )
            }
            /**
             * 房间面板，大厅历史
             * */
            INoDataConfig.ROOM_HISTORY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_hall_history,
                    title = "",
                    tipTxt = getString(R.string.majlis_500303),
                    buttonTxt = ""
                )
            }
            /**
             * 房间面板，大厅加入
             * */
            INoDataConfig.ROOM_JOINED -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_hall_joined,
                    title = "",
                    tipTxt = getString(R.string.majlis_500304),
                    buttonTxt = ""
                )
            }
            /**
             * 房间面板，大厅关注
             * */
            INoDataConfig.ROOM_FOLLOWED -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_hall_followed,
                    title = "",
                    tipTxt = getString(R.string.majlis_500305),
                    buttonTxt = ""
                )
            }
            /**
             * 播放器，我的音乐
             * */
            INoDataConfig.MUSIC_NONE -> {
                // Several entries from here on, covering music, sharing, ranking and the friend
                // and conversation variants, add tipTxtColor from the same colour resource that
                // the room network-error variant uses. Entries above this one leave the tip colour
                // at its default.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_music_mine_no_music),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 播放器，搜索
             * */
            INoDataConfig.MUSIC_SEARCH -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_music_search,
                    title = "",
                    tipTxt = getString(R.string.majlis_music_search_empty),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 播放器，本地
             * */
            INoDataConfig.MUSIC_FOUND -> {
                // MUSIC_FOUND reuses the image of MUSIC_NONE and differs only in the tip string.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_music_local_no_music),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 分享，最近无消息
             * */
            INoDataConfig.ROOM_RECENTLY -> {
                // ROOM_RECENTLY and ROOM_FRIENDS share image and colour and differ only in the tip
                // string.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_friend_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_share_no_message_recently),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 分享，暂无好友
             * */
            INoDataConfig.ROOM_FRIENDS -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_friend_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_share_no_friend_yet),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            // The three MEMBER_GROUP cases share image and tip colour, so the string resource is
            // the only thing that tells them apart.
            INoDataConfig.MEMBER_GROUP_MEMBER_RANK_HISTORY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_401355),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 礼物榜，无数据
             * */
            INoDataConfig.MEMBER_GROUP_MEMBER_RANK_WEEK -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_ranking_gift_empty),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            INoDataConfig.MEMBER_GROUP_WEEK_RANK -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_401361),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }
            /**
             * 无好友
             * */
            INoDataConfig.FRIEND_LIST_EMPTY -> {
                // FRIEND_LIST_EMPTY and FRIEND_LIST_EMPTY_NON_CUSTOMIZED show the same tip string.
                // The second swaps the image and adds tipTxtColor.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_friend,
                    title = "",
                    tipTxt = getString(R.string.majlis_friend_no),
                    buttonTxt = ""
                )
            }
            /**
             * 搜索无结果
             * */
            INoDataConfig.FRIEND_LIST_SEARCH_EMPTY -> {
                // FRIEND_LIST_SEARCH_EMPTY, SEARCH_MESSAGE and COUNTRY_LIST_SEARCH_EMPTY all use
                // the same search image, each with its own tip string.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_search,
                    title = "",
                    tipTxt = getString(R.string.majlis_friend_search_no_result),
                    buttonTxt = ""
                )
            }
            /**
             * 无好友，换皮
             * */
            INoDataConfig.FRIEND_LIST_EMPTY_NON_CUSTOMIZED -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_friend_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_friend_no),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""

                )
            }

            /**
             * 无好友申请
             * */
            INoDataConfig.FRIEND_APPLY_LIST_EMPTY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_friend_apply_empty),
                    buttonTxt = ""
                )
            }

            /**
             * 商店，背包，农场，无数据
             * */
            INoDataConfig.BAG_FARM_DETAIL -> {
                // The four BAG cases are identical except for tipTxt: same image, purchase button
                // text, text colours, frame colour and background. Their button text is read with
                // string() directly rather than through getString, so an exception from that
                // lookup is not turned into an empty string here.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_content,
                    title = "",
                    tipTxt = getString(R.string.majlis_store_bag_farm_empty),
                    buttonTxt = string(R.string.majlis_store_bag_purchase),
                    buttonTxtColor = R.color.majlis_FC94,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_global_buy_48,
                    buttonFrameColor = R.color.majlis_FC95,
                    buttonTxtColor1 = R.color.majlis_FC145
                )
            }

            /**
             * 商店，背包，气泡，无数据
             * */
            INoDataConfig.BAG_BUBBLE_DETAIL -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_content,
                    title = "",
                    tipTxt = getString(R.string.majlis_store_bag_bubble_empty),
                    buttonTxt = string(R.string.majlis_store_bag_purchase),
                    buttonTxtColor = R.color.majlis_FC94,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_global_buy_48,
                    buttonFrameColor = R.color.majlis_FC95,
                    buttonTxtColor1 = R.color.majlis_FC145
                )
            }

            /**
             * 商店，背包，资料，无数据
             * */
            INoDataConfig.BAG_PROFILE_DETAIL -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_content,
                    title = "",
                    tipTxt = getString(R.string.majlis_store_bag_profile_empty),
                    buttonTxt = string(R.string.majlis_store_bag_purchase),
                    buttonTxtColor = R.color.majlis_FC94,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_global_buy_48,
                    buttonFrameColor = R.color.majlis_FC95,
                    buttonTxtColor1 = R.color.majlis_FC145
                )
            }

            /**
             * 商店，背包，主题，无数据
             * */
            INoDataConfig.BAG_THEME_DETAIL -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_content,
                    title = "",
                    tipTxt = getString(R.string.majlis_store_bag_theme_empty),
                    buttonTxt = string(R.string.majlis_store_bag_purchase),
                    buttonTxtColor = R.color.majlis_FC94,
                    buttonBackgroundRes = R.drawable.majlis_ic_btn_global_buy_48,
                    buttonFrameColor = R.color.majlis_FC95,
                    buttonTxtColor1 = R.color.majlis_FC145
                )
            }

            /**
             * 消息为空
             * */
            INoDataConfig.CHAT_MESSAGE -> {
                // CHAT_MESSAGE and CONVERSATION_EMPTY produce equal content, with the same image
                // and the same tip string. A change meant for both has to be made in both cases.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_chat_msg_none),
                    buttonTxt = ""
                )
            }

            /**
             * 搜索无结果
             * */
            INoDataConfig.SEARCH_MESSAGE -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_search,
                    title = "",
                    tipTxt = getString(R.string.majlis_search_no_results),
                    buttonTxt = ""
                )
            }

            /**
             * 活动为空
             * */
            INoDataConfig.CHAT_MESSAGE_ACTIVITIES -> {
                // Activities and system messages reuse the message image with their own tip
                // strings.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_chat_activities_empty),
                    buttonTxt = ""
                )
            }

            /**
             * 系统消息，为空
             * */
            INoDataConfig.CHAT_MESSAGE_SYSTEM -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_chat_system_empty),
                    buttonTxt = ""
                )
            }

            INoDataConfig.COUNTRY_LIST_SEARCH_EMPTY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_search,
                    title = "",
                    tipTxt = getString(R.string.majlis_500103),
                    buttonTxt = ""
                )
            }

            /**
             * 暂无私信
             * */
            INoDataConfig.CONVERSATION_EMPTY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_chat_msg_none),
                    buttonTxt = ""
                )
            }

            /**
             * 暂无私信，换皮
             * */
            INoDataConfig.CONVERSATION_EMPTY_NON_CUSTOMIZED -> {
                // Variant of CONVERSATION_EMPTY with its own image and tip colour, but the same
                // tip string.
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message_non_customized,
                    title = "",
                    tipTxt = getString(R.string.majlis_chat_msg_none),
                    tipTxtColor = color(R.color.majlis_empty_text_room_non_customized),
                    buttonTxt = ""
                )
            }

            // CHAT_SINGLE_EMPTY follows the plain message pattern: message image, its own tip
            // string and no button text.
            INoDataConfig.CHAT_SINGLE_EMPTY -> {
                TipContentBean(
                    images = R.drawable.majlis_ic_empty_message,
                    title = "",
                    tipTxt = getString(R.string.majlis_12500022),
                    buttonTxt = ""
                )
            }

            else -> null
        }
    }

    /**
     * Last step of the lookup chain. It never builds a bean: it writes a debug log that includes
     * the unmatched type and always returns null. A type found in neither table therefore yields
     * null from getTipContentBean together with one log entry.
     */
    private fun getTipTypeTipContentBean(type: Int): TipContentBean? {
        // The type is appended to the message, so the unmatched value can be read in the log.
        logD(logTag) { s.d(byteArrayOf(), "") + type }
        // The null here becomes the final result of getTipContentBean.
        return null
    }

    /**
     * Reads a string resource at call time, with no caching, so each new bean picks up the
     * resources current at that moment.
     */
    private fun getString(resStringId: Int): String {
        return try {
            // Any Exception from string() is swallowed and an empty string is returned instead, so
            // building a bean's tip text never throws. The bean then simply carries an empty
            // tipTxt.
            string(resStringId)
        } catch (e: Exception) {
            ""
        }
    }

}
