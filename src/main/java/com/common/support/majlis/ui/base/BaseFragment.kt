/*
 * Base fragment whose lifecycle depends on MajlisCore.isInSDKPage. When that flag is true, it
 * reapplies the locale on create and on configuration change, provided MajlisUIInternal is
 * initialized. In that mode it also calls the onCreateSafely and onDestroySafely hooks. When the
 * flag is false, it only runs the superclass lifecycle. It also owns one LoadingHelper, which both
 * showLoading overloads create lazily and share with the dismiss methods.
 */
package com.common.support.majlis.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.utils.LocaleUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.dimenInt

open class BaseFragment : LazyFragment() {

    /**
     * Null until the first showLoading call with an attached activity. After that the same
     * instance is reused, and it is cleared in onDestroy only on SDK pages.
     */
    private var loadingHelper: LoadingHelper? = null

    /**
     * Final, so subclasses use onCreateSafely instead. The locale is updated before super.onCreate
     * runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(context)
        }

        // Outside SDK pages, onCreateSafely is never called.
        if (!MajlisCore.isInSDKPage) {
            //兼容sdk和主工程存在各自的页面
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)
        this.onCreateSafely(savedInstanceState)

    }


    /**
     * 替换原onCreate
     */
    open fun onCreateSafely(savedInstanceState: Bundle?) {

    }

    /**
     * Reapplies the locale under the same two conditions that onCreate checks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(context)
        }

    }


    /**
     * Final, so subclasses use onDestroySafely. Outside SDK pages, the loading helper is neither
     * destroyed nor cleared, and onDestroySafely is not called.
     */
    final override fun onDestroy() {
        // 当属于SDK页面的时候，就启用安全onDestroySafely
        if (!MajlisCore.isInSDKPage) {
            super.onDestroy()
            return
        }

        super.onDestroy()

        loadingHelper?.destroy()
        // Clearing the reference means a later showLoading builds a fresh helper.
        loadingHelper = null

        this.onDestroySafely()
    }

    /**
     * 替换原onDestroy
     */
    open fun onDestroySafely() {}

    fun showLoading(
        viewGroup: ViewGroup?,
        loadingText: String = "",
        topMargin: Int = 0,
        cancelable: Boolean = false
    ) {
        //页面不存在时不显示loading
        val activity = activity ?: return
        // The helper is built from the activity, so this does nothing once the fragment is
        // detached.
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(activity)
        }
        loadingHelper?.showLoading(viewGroup, loadingText, topMargin, cancelable)
    }

    fun showLoadingUnderHsionBar(
        viewGroup: ViewGroup,
        loadingText: String = "",
        cancelable: Boolean = false
    ) {
        // The top margin is the page header height plus the status bar height. For example, a 56px
        // header and a 24px status bar give an 80px offset.
        this.showLoading(
            viewGroup, loadingText,
            topMargin = dimenInt(com.common.support.majlis.ui.R.dimen.majlis_page_header_total_height) + ScreenUtils.getStatusBarHeight(),
            cancelable
        )
    }

    /**
     * Overload with no container view. It passes a background flag instead of a margin, and it
     * shares the same helper.
     */
    fun showLoading(
        loadingText: String = "",
        showLoadingBg: Boolean = false,
        cancelable: Boolean = false
    ) {

        //页面不存在时不显示loading
        val activity = activity ?: return

        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(activity)
        }

        loadingHelper?.showLoading(loadingText, showLoadingBg, cancelable)
    }

    /**
     * Does nothing if no loading has been shown yet.
     */
    fun dismissLoading() {
        loadingHelper?.dismissLoading()
    }

    fun dismissLoading(viewGroup: ViewGroup?) {
        loadingHelper?.dismissLoading(viewGroup)
    }

}
