/*
 * Open base for JavaScript bridge classes, giving subclasses the WebControl they act on through a
 * protected field.
 */
package com.common.support.webview.js

import com.common.support.webview.config.WebControl

open class JavascriptInterfaceImpl(protected val mWebControl: WebControl)
