// Stand-in for the in-house picture picker's com.app.selectPicture.model.SelectImageData: the picked image, passed in intents.
package com.app.selectPicture.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectImageData(private var singleUri: Uri? = null) : Parcelable {
    fun setSingleUri(uri: Uri?): SelectImageData = apply { singleUri = uri }
    fun getSingleUri(): Uri? = singleUri
}
