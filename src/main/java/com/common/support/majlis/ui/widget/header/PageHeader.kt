/*
 * A header bar built on ConstraintLayout. In init it reads the background, back icon, title color
 * and title size from XML attributes, inflates its layout into itself and styles the title views.
 * The background is applied later, in onFinishInflate. When the context is an Activity, onMeasure
 * forces the height to the header dimension plus the status bar height. The public methods set up
 * the start icon, the title and one end icon, and most of them return the affected view for
 * further setup.
 */
package com.common.support.majlis.ui.widget.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisLayoutPageHeaderBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

class PageHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Default is used unless ph_bg is set. It is applied only in onFinishInflate, which runs when
     * the header is inflated from XML.
     */
    @DrawableRes
    private var bgResId = R.drawable.majlis_ic_bg_page_header

    //后退icon
    @DrawableRes
    private var closeResId = R.drawable.majlis_ic_pageheader_back_mirrored

    //字体颜色
    @ColorRes
    private var textColorId = R.color.majlis_FC8


    private val binding: MajlisLayoutPageHeaderBinding

    init {
        // attrs may be null, and each getter then falls back to the default passed in. All reads
        // must finish before the recycle call.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PageHeader)
        bgResId =
            typeArray.getResourceId(R.styleable.PageHeader_ph_bg, bgResId)
        closeResId = typeArray.getResourceId(R.styleable.PageHeader_ph_close, closeResId)
        // The title size is read with getDimension, which returns pixels, so it is applied below
        // with COMPLEX_UNIT_PX.
        textColorId = typeArray.getResourceId(R.styleable.PageHeader_ph_text, textColorId)
        //字体大小
        val textSizePx = typeArray.getDimension(
            R.styleable.PageHeader_ph_text_size,
            dimenFloat(R.dimen.majlis_page_head_title_text_size, context)
        )
        typeArray.recycle()

        // The layout is inflated with this header as parent, so its views become the header's
        // children.
        binding = MajlisLayoutPageHeaderBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        binding.ivTitleStart.setImageResource(closeResId)
        binding.tvTitle.setTextColor(color(textColorId))
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(bgResId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The check only passes when the context is exactly an Activity. For example, a header
        // dimension of 132 px plus a 63 px status bar gives a height of 195 px, whatever
        // heightMeasureSpec asked for.
        if (context is Activity) {
            val navigationHeight =
                resources.getDimension(R.dimen.majlis_page_header_total_height)
                    .toInt()
            val totalHeight = navigationHeight + ScreenUtils.getStatusBarHeight()
            setMeasuredDimension(measuredWidth, totalHeight)
        }
    }

    /**
     * Replaces the icon, shows it and sets its click. With a null action, a click still arrives
     * but does nothing.
     */
    fun showStartIcon(@DrawableRes icon: Int, clickAction: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleStart.setImageResource(icon)
        binding.ivTitleStart.visible()
        binding.ivTitleStart.unifiedClick {
            clickAction?.invoke(it)
        }
        return binding.ivTitleStart
    }

    /**
     * Keeps the icon from ph_close and does not change visibility; it only sets the click.
     */
    fun showDefault( onClick: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleStart.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.ivTitleStart
    }

    fun hideStartIcon() {
        binding.ivTitleStart.invisible()
    }


    fun setTitleDrawableEnd(@DrawableRes drawable: Int, width: Float, height: Float) {
        binding.tvTitle.setDrawableRelative(0, 0, drawable, 0, width, height)
    }

    fun setTitleDrawablePadding(drawablePadding: Int) {
        binding.tvTitle.setCompoundDrawablePadding(drawablePadding)
    }

    fun setTitleClick(onClick: ((View) -> Unit)? = null): EffectTextView {
        binding.tvTitle.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.tvTitle
    }

    /**
     * A res of 0 clears the title instead of passing 0 to setText, which would throw
     * Resources.NotFoundException. A null textColor keeps the current color.
     */
    fun setTitle(@StringRes res: Int, @ColorInt textColor: Int? = null): TextView {
        if (res == 0) {
            binding.tvTitle.text = ""
        } else {
            binding.tvTitle.setText(res)
        }
        if (null != textColor) {
            binding.tvTitle.setTextColor(textColor)
        }
        return binding.tvTitle
    }

    fun setTitle(res: String, @ColorInt textColor: Int? = null): TextView {
        binding.tvTitle.text = res
        if (null != textColor) {
            binding.tvTitle.setTextColor(textColor)
        }
        return binding.tvTitle
    }

    /**
     * Works like showStartIcon, but for the first end icon.
     */
    fun showEndIcon1(@DrawableRes icon: Int, clickAction: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleEnd1.setImageResource(icon)
        binding.ivTitleEnd1.visible()
        binding.ivTitleEnd1.unifiedClick {
            clickAction?.invoke(it)
        }
        return binding.ivTitleEnd1
    }

}
