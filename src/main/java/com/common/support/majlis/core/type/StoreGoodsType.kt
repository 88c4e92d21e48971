/*
 * Store goods codes: FRAME 1, BUBBLE 2, PROFILE 3, THEME 4; no constant carries 0.
 */
package com.common.support.majlis.core.type

enum class StoreGoodsType(val value: Int) {
    FRAME(1),
    BUBBLE(2),
    PROFILE(3),
    THEME(4),
}
