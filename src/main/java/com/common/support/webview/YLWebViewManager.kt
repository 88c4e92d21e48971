/*
 * Keeps a pool of pre-built CommonWebView instances so a page can open without waiting for WebView
 * construction. prepare records the view class and, if the pool is empty, queues the creation of
 * one view for when the calling thread's message queue goes idle. obtain hands out the first
 * pooled view and points its MutableContextWrapper at the caller's context; if the idle task has
 * not run yet, it builds the view on the spot. recycle blanks and detaches a view, and destroy
 * tears down every pooled view. Once prepare has run, canGoBack also navigates.
 */
package com.common.support.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_majlis.s.s.s

/**
 *
 * webViewManager
 *
 */


object YLWebViewManager {
    private val logTag = ""
    /**
     * Null until prepare or obtain first runs, and again after destroy.
     */
    private var sWebViewCache: ArrayList<CommonWebView>? = null
    /**
     * Set only by prepare; while it is null, preloaded is false and obtain returns null.
     */
    private var mClazz: Class<*>? = null

    fun preloaded(): Boolean {
        return mClazz != null
    }

    /**
     * Uses reflection to call a constructor that takes a single Context. Any failure, such as a
     * missing constructor or a failed cast to CommonWebView, is logged and falls back to a plain
     * CommonWebView.
     */
    @Suppress("unchecked_cast")
    private fun create(context: Context, clazz: Class<*>? = null): CommonWebView {
        return try {
            if (clazz == null) {
                CommonWebView(context)
            } else {
                clazz.getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as CommonWebView
            }
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
            CommonWebView(context)
        }
    }

    private fun checkWebViewCacheCreated() {
        if (sWebViewCache == null) {
            //By default, only one WebView is preloaded
            sWebViewCache = ArrayList(1)
        }
    }

    /**
     * The caller needs a Looper on its thread, since Looper.myQueue() is used.
     */
    fun <T : CommonWebView> prepare(context: Context, clazz: Class<T>) {
        mClazz = clazz
        checkWebViewCacheCreated()
        sWebViewCache?.apply {
            // The pool is checked when prepare runs, not when the idle task fires. Two calls
            // before the queue goes idle can each add a view.
            if (isEmpty()) {
                //空闲时加载提升下次请求速度
                Looper.myQueue().addIdleHandler {
                    // Returning false removes the idle handler after one run. Wrapping the context
                    // lets obtain swap in a caller's context later.
                    add(create(MutableContextWrapper(context), clazz))
                    false
                }
            }
        }
    }

    fun obtain(context: Context): CommonWebView? {
        if (!preloaded()) return null
        checkWebViewCacheCreated()
        // Returns the first entry without removing it, so repeated calls give the same view.
        return sWebViewCache?.run {
            if (isEmpty()) {
                add(create(MutableContextWrapper(context), mClazz))
            }
            get(0).apply {
                (this.context as MutableContextWrapper).baseContext = context
                // The cast holds because every view this object creates wraps a
                // MutableContextWrapper. Clearing history drops the previous user's back stack.
                clearHistory()
            }
        }
    }

    fun recycle(webView: CommonWebView?) {
        //will call onDetachedFromWindow()
        try {
            webView?.apply {
                setWebViewCallback(null)
                setBackOrForwardAction(null)
                stopLoading()
                // Loading empty content replaces the old page before its history is cleared.
                loadDataWithBaseURL(
                    null, "", s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""), null
                )
                clearHistory()
                //clear webChromeClient unless the view is pooled
                if (context !is MutableContextWrapper) {
                    webChromeClient = null
                }
                (parent as ViewGroup?)?.removeView(this)
            }
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
        }
    }

    fun destroy() {
        try {
            sWebViewCache?.apply {
                // Iterating over a copy lets the loop remove entries from the live list without a
                // ConcurrentModificationException.
                toList().forEach {
                    it.apply {
                        setWebViewCallback(null)
                        setBackOrForwardAction(null)
                        removeAllViews()
                        destroy()
                        sWebViewCache?.remove(it)
                    }
                }
            }
            sWebViewCache = null
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
        }
    }

    fun canGoBack(webView: WebView): Boolean {
        // When preloaded, this goes back whenever it can. It then returns false if history sits at
        // index 0 and that entry's URL has no host; about:blank is one such URL.
        return if (!preloaded()) webView.canGoBack()
        else webView.run {
            val canGoBack = canGoBack()
            if (canGoBack) {
                goBack()
            }
            val list = copyBackForwardList()
            if (list.currentIndex == 0) {
                val currentItem = list.currentItem
                val host = Uri.parse(currentItem?.url ?: "").host
                if (host.isNullOrBlank()) {
                    return false
                }
            }
            canGoBack
        }
    }
}
