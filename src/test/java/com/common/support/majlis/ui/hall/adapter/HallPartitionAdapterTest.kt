/*
 * Drives HallPartitionAdapter directly with HallDataEntity lists built from protobuf models, and
 * checks what each adapter position maps to: its partition's position, item indices, partition
 * type, view type and grid span. A HallPartitionCallback object takes the fragment's place. Only
 * its scrollToTop records anything, and its lifecycleOwner throws, so none of the adapter paths
 * used here may read it. Further tests cover removing a partition, which renumbers the later ones,
 * when changed data scrolls the hall to the top, and HallMemberGiftModel's ranking list built from
 * a top-list response.
 */
package com.common.support.majlis.ui.hall.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.utils.HallRequestHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hall list's partitions: positions, view types and spans, as HallListFragment sets and changes its data. */
@RunWith(RobolectricTestRunner::class)
class HallPartitionAdapterTest {

    /**
     * Counts scrollToTop calls. Each test gets a fresh instance, so the count starts at 0.
     */
    private var scrolledToTop = 0

    private val callback = object : HallPartitionCallback {
        override fun tag() = "hall"
        override fun hallRoomType() = HallRoomType.POPULAR
        override fun hallPageType() = HallPageType.CHAT
        // Throws, so any adapter path that reads the owner fails the test loudly.
        override val lifecycleOwner: LifecycleOwner get() = throw UnsupportedOperationException()
        override fun roomListNotEmpty() = true
        override fun openRoom(roomId: Long) {}
        override fun openRoomForBanner(roomId: Long) {}
        override fun scrollToTop() { scrolledToTop++ }
        override fun openCountryListTab() {}
        override fun openCountryRoom(country: CountryInfoModel) {}
        override fun openRankRoomGiftTab(type: RankingTimeInterval) {}
        override fun openRankRoomMemberTab(type: RankingTimeInterval) {}
        override fun openRankUserReceiveGiftTab(type: RankingTimeInterval) {}
        override fun openRankUserSendGiftTab(type: RankingTimeInterval) {}
        override fun openRankUserRechargeTab(type: RankingTimeInterval) {}
        override fun userClickBanner(bannerId: Int) {}
    }

    /**
     * Built once per test instance around the counting callback above.
     */
    private val adapter = HallPartitionAdapter(RuntimeEnvironment.getApplication(), callback)

    /**
     * Each helper wraps one kind of data in a HallDataEntity: a room carries only its id, a banner
     * carries one item with id 1, and a country section carries an empty list.
     */
    private fun room(id: Long) = HallDataEntity(HallRoomModel(HttpRoomProto.RoomView.newBuilder().setRoomId(id).build()))
    private fun banner() = HallDataEntity(banner = listOf(BannerModel(HttpRoomProto.BannerItem.newBuilder().setId(1).build())))
    private fun country() = HallDataEntity(country = emptyList())

    @Test
    fun eachPartitionKnowsItsPositionTypeViewTypeAndSpan() {
        val recycler = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            // A grid of 2520 spans, against which the span sizes below are read: a full row is
            // 2520 and a half row is 1260.
            layoutManager = GridLayoutManager(context, 2520)
            adapter = this@HallPartitionAdapterTest.adapter
        }
        adapter.setData(listOf(banner(), room(1), room(2), country()))

        // getPartition maps an adapter position to the partition object that holds it.
        val partitions = (0 until adapter.itemCount).map { adapter.getPartition(it) }
        assertEquals(listOf(0, 1, 2, 3), partitions.map { it.position })
        assertEquals(listOf(0, 1, 2, 3), partitions.flatMap { it.mItemList })
        assertEquals(
            listOf(HallPartitionType.BANNER, HallPartitionType.ROOM, HallPartitionType.ROOM, HallPartitionType.COUNTRY).map { it.value },
            partitions.map { it.positionType }
        )
        // rooms share their view holders, the banner and the country head each have their own
        val viewTypes = (0 until 4).map { adapter.getItemViewType(it) }
        // The two room positions share one view type, and the banner and country each have their
        // own, so the four positions give three distinct types.
        assertEquals(viewTypes[1], viewTypes[2])
        assertEquals(3, viewTypes.toSet().size)
        val spans = (recycler.layoutManager as GridLayoutManager).spanSizeLookup
        // The banner and the country head each fill a row, while each room takes half. For
        // example, room(1) at 1260 plus room(2) at 1260 make one 2520 row.
        assertEquals(listOf(2520, 1260, 1260, 2520), (0 until 4).map { spans.getSpanSize(it) })
    }

    @Test
    fun removingARoomMovesTheLaterPartitionsUp() {
        // Room 1 is at position 0, so removing it shifts every later partition.
        adapter.setData(listOf(room(1), banner(), room(2), room(3)))

        // Removing position 0 (room 1) moves the banner, room 2 and room 3 to positions 0, 1 and
        // 2.
        adapter.removePartition(0)

        assertEquals(listOf(0, 1, 2), (0 until adapter.itemCount).map { adapter.getPartition(it).position })
        // The last partition now holds room 3, and its item list is renumbered from [3] to [2].
        assertEquals(3L, adapter.getPartition(2).data.roomList?.roomId)
        assertEquals(listOf(2), adapter.getPartition(2).mItemList)
    }

    @Test
    fun onlyRoomsArrivingAboveALoadedListScrollTheHallUp() {
        adapter.setData(listOf(room(1), room(2)))
        // Setting the first data into an empty adapter does not scroll.
        assertEquals(0, scrolledToTop)

        // deduplication appends room 3 after the loaded rooms, and growth below the top does not
        // scroll.
        adapter.setData(HallRequestHelper.deduplication(adapter.data, listOf(room(3).roomList!!)))
        assertEquals(0, scrolledToTop)

        // A new room placed before the loaded ones makes the adapter call scrollToTop exactly
        // once.
        adapter.setData(listOf(room(9)) + adapter.data)
        assertEquals(1, scrolledToTop)
    }

    @Test
    fun theMemberRankingComesBackAfterAnAnswerThatLeftItOut() {
        val member = HttpRoomProto.TopRankType.TopRoomMemberRankType.number
        val gift = HttpRoomProto.TopRankType.TopRoomGiftRankType.number

        // With setFilterMemberClub(true), the member ranking is dropped from topRoomList and only
        // the gift type is left.
        val filtered = HallMemberGiftModel(HttpRoomProto.GetRankTopListResp.newBuilder().setFilterMemberClub(true).build())
        val next = HallMemberGiftModel(HttpRoomProto.GetRankTopListResp.getDefaultInstance())

        assertEquals(listOf(gift), filtered.topRoomList.map { it.type })
        // A default response built into a separate model lists member and then gift again, so one
        // answer's filtering does not carry over to the next.
        assertEquals(listOf(member, gift), next.topRoomList.map { it.type })
    }
}
