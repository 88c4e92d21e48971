/*
 * Bottom dialog, 400 dp tall and with no blur, that shows a binding the caller has already
 * inflated instead of inflating its own. On dismiss it detaches that binding's root from its
 * parent, so the same view can be added to a later dialog.
 */
package com.common.support.majlis.ui.room.micemoji

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMicEmojiBinding
import com.common.support.utils.getDP
import com.common.support.utils.widget.removeSelfFromParent

class MicEmojiDialog() : BaseBottomAnimDialogFragment<MajlisDialogMicEmojiBinding>() {
    private lateinit var rootBinding: MajlisDialogMicEmojiBinding

    constructor(rootBinding: MajlisDialogMicEmojiBinding) : this() {
        this.rootBinding = rootBinding
    }

    /**
     * False when the dialog was built through the no-argument constructor, as the fragment
     * framework does on recreation, because the binding is then never set.
     */
    override fun isInitialized(): Boolean = ::rootBinding.isInitialized

    override fun getHeightInPx(): Int {
        return getDP(400)
    }


    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun openBlurEffect(): Nothing? {
        return null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogMicEmojiBinding {
        return rootBinding
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::rootBinding.isInitialized) removeSelfFromParent(rootBinding.root)
    }

}
