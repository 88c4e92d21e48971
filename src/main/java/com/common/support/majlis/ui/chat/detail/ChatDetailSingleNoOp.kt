/*
 * Shared callback that does nothing, for places that need a no-argument action.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 空回调
 */
internal object ChatDetailSingleNoOp : Function0<Unit> {

    override fun invoke() {
    }

}
