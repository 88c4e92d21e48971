/*
 * Shows two carousel banners inside this ConstraintLayout: one for the top rooms and one for the
 * top users in member gifting. init gives each banner its adapter and the callback's lifecycle
 * owner, and should run before bindData. bindData then hands each banner its own list from the
 * same HallDataEntity.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerAdapter

class MemberGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first use with this view as parent, so the banners come into being the first
     * time init or bindData touches binding.
     */
    private val binding by lazy {
        MajlisHallListItemMemberGiftBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun init(
        callback: HallPartitionCallback,
        roomBannerAdapter: HallGiftBannerAdapter,
        personalBannerAdapter: HallGiftBannerAdapter
    ) {
        //初始化房间会员送礼
        initMember(callback, roomBannerAdapter)
        //初始化个人送礼
        initGift(callback, personalBannerAdapter)
    }

    fun bindData(data: HallDataEntity?) {
        bindMember(data)
        bindGift(data)
    }

    private fun initMember(callback: HallPartitionCallback, bannerAdapter: HallGiftBannerAdapter) {
        //初始化轮播 banner 房间会员送礼
        val banner = binding.roomBanner
        // Turns off nested scrolling on the ViewPager2's inner RecyclerView so the banner does not
        // join the nested scrolling of a scrolling parent.
        banner.viewPager2.children.filterIsInstance<RecyclerView>().forEach {
            it.isNestedScrollingEnabled = false
        }
        banner.addBannerLifecycleObserver(callback.lifecycleOwner)
        banner.setAdapter(bannerAdapter)
    }

    private fun initGift(callback: HallPartitionCallback, bannerAdapter: HallGiftBannerAdapter) {
        //初始化轮播 banner 个人送礼
        val banner = binding.userBanner
        // Same setup as the room banner, applied to the user banner with its own adapter.
        banner.viewPager2.children.filterIsInstance<RecyclerView>().forEach {
            it.isNestedScrollingEnabled = false
        }
        banner.addBannerLifecycleObserver(callback.lifecycleOwner)
        banner.setAdapter(bannerAdapter)
    }

    private fun bindMember(data: HallDataEntity?) {
        // Passes null when data or its memberGift is null, and the banner receives that null list
        // as it is.
        binding.roomBanner.setDatas(data?.memberGift?.topRoomList)
    }

    private fun bindGift(data: HallDataEntity?) {
        binding.userBanner.setDatas(data?.memberGift?.topUserList)
    }
}
