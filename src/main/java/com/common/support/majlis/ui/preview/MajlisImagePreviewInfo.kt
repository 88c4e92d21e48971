/*
 * Holds the data for one previewed image, namely its url, width, height and on-screen bounds, for
 * the preview library. It is Parcelable, so it can travel in a Bundle: writeToParcel and the
 * Parcel constructor write and read the same fields in the same order.
 */
package com.common.support.majlis.ui.preview

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.previewlibrary.enitity.IThumbViewInfo

/**
 * @desc 图片预览信息
 */
class MajlisImagePreviewInfo : IThumbViewInfo {

    /**
     * The companion is the CREATOR that Android's Parcelable machinery looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<MajlisImagePreviewInfo> {

        override fun createFromParcel(parcel: Parcel): MajlisImagePreviewInfo {
            return MajlisImagePreviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<MajlisImagePreviewInfo?> {
            return arrayOfNulls(size)
        }

    }

    private var url: String

    private var ivWidth: Int = 0

    private var ivHeight: Int = 0

    private var mBounds: Rect? = null

    constructor(url: String) {
        this.url = url
    }

    constructor(videoUrl: String?, url: String) {
        this.url = url
    }

    /**
     * Fields are read in the order writeToParcel writes them: url, width, height, bounds. A change
     * to one method needs the same change to the other.
     */
    constructor(parcel: Parcel) {
        // url is always written from a non-null property, so the non-null assertion holds for
        // parcels made by this class.
        url = parcel.readString()!!
        ivWidth = parcel.readInt()
        ivHeight = parcel.readInt()
        mBounds = parcel.readParcelable(Rect::class.java.classLoader)
    }

    override fun getUrl(): String = url

    fun setUrl(url: String) {
        this.url = url
    }

    override fun getWidth(): Int = ivWidth

    fun setWidth(width: Int) {
        ivWidth = width
    }

    override fun getHeight(): Int = ivHeight

    fun setHeight(height: Int) {
        ivHeight = height
    }

    /**
     * setBounds must supply a non-null Rect before this is called, because a null mBounds throws
     * here.
     */
    override fun getBounds(): Rect = mBounds!!

    fun setBounds(bounds: Rect?) {
        mBounds = bounds
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(ivWidth)
        parcel.writeInt(ivHeight)
        parcel.writeParcelable(mBounds, flags)
    }

    override fun describeContents(): Int = 0

}
