// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.model.ScaleType (not served): how the video fits its view.
package com.ss.ugc.android.alpha_player.model

enum class ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill, TopFill, BottomFill, LeftFill, RightFill, TopFit, BottomFit, LeftFit, RightFit
}
