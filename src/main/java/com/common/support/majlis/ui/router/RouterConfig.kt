/*
 * Collects shared extra keys, action values and tab indices, nested by screen inside one interface
 * so callers write paths such as RouterConfig.Hall.TAB_INDEX_EXPLORE. The non-integer values come
 * from calls to s.d when each companion object initializes. That is why they are plain val, while
 * the integer indices are const val and are inlined at compile time.
 */
package com.common.support.majlis.ui.router

import ijiami_majlis.s.s.s

interface RouterConfig {
    interface MainTab {
        companion object {
            /**
             * MainTab, Hall and HallMine each declare their own EXTRA_POSITION; these are separate
             * fields and must be reached through their enclosing interface.
             */
            val EXTRA_POSITION = s.d(byteArrayOf(), "")
            /**
             * The three positions run from 0 to 2 with no gaps, so they can index a three-item tab
             * list directly.
             */
            const val POSITION_HALL = 0
            const val POSITION_CHAT = 1
            const val POSITION_ME = 2
        }
    }

    interface MainAction {
        companion object {
            val EXTRA_ACTION = s.d(byteArrayOf(), "")
            val ACTION_DEFAULT = s.d(byteArrayOf(), "")
            val ACTION_REBUILD = s.d(byteArrayOf(), "")
            val ACTION_MINE = s.d(byteArrayOf(), "")

            val ACTION_INDEX_EXPLORE = s.d(byteArrayOf(), "")
            val ACTION_INDEX_TRENDS = s.d(byteArrayOf(), "")
            val ACTION_NEW_ROOM = s.d(byteArrayOf(), "")
            val ACTION_HISTORY_ROOM = s.d(byteArrayOf(), "")
            val ACTION_SPECIFIED_ROOM = s.d(byteArrayOf(), "")
            val ACTION_GIFT_IN_SPECIFIED_ROOM = s.d(byteArrayOf(), "")

            val ACTION_MESSAGE = s.d(byteArrayOf(), "")

            val ACTION_FRIENDS = s.d(byteArrayOf(), "")
        }
    }

    interface Chat {
        companion object {
            val CONTENT_HEAD = s.d(byteArrayOf(), "")
            val FRIEND = s.d(byteArrayOf(), "")
            val GIFT_DATA = s.d(byteArrayOf(), "")
            /**
             * Chat has only two tabs, so the valid indices here are 0 and 1.
             */
            const val TAB_INDEX_MESSAGES = 0
            const val TAB_INDEX_FRIENDS = 1
        }
    }

    /* 大堂 */
    interface Hall {
        companion object {
            val EXTRA_POSITION = s.d(byteArrayOf(), "")
            const val TAB_INDEX_EXPLORE = 0
            const val TAB_INDEX_CHAT = 1
            const val TAB_INDEX_MINE = 2
        }
    }

    /* 大堂 - 我的 */
    interface HallMine {
        companion object {
            val EXTRA_POSITION = s.d(byteArrayOf(), "")
            const val TAB_INDEX_VISITED = 0
            const val TAB_INDEX_JOINED = 1
            const val TAB_INDEX_FOLLOWING = 2
        }
    }

    interface Room {
        companion object {
            val EXTRA_ID = s.d(byteArrayOf(), "")
        }
    }

    interface Vip {
        companion object {
            val EXTRA_LEVEL = s.d(byteArrayOf(), "")
            val EXTRA_EFFECTIVE = s.d(byteArrayOf(), "")
        }
    }
}
