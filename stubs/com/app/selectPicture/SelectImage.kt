// Stand-in for the in-house picture picker's com.app.selectPicture.SelectImage (not served): keeps the picker's settings and reads the picked image out of a result intent.
package com.app.selectPicture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.app.selectPicture.model.SelectImageData

object SelectImage {
    private var uiConfig: UIConfig? = null
    internal var language = ""
        private set
    internal var imageEngine: ((Context?, Uri, ImageView) -> Unit)? = null
        private set
    internal var toastEngine: ((CharSequence) -> Unit)? = null
        private set

    fun init(context: Context, config: UIConfig) {
        uiConfig = config
    }

    fun init(context: Context) = init(context, UIConfig.ConfigBuilder().build())

    fun setImageEngine(engine: (Context?, Uri, ImageView) -> Unit) {
        imageEngine = engine
    }

    fun setToastEngine(engine: (CharSequence) -> Unit) {
        toastEngine = engine
    }

    fun setLanguage(language: String) {
        this.language = language
    }

    fun uiConfig(): UIConfig? = uiConfig

    /** The SelectImageData put in the intent's extras, under whatever key; an empty one when there is none. */
    @Suppress("DEPRECATION")
    fun getSelectImageData(intent: Intent): SelectImageData {
        val extras = intent.extras ?: return SelectImageData()
        return extras.keySet().firstNotNullOfOrNull { extras.get(it) as? SelectImageData } ?: SelectImageData()
    }
}
