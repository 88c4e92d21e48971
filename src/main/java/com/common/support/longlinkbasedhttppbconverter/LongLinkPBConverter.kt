/*
 * Global, mutable logging settings: logTag prefixes converter log tags and isLoggable gates logD.
 */
package com.common.support.longlinkbasedhttppbconverter

class LongLinkPBConverter {
    companion object {
        var logTag: String = "LongLink"

        var isLoggable: Boolean = false
    }
}
