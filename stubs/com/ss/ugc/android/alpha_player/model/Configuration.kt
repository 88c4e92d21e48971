// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.model.Configuration (not served).
package com.ss.ugc.android.alpha_player.model

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class Configuration(val context: Context, val lifecycleOwner: LifecycleOwner) {
    var alphaVideoViewType = AlphaVideoViewType.GL_SURFACE_VIEW
        private set

    fun setAlphaVideoViewType(type: AlphaVideoViewType): Configuration = apply { alphaVideoViewType = type }
}
