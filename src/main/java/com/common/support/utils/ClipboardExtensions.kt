/*
 * Context extensions that each wrap one kind of ClipData (plain text, HTML, intent, content URI or
 * raw URI) and set it as the primary clip, with LABEL_CLIPBOARD as the default label.
 */
package com.common.support.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import ijiami_majlis.s.s.s

@JvmField
val LABEL_CLIPBOARD: String = s.d(byteArrayOf(), "")
/**
 * If the looked-up service is absent or not a ClipboardManager, the as? cast gives null and the
 * copy silently does nothing; every function below behaves this way.
 */
fun Context.copyPlainText(text: CharSequence, label: CharSequence = LABEL_CLIPBOARD) {
    (getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * text is the plain-text fallback kept in the same clip item as htmlText.
 */
fun Context.copyHtmlText(text: CharSequence, htmlText: String, label: CharSequence = LABEL_CLIPBOARD) {
    (getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newHtmlText(label, text, htmlText))
}

fun Context.copyIntent(intent: Intent, label: CharSequence = LABEL_CLIPBOARD) {
    (getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newIntent(label, intent))
}

/**
 * The resolver lets ClipData.newUri look up the URI's MIME types for the clip description, which
 * copyRawUri skips.
 */
fun Context.copyUri(resolver: ContentResolver, uri: Uri, label: CharSequence = LABEL_CLIPBOARD) {
    (getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newUri(resolver, label, uri))
}

fun Context.copyRawUri(uri: Uri, label: CharSequence = LABEL_CLIPBOARD) {
    (getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newRawUri(label, uri))
}
