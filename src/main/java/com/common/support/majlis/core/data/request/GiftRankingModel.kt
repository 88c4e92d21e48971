/*
 * Bundles a ranking list and the viewer's own rank entry, built from either a gift-rank or a
 * recharge-rank protobuf response, and passes them through Parcels. writeToParcel writes the list
 * count, then each GiftRankModel inline, then myRank. createFromParcel reads them back in that
 * order and relies on GiftRankModel's own parcel format.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class GiftRankingModel(
    val top50RankList: List<GiftRankModel>,
    val myRank: GiftRankModel
) : Parcelable {

    /**
     * Maps each proto entry to a GiftRankModel, keeping the response order.
     */
    constructor(resp: HttpRoomProto.GetGiftRankListResp) : this(
        resp.giftRankListList.map {
            GiftRankModel(it)
        },
        GiftRankModel(resp.myGiftRank)
    )

    /**
     * Builds the same shape from a recharge response, so both rankings share one model.
     */
    constructor(resp: HttpRoomProto.GetRechargeRankListResp) : this(
        resp.rechargeRankListList.map {
            GiftRankModel(it)
        },
        GiftRankModel(resp.myRechargeRank)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries come before myRank. An empty
        // list writes 0.
        parcel.writeInt(top50RankList.size)
        top50RankList.forEach {
            it.writeToParcel(parcel, flags)
        }
        myRank.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object  CREATOR : Parcelable.Creator<GiftRankingModel> {
        override fun createFromParcel(parcel: Parcel): GiftRankingModel {
            val size = parcel.readInt()
            val giftRankModelList=ArrayList<GiftRankModel>(size)
            // With size 0 the range 0..-1 is empty and nothing is read. With size 3, the loop
            // reads indexes 0, 1 and 2.
            for (index in 0..size-1){
                giftRankModelList.add(GiftRankModel.createFromParcel(parcel))
            }

            // myRank is read last, after every list entry, to match the write order.
            val myGiftRank = GiftRankModel.createFromParcel(parcel)
            return GiftRankingModel(
                giftRankModelList,
                myGiftRank
            )
        }

        override fun newArray(size: Int): Array<GiftRankingModel?> {
            return arrayOfNulls(size)
        }
    }
}
