// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.model.AlphaVideoViewType (not served).
package com.ss.ugc.android.alpha_player.model

enum class AlphaVideoViewType { GL_SURFACE_VIEW, GL_TEXTURE_VIEW }
