/*
 * Exposes nine native functions returning strings, backed by a library that is loaded when this
 * object is first initialized, before any of them can run.
 */
package com.common.support.voiceroom

import ijiami_majlis.s.s.s

object MajlisC {
    init {
        System.loadLibrary(s.d(byteArrayOf(),""))
    }
    external fun a1():String
    external fun a2():String
    external fun a3():String
    external fun a4():String
    external fun a5():String
    external fun a6():String
    external fun a7():String
    external fun a8():String
    external fun a9():String
}
