/*
 * Shows one reusable ErrorOrEmptyView as an error or empty tip inside the host resolved by
 * BaseTipViewManager. Each configured showTipView first runs initTipView, which creates the view
 * once, attaches it and any bottom view, then hides it. It then fills the view from a
 * TipContentBean, either passed in or looked up by config id, before making it visible. The size,
 * top padding and gravity setters only store values, which are read at the next configured show.
 * The argument-free show and hide calls only toggle the visibility of an already built view.
 */
package com.common.support.majlis.ui.widget.empty

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.widget.ErrorOrEmptyView
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

open class RVTipViewManager : BaseTipViewManager {
    constructor(instance: Activity) : super(instance) {
        // Runs after the property initializers, so the dp values set here are not overwritten by
        // the zero defaults declared below.
        initTipParams()
    }

    constructor(instance: ViewGroup) : super(instance) {
        initTipParams()
    }

    constructor(instance: Fragment) : super(instance) {
        initTipParams()
    }



    private var sizeImage = 0
    /**
     * -1 means unset, and only values above zero are applied, so a gravity of 0 is never passed
     * on.
     */
    private var mGravity = -1

    private var errorOrEmptyView: ErrorOrEmptyView? = null
    private var bottomViewInErrorOrEmptyView: View? = null
    /**
     * Read when the click happens, so it can be assigned after the tip view is built.
     */
    var bottomViewClick: ((View) -> Unit)? = null

    private fun initTipParams() {
        sizeImage = getDP(IImgSizeConfig.IMG_BIG_SIZE)
        setTopModel(IImgSizeConfig.TIP_VIEW_TOP_LAGER)
    }

    private var mTopPadding: Int = 0

    /**
     * Returns false when no context is available, and callers then skip all configuration. The
     * view is left GONE, so each caller decides whether to show it.
     */
    fun initTipView(): Boolean {
        val mRoot = getContext() ?: return false

        if (errorOrEmptyView == null) {
            errorOrEmptyView = ErrorOrEmptyView(mRoot)
        }
        addTipView(errorOrEmptyView!!)
        bottomViewInErrorOrEmptyView?.run {
            errorOrEmptyView?.addBottomView(this)
            bottomViewInErrorOrEmptyView?.unifiedClick {
                bottomViewClick?.invoke(it)
            }
        }
        errorOrEmptyView!!.visibility = View.GONE
        return true
    }

    override fun changeViewLayoutParams() {
        if (!initTipView()) return
        // Only these three parameter types get the top margin from getTopHeight; under any other
        // parent type the margin is left unchanged.
        val layoutParams = errorOrEmptyView!!.layoutParams
        when (layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin = getTopHeight()
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.topMargin = getTopHeight()
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.topMargin = getTopHeight()
            }
        }
    }

    override fun showTipView(tipConfig: Int) {
        if (!initTipView()) return
        initTipViewConfig(tipConfig)
        errorOrEmptyView?.apply {
            visible()
        }
    }

    override fun showTipView(tipConfig: Int, tipContentBean: TipContentBean?) {
        if (!initTipView()) return
        initTipViewConfig(tipConfig, tipContentBean)
        errorOrEmptyView?.apply {
            visible()
        }
    }

    /**
     * Does not build the view, so it does nothing before the first configured show.
     */
    override fun showTipView() {
        errorOrEmptyView?.apply {
            visible()
        }
    }

    override fun hideTipView() {
        errorOrEmptyView?.apply {
            gone()
        }
    }


    fun isShowing(): Boolean {
        // A view that was never created counts as not showing.
        val vis = errorOrEmptyView?.visibility ?: return false
        return vis == View.VISIBLE
    }

    /**
     * 展示错误View
     *
     * @param tipConfig 错误布局配置  BaseTipViewConfig
     * @param tipContentBean
     */
    private fun initTipViewConfig(
        tipConfig: Int,
        tipContentBean: TipContentBean? = getTipContentBean(tipConfig)
    ) {
        // With no bean the view keeps its earlier content, yet the calling showTipView still makes
        // it visible.
        tipContentBean ?: return
        errorOrEmptyView?.run {
            initErrorImg(tipContentBean.imageRes, tipContentBean.imgAlpha)
            showErrorView(tipContentBean.text, tipContentBean.textHint)
            setTextAndHintColor(tipContentBean.textColor)
            initBtn(
                tipContentBean.btnContent,
                tipContentBean.btnTextColorRes,
                tipContentBean.btnTextStrokeColorRes,
                tipContentBean.shadowColor,
                tipContentBean.btnBgRes
            )
            setDrawableStart(tipContentBean.drawableStart)

            setDrawablePadding(tipContentBean.drawablePadding)
            // Keeps the config id on the view, so the current tip type can be read from it later.
            tag = tipConfig

            setImgSize(sizeImage, mTopPadding)
            // Falls back to the transparent color resource when the bean gives no background.
            setBackgroundColor(
                tipContentBean.backgroundColor
                    ?: ContextCompat.getColor(
                        context,
                        R.color.majlis_00000000
                    )
            )
            if (mGravity > 0) {
                setGravity(mGravity)
            }
            setPaddingRelative(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )

            // The listener is replaced on every configuration, so a click reports the config id of
            // the last tip shown.
            setOnRefreshListener(object : ErrorOrEmptyView.OnRefreshListener {
                override fun onClickRefresh() {
                    onTipViewClickListener?.invoke(tipConfig)
                }
            })
        }


    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }


    fun setSizeImage(sizeImage: Int) {
        // The argument is in dp and is stored in pixels, like the top padding below.
        this.sizeImage = getDP(sizeImage)
    }

    fun setTopModel(topPadding: Int) {
        mTopPadding = getDP(topPadding)
    }

    fun setBottomView(view: View) {
        this.bottomViewInErrorOrEmptyView = view
    }

    fun setBottomView(@LayoutRes id: Int) {
        // Because there is no parent at inflation, the layout_ attributes on the root of the
        // inflated layout are not applied.
        this.bottomViewInErrorOrEmptyView =
            LayoutInflater.from(getContext()).inflate(id, null, false)
    }

}
