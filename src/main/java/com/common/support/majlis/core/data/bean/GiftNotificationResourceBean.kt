/*
 * Bundles the four resources of a gift notification card and writes them into one Parcel by
 * calling each resource's own Parcelable code. Nothing marks where one resource ends and the next
 * begins, so reading works only if each nested creator consumes exactly what its writer wrote.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.data.request.SpecialResourceItemBean
import com.common.support.majlis.core.data.request.SpecialResourceTextItemBean

/**
 * 礼物通知卡片资源
 */
data class GiftNotificationResourceBean(
    // 背景资源
    val bgRes: SpecialResourceItemBean,
    // 装饰资源
    val decorateRes: SpecialResourceItemBean,
    // 按钮资源
    val btnRes: SpecialResourceItemBean,
    // 文本内容
    val textConfig: SpecialResourceTextItemBean,
) : Parcelable {
    /**
     * The write order is background, decoration, button, then text, and createFromParcel reads by
     * position in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bgRes.writeToParcel(parcel, flags)
        decorateRes.writeToParcel(parcel, flags)
        btnRes.writeToParcel(parcel, flags)
        textConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftNotificationResourceBean> {
        override fun createFromParcel(parcel: Parcel): GiftNotificationResourceBean {
            // The arguments are positional and each createFromParcel call advances the Parcel, so
            // the three item calls fill bgRes, decorateRes and btnRes in turn.
            return GiftNotificationResourceBean(
                SpecialResourceItemBean.createFromParcel(parcel),
                SpecialResourceItemBean.createFromParcel(parcel),
                SpecialResourceItemBean.createFromParcel(parcel),
                SpecialResourceTextItemBean.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<GiftNotificationResourceBean?> {
            return arrayOfNulls(size)
        }
    }
}
