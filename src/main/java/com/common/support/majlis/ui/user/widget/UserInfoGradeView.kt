/*
 * Shows the user's level block: a level mark, a progress text and a progress bar filled from the
 * view model's user info, plus a click that opens the level web page. initData fills it in. If
 * totalModel or its userInfo is null, only the click is set.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoGradeBinding
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserInfoGradeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        MajlisUserinfoGradeBinding.bind(View.inflate(context, R.layout.majlis_userinfo_grade, this))

    fun initData(viewModel: UserInfoViewModel) {
        binding.root.unifiedClick {
            // The H5 URL config is fetched inside a coroutine launched on MainScope. The tracking
            // call below runs at once, without waiting for the fetch or for the page to open.
            MainScope().launch {
                val h5UrlConfig = MajlisCoreEngine.configEngine.getH5UrlConfig()
                MajlisWebActivity.Builder(context, h5UrlConfig.levelUrl).start()
            }
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_LEVEL)
        }
        viewModel.totalModel?.userInfo?.let {
            // The mark is reset with init before the current level view is added to it.
            binding.userMark.init()
            binding.userMark.addLevelView(it.level)
            // At full level the bar is set to 1 of 1 so it shows as full, and the text becomes the
            // max-level string instead of numbers.
            if (it.isFullLevel) {
                binding.tvLevelProgress.text =
                    string(R.string.majlis_max_level_reached, context)
                binding.pbLevel.max = 1
                binding.pbLevel.progress = 1
            } else {
                val exp = it.levelCurrentExp
                val maxExp = it.levelMaxExp
                // In a right-to-left layout the two numbers swap places. With exp 1500 and maxExp
                // 3000, the text puts the maximum first and the current value second;
                // left-to-right puts current then maximum.
                binding.tvLevelProgress.text = if (isRtlLayout(context)) {
                    NumberUtil.formatNumberWithComma(maxExp) + "/" + NumberUtil.formatNumberWithComma(
                        exp
                    )
                } else {
                    NumberUtil.formatNumberWithComma(exp) + "/" + NumberUtil.formatNumberWithComma(
                        maxExp
                    )
                }
                // Both values are converted with toInt before going to the bar, whose max and
                // progress take Int.
                binding.pbLevel.max = maxExp.toInt()
                binding.pbLevel.progress = exp.toInt()
            }
        }

    }
}
