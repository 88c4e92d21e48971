/*
 * Holds a system reward message: per-language content items plus eight lists of reward items, one
 * per reward category. Gson fills it from JSON using the serialized names, and Android passes it
 * between components as a Parcelable. writeToParcel writes each list as an Int count followed by
 * the items' own parcel data, and CREATOR.createFromParcel reads them back in the same fixed
 * order, so the two must always change together. allData flattens the eight reward lists into one,
 * while equals and hashCode compare all nine lists.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SystemRewardMessageModel(
    @SerializedName("content_list")
    val contentLanguageList: List<SystemContentLanguageItemModel>,
    @SerializedName("gift_list")
    val giftList: List<SystemRewardItemModel>,
    @SerializedName("background_list")
    val backgroundList: List<SystemRewardItemModel>,
    @SerializedName("avatar_frame_list")
    val avatarFrameList: List<SystemRewardItemModel>,
    @SerializedName("bubble_list")
    val bubbleList: List<SystemRewardItemModel>,
    @SerializedName("profile_list")
    val profileList: List<SystemRewardItemModel>,
    @SerializedName("gold_list")
    val goldList: List<SystemRewardItemModel>,
    @SerializedName("gemstone_list")
    val diamondList: List<SystemRewardItemModel>,
    @SerializedName("return_list")
    val diamondReturnList: List<SystemRewardItemModel>,
) : Parcelable {

    /**
     * Builds a new list on every access by concatenation, in an order that differs from the
     * declaration order and leaves out contentLanguageList; with one avatar frame and two gifts it
     * yields [frame, gift1, gift2].
     */
    val allData: List<SystemRewardItemModel> get() {
        return avatarFrameList + bubbleList + giftList + backgroundList + profileList + goldList + diamondList + diamondReturnList
    }

    /**
     * Zero tells the Parcelable contract that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * List equality is element by element, so the result depends on the item models' own equals;
     * all nine lists must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemRewardMessageModel) return false

        if (contentLanguageList != other.contentLanguageList) return false
        if (giftList != other.giftList) return false
        if (backgroundList != other.backgroundList) return false
        if (avatarFrameList != other.avatarFrameList) return false
        if (bubbleList != other.bubbleList) return false
        if (profileList != other.profileList) return false
        if (goldList != other.goldList) return false
        if (diamondList != other.diamondList) return false
        if (diamondReturnList != other.diamondReturnList) return false

        return true
    }

    /**
     * Combines the nine list hashes with the usual 31 multiplier, in the same order equals
     * compares them, so equal objects get equal hashes; Int overflow simply wraps. A new field
     * must be added here, in equals and in both parcel methods.
     */
    override fun hashCode(): Int {
        var result = contentLanguageList.hashCode()
        result = 31 * result + giftList.hashCode()
        result = 31 * result + backgroundList.hashCode()
        result = 31 * result + avatarFrameList.hashCode()
        result = 31 * result + bubbleList.hashCode()
        result = 31 * result + profileList.hashCode()
        result = 31 * result + goldList.hashCode()
        result = 31 * result + diamondList.hashCode()
        result = 31 * result + diamondReturnList.hashCode()
        return result
    }

    /**
     * Items are written inline through their own writeToParcel rather than with writeParcelable,
     * so no class name is stored and the reader must know each item type by position; an empty
     * list writes only its count 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentLanguageList.size)
        contentLanguageList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(giftList.size)
        giftList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(backgroundList.size)
        backgroundList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(avatarFrameList.size)
        avatarFrameList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(bubbleList.size)
        bubbleList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(profileList.size)
        profileList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(goldList.size)
        goldList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(diamondList.size)
        diamondList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(diamondReturnList.size)
        diamondReturnList.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<SystemRewardMessageModel> {
        /**
         * Reads the nine blocks in exactly the order writeToParcel wrote them: for each, an Int
         * count, then that many items from the item CREATOR into a list presized to the count. A
         * count of 0 reads no items and gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): SystemRewardMessageModel {
            val contentSize = parcel.readInt()
            val contentList =
                ArrayList<SystemContentLanguageItemModel>(contentSize).apply {
                    for (i in 0 until contentSize) {
                        add(
                            SystemContentLanguageItemModel.CREATOR.createFromParcel(parcel)
                        )
                    }
                }

            val giftRewardSize = parcel.readInt()
            val giftRewardList =
                ArrayList<SystemRewardItemModel>(giftRewardSize).apply {
                    for (i in 0 until giftRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }

            val themeBackgroundRewardSize = parcel.readInt()
            val themeBackgroundRewardList =
                ArrayList<SystemRewardItemModel>(themeBackgroundRewardSize).apply {
                    for (i in 0 until themeBackgroundRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }

            val avatarBgRewardSize = parcel.readInt()
            val avatarBgRewardList =
                ArrayList<SystemRewardItemModel>(avatarBgRewardSize).apply {
                    for (i in 0 until avatarBgRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val bubbleRewardSize = parcel.readInt()
            val bubbleRewardList =
                ArrayList<SystemRewardItemModel>(bubbleRewardSize).apply {
                    for (i in 0 until bubbleRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val profileRewardSize = parcel.readInt()
            val profileRewardList =
                ArrayList<SystemRewardItemModel>(profileRewardSize).apply {
                    for (i in 0 until profileRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val goldRewardSize = parcel.readInt()
            val goldRewardList =
                ArrayList<SystemRewardItemModel>(goldRewardSize).apply {
                    for (i in 0 until goldRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val diamondRewardSize = parcel.readInt()
            val diamondRewardList =
                ArrayList<SystemRewardItemModel>(diamondRewardSize).apply {
                    for (i in 0 until diamondRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val returnRewardSize = parcel.readInt()
            val returnRewardList =
                ArrayList<SystemRewardItemModel>(returnRewardSize).apply {
                    for (i in 0 until returnRewardSize) {
                        add(SystemRewardItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            // Arguments are positional, so they must follow the constructor order: the theme
            // background list goes to backgroundList and the avatar background list to
            // avatarFrameList.
            return SystemRewardMessageModel(
                contentList,
                giftRewardList,
                themeBackgroundRewardList,
                avatarBgRewardList,
                bubbleRewardList,
                profileRewardList,
                goldRewardList,
                diamondRewardList,
                returnRewardList
            )
        }

        /**
         * Returns an array of nulls, as the Creator contract expects, for the caller to fill.
         */
        override fun newArray(size: Int): Array<SystemRewardMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
