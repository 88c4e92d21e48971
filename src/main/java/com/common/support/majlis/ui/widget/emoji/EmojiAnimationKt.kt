@file:JvmName("EmojiAnimationKt")

package com.common.support.majlis.ui.widget.emoji

import com.common.support.majlis.ui.widget.MajlisSVGAImageView

/** Plays the SVGA [assetsName] (a url, or a file name in the app's assets) and calls [onComplete] when it starts. */
fun MajlisSVGAImageView.setAnimation(assetsName: String, onComplete: () -> Unit) = setAnimation(
    url = if (assetsName.contains("://")) assetsName else "file:///android_asset/$assetsName",
    onCompleteAction = onComplete
)
