/*
 * Builds a text by appending the captured MicBean's string form to the string returned by s.d.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.bean.MicBean

import ijiami_majlis.s.s.s

class MicBeanText(private val bean: MicBean) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + bean
    }
}
