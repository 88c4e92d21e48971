/*
 * Looks up the c_gift ConstraintLayout inside the given view on every call; nothing is cached
 * between calls.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R

class GiftClGiftFinder(private val view: View) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        return view.findViewById(R.id.c_gift)
    }

}
