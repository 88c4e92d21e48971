/*
 * Three plain resource kinds: STATIC, DYNAMIC and COMBINE.
 */
package com.common.support.majlis.core.type

enum class SpecialResourceType {
    STATIC,
    DYNAMIC,
    COMBINE,
}
