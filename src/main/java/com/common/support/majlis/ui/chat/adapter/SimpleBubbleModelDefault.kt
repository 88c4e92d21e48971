/*
 * Stateless singleton returning the string that s.d produces for its fixed arguments.
 */
package com.common.support.majlis.ui.chat.adapter

import ijiami_majlis.s.s.s

object SimpleBubbleModelDefault : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
