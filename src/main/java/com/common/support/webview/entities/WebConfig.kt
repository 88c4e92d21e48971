/*
 * Carries a single url across a Parcel. writeToParcel writes only that string, and Creator reads
 * it back in the same order. The !! throws if the parcel holds a null string.
 */
package com.common.support.webview.entities

import android.os.Parcel
import android.os.Parcelable

class WebConfig(val url: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
    }

    class Creator : Parcelable.Creator<WebConfig> {
        override fun createFromParcel(source: Parcel): WebConfig {
            return WebConfig(source.readString()!!)
        }

        override fun newArray(size: Int): Array<WebConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebConfig> = Creator()
    }
}
