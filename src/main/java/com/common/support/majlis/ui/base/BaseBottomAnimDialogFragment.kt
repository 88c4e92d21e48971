/*
 * Bottom dialog base that only swaps in the majlis_dialog_bottom_anim window animation style.
 */
package com.common.support.majlis.ui.base

import androidx.viewbinding.ViewBinding
import com.common.support.majlis.ui.R

abstract class BaseBottomAnimDialogFragment<T : ViewBinding> : BaseBottomDialogFragment<T>() {

    override fun windowAnimation() = R.style.majlis_dialog_bottom_anim
    
}
