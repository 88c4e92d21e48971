/*
 * Suffix checks first cut the URL at its first '?'. The remaining path must end with a dot and the
 * suffix in any case, so "a/b.SVGA?v=2" counts as SVGA and null gives false.
 */
package com.common.support.majlis.core.type

enum class ResourceSuffixType(val value: String) {
    UNSUPPORT(""),
    SVGA("svga"),
    GIF("gif");

    companion object {
        @JvmStatic
        fun isGifSuffix(url: String?): Boolean = hasSuffix(url, GIF)

        @JvmStatic
        fun isSvgaSuffix(url: String?): Boolean = hasSuffix(url, SVGA)

        private fun hasSuffix(url: String?, type: ResourceSuffixType): Boolean {
            val path = url?.substringBefore('?') ?: return false
            return path.endsWith("." + type.value, ignoreCase = true)
        }
    }
}
