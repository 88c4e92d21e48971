// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.model.DataSource (this fork's setBaseDir_2): one file per orientation.
package com.ss.ugc.android.alpha_player.model

import java.io.File

class DataSource {
    private var baseDir = ""
    private var portraitPath = ""
    private var portraitScaleType = 0
    private var landscapePath = ""
    private var landscapeScaleType = 0

    fun setBaseDir_2(baseDir: String): DataSource = apply { this.baseDir = baseDir }

    fun setPortraitPath(path: String, scaleType: Int): DataSource = apply { portraitPath = path; portraitScaleType = scaleType }

    fun setLandscapePath(path: String, scaleType: Int): DataSource = apply { landscapePath = path; landscapeScaleType = scaleType }

    fun isValid(): Boolean = portraitPath.isNotEmpty() && landscapePath.isNotEmpty()

    fun getPath(portrait: Boolean): String = File(baseDir, if (portrait) portraitPath else landscapePath).path

    fun getScaleType(portrait: Boolean): ScaleType =
        ScaleType.values().getOrElse(if (portrait) portraitScaleType else landscapeScaleType) { ScaleType.ScaleToFill }
}
