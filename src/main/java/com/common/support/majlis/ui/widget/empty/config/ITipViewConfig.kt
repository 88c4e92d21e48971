/*
 * Holds integer constants for a tip view, grouped under nested interfaces whose companion objects
 * carry compile-time values: top offsets and image sizes, network-error codes from 1001 and
 * no-data codes from 3000. Callers read them by qualified name, such as
 * ITipViewConfig.INoDataConfig.COMMON.
 */
package com.common.support.majlis.ui.widget.empty.config

/**
 * Declares no members of its own and only namespaces the three nested groups.
 */
interface ITipViewConfig {

    interface IImgSizeConfig {

        companion object {
            /**
             * Top values rise 0, 30, 165.
             */
            const val TIP_VIEW_TOP_NULL = 0
            const val TIP_VIEW_TOP_SMALL = 30
            const val TIP_VIEW_TOP_LAGER = 165
            /**
             * Image sizes rise 90, 144, 180.
             */
            const val IMG_SMALL_SIZE = 90
            const val IMG_MIDDLE_SIZE = 144
            const val IMG_BIG_SIZE = 180
        }
    }

    /**
     * Error codes sit in the 1000s and no-data codes in the 3000s, so one int can carry either
     * kind without the two sets sharing a value.
     */
    interface INetErrorConfig {
        companion object {
            // 断网 或是服务器结构出错
            const val NET_ERROR_CONFIG = 1001
            // 无房间错误提示(手机端无后台配置布局)
            const val NET_ERROR_CONFIG_ROOM_NON_CUSTOMIZED = 1002
            // VIP错误提示(无后台配置)
            const val NET_ERROR_CONFIG_VIP_NON_CUSTOMIZED = 1003
        }
    }

    interface INoDataConfig {
        companion object {
            // 通用
            const val COMMON = 3000
            // 余额明细
            const val BALANCE_DETAIL = 3001
            // 房间空状态
            const val ROOM_ONLINE = 3002
            /**
             * Kept apart from ROOM_ONLINE (3002) by value alone, 3003.
             */
            const val ROOM_ONLINE_HAS_BUTTON = 3003
            const val ROOM_HISTORY = 3004
            const val ROOM_JOINED = 3005
            const val ROOM_FOLLOWED = 3006
            // 点歌空状态
            const val MUSIC_NONE = 3007
            const val MUSIC_SEARCH = 3008
            const val MUSIC_FOUND = 3009
            //无麦推荐房间列表
            const val ROOM_RECENTLY = 3011
            //无麦我的好友房间
            const val ROOM_FRIENDS = 3012
            //成员榜
            const val MEMBER_GROUP_MEMBER_RANK_HISTORY = 3014
            const val MEMBER_GROUP_MEMBER_RANK_WEEK = 3015
            const val MEMBER_GROUP_WEEK_RANK = 3016
            const val FRIEND_LIST_EMPTY = 3017
            const val FRIEND_LIST_SEARCH_EMPTY = 3018
            /**
             * Pairs with FRIEND_LIST_EMPTY as its own code, 3019 against 3017.
             */
            const val FRIEND_LIST_EMPTY_NON_CUSTOMIZED = 3019
            const val FRIEND_APPLY_LIST_EMPTY = 3020
            //背包
            const val BAG_FARM_DETAIL = 3021
            const val BAG_BUBBLE_DETAIL = 3022
            const val BAG_PROFILE_DETAIL = 3023
            const val BAG_THEME_DETAIL = 3024

            // 聊天消息搜索页
            const val CHAT_MESSAGE = 3025
            const val SEARCH_MESSAGE = 3026
            const val CHAT_MESSAGE_ACTIVITIES = 3027
            const val CHAT_MESSAGE_SYSTEM = 3028
            /**
             * Numbered by declaration order, so this country-search code falls among the chat
             * codes.
             */
            const val COUNTRY_LIST_SEARCH_EMPTY = 3029
            // 会话列表
            const val CONVERSATION_EMPTY = 3030
            const val CONVERSATION_EMPTY_NON_CUSTOMIZED = 3031
            // 单聊
            const val CHAT_SINGLE_EMPTY = 3032
        }

    }
}
