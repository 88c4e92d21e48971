/*
 * A vertical LinearLayout that shows an image, a title, a hint line, an optional action button and
 * an optional bottom view. All of these come from an inflated binding. Callers set the texts, the
 * image, the margins and the button style through setters. Text setters hide their view when the
 * text is null or empty. A tap on the button calls the OnRefreshListener, if one has been set.
 * Button styling falls back to library colour and drawable resources whenever a resource argument
 * is 0.
 */
package com.common.support.majlis.ui.widget.empty.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.AppLayoutErrorEmptyViewBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.topMargin

class ErrorOrEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 错误项刷新点击后执行的回调
     */
    private var onRefreshListener: OnRefreshListener? = null

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * LinearLayout and take part in its vertical, centred arrangement.
     */
    private val binding =
        AppLayoutErrorEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 拦截自身点击，不做处理
        unifiedClick {}
        // When no listener has been set, a tap on the button does nothing.
        binding.tvErrorPageBt.unifiedClick {
            onRefreshListener?.onClickRefresh()
        }
    }

    /**
     * 显示错误项
     *
     * @param errorText
     */
    fun showErrorView(errorText: String?) {
        // This does not change tvErrorPage's visibility, so a title hidden by the two-argument
        // overload stays hidden. A null errorText clears the title.
        binding.tvErrorPage.text = errorText
        binding.tvErrorPageHint.visibility = GONE
    }

    /**
     * 设置图片大小
     */
    fun setImgSize(imgSize: Int) {
        // This replaces the params outright and drops any margins set earlier. For example, after
        // setImgSize(120, 40), calling setImgSize(120) removes the 40 top margin.
        binding.ivErrorPage.layoutParams = (LayoutParams(imgSize, imgSize)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * 设置图片大小
     */
    fun setImgSize(imgSize: Int, mTop: Int) {
        binding.ivErrorPage.layoutParams = (LayoutParams(imgSize, imgSize)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = mTop
        }
    }


    fun setTextAndHintColor(textColor: Int) {
        binding.tvErrorPage.setTextColor(textColor)
        binding.tvErrorPageHint.setTextColor(textColor)
    }

    /**
     * 显示错误项，文本为空时隐藏对应控件
     *
     * @param errorText
     * @param errorHintText
     */
    fun showErrorView(errorText: String?, errorHintText: String?) {
        // Each text is checked separately. Null or zero-length text hides its view, and any other
        // text shows the view with that text.
        if (!TextUtils.isEmpty(errorText)) {
            binding.tvErrorPage.visibility = VISIBLE
            binding.tvErrorPage.text = errorText
        } else {
            binding.tvErrorPage.visibility = GONE
        }
        if (!TextUtils.isEmpty(errorHintText)) {
            binding.tvErrorPageHint.visibility = VISIBLE
            binding.tvErrorPageHint.text = errorHintText
        } else {
            binding.tvErrorPageHint.visibility = GONE
        }
    }

    /**
     * 设置错误空图片
     *
     * @param resId
     */
    fun initErrorImg(resId: Int, imgAlpha: Float) {
        binding.ivErrorPage.setImageResource(resId)
        binding.ivErrorPage.setAlpha(imgAlpha)
    }

    fun setHintTopMargin(topMargin: Int) {
        binding.tvErrorPageHint.topMargin(topMargin)
    }

    fun setBtnTopMargin(btnTopMargin: Int) {
        binding.tvErrorPageBt.topMargin(btnTopMargin)
    }

    fun setBtnVisible(visible: Int) {
        binding.tvErrorPageBt.visibility = visible
    }

    /**
     * Draws the provided Drawables to the start of the text.
     */
    fun setDrawableStart(drawableRes: Int) {
        // Zero or negative ids count as no drawable, and null is passed instead of a resource.
        if (drawableRes <= 0) {
            binding.tvErrorPageBt.setDrawableRelative(null)
        } else {
            binding.tvErrorPageBt.setDrawableRelative(drawableRes, 0, 0, 0)
        }
    }

    fun setDrawablePadding(padding: Int) {
        // Values of zero or below are ignored, so this method cannot set the padding back to zero.
        if (padding <= 0) return
        binding.tvErrorPageBt.compoundDrawablePadding = padding
    }

    fun initBtn(
        btnTxt: String?,
        @ColorRes btnTextColorRes: Int,
        @ColorRes btnTextStrokeColorRes: Int,
        @ColorRes shadowColor: Int,
        @DrawableRes bgRes: Int
    ) {
        // Null or empty text hides the button and skips all styling, so colours and background set
        // by an earlier call stay in place.
        if (TextUtils.isEmpty(btnTxt)) {
            binding.tvErrorPageBt.visibility = GONE
            return
        }
        // A colour resource of 0 selects the library default. For example, initBtn("Retry", 0, 0,
        // 0, 0) uses the default text colour, stroke colour, shadow colour and background.
        binding.tvErrorPageBt.setTextColor(
            color(if (btnTextColorRes == 0) R.color.majlis_FC88 else btnTextColorRes)
        )
        // The shadow colour's fallback depends on bgRes, not on shadowColor. When bgRes is 0, the
        // default shadow colour goes with the default background set below, whatever shadowColor
        // is.
        binding.tvErrorPageBt.setShadow(
            getDP(0f), getDP(1f),
            color(if (bgRes == 0) R.color.majlis_FC142 else shadowColor),
            getDP(1f)
        )
        binding.tvErrorPageBt.setStrokeByDraw(
            color(if (btnTextStrokeColorRes == 0) R.color.majlis_FC89 else btnTextStrokeColorRes)
        )
        binding.tvErrorPageBt.text = btnTxt
        binding.tvErrorPageBt.setBackgroundResource(if (bgRes == 0) R.drawable.majlis_ic_btn_global_primary_48 else bgRes)
        binding.tvErrorPageBt.visibility = VISIBLE
    }

    fun initBackground(@DrawableRes backgroundRes: Int) {
        setBackgroundResource(backgroundRes)
    }

    /**
     * 添加底部视图
     *
     * @param view
     */
    fun addBottomView(view: View?) {
        // Clearing first keeps at most one bottom view. Its width matches llBottom and its height
        // is fixed at getDP(72).
        clearBottomView()
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDP(72))
        binding.llBottom.addView(view, params)
    }

    /**
     * 清理底部视图
     */
    fun clearBottomView() {
        binding.llBottom.removeAllViews()
    }

    /**
     * 设置刷新回调
     *
     * @param onRefreshListener
     */
    fun setOnRefreshListener(onRefreshListener: OnRefreshListener?) {
        // This replaces any earlier listener, and passing null turns the refresh callback off.
        this.onRefreshListener = onRefreshListener
    }

    /**
     * 错误项刷新点击后执行的回调
     */
    interface OnRefreshListener {
        /**
         * 刷新点击后执行的回调
         */
        fun onClickRefresh()
    }

}
