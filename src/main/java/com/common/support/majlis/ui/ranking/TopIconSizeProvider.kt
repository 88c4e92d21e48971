package com.common.support.majlis.ui.ranking

import com.common.support.utils.getDP

/**
 * Provides the top ranking icon size.
 */
internal object TopIconSizeProvider : () -> Float {
    override fun invoke() = 14f.getDP()
}
