/*
 * Custom ConstraintLayout that inflates the user report layout into itself and shows a
 * ReportModel's image as a user avatar plus its name.
 */
package com.common.support.majlis.ui.room.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.databinding.MajlisDialogReportContentUserBinding
import com.common.support.majlis.ui.utils.ImageUtil

class ReportUserDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MajlisDialogReportContentUserBinding by lazy {
        MajlisDialogReportContentUserBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Touching the lazy binding inflates the views during construction, so they exist before init
     * is called.
     */
    init {
        // Inflate the layout right away
        binding
    }

    /**
     * Only the image and name fields are read here; the other ReportModel fields are not shown.
     */
    fun init(data: ReportModel) {
        with(binding) {
            ImageUtil.setUserAvatar(ivUserAvatar, data.image)
            tvUserName.text = data.name
        }
    }
}
