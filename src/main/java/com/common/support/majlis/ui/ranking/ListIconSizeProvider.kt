package com.common.support.majlis.ui.ranking

import com.common.support.utils.getDP

/**
 * Provides the ranking list icon size.
 */
internal object ListIconSizeProvider : () -> Float {
    override fun invoke() = 18f.getDP()
}
