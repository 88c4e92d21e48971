/*
 * Success callback for the cancel-forbid request that switches the forbid image back to the
 * not-forbidden drawable. Its Unit argument is ignored.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding

internal class BusinessCardNotForbiddenIcon(private val binding: DialogRoomBusinessCardBinding) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        binding.ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_not_forbidden)
    }

}
