// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.model.VideoInfo (not served).
package com.ss.ugc.android.alpha_player.model

class VideoInfo(val videoWidth: Int, val videoHeight: Int)
