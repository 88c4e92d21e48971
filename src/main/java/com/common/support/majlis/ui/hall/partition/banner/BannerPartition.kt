/*
 * Renders the hall's banner carousel as one list section. The partition creates a BannerView for
 * each view holder, wires it with an anonymous BannerPartitionAdapter and the shared callback, and
 * on bind hands the view the section's whole data entity. The adapter draws each BannerModel's
 * image, red dot and streamer animation. On click it routes by jump type to a web page or a room,
 * then reports the click and clears the banner's red dot and streamer flags.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.BannerJumpType
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean
import com.common.support.utils.UrlUtils
import com.common.support.utils.widget.gone
import ijiami_majlis.s.s.s

class BannerPartition(context: Context, private val callback: HallPartitionCallback) : BasePartition<HallDataEntity>(context) {

    /**
     * The position argument is ignored, so every row of this section shares one view type.
     */
    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        return ItemViewTypeBean().apply {
            itemViewType = positionType
            isRepeat = false
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each new holder gets its own BannerView and a fresh adapter instance, and init runs here
        // before any bindData call from onBindViewHolder.
        return BannerViewHolder(BannerView(viewGroup.context).apply {
            init(getBannerAdapter(), callback)
        })
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched, and data is the section's HallDataEntity
        // rather than a single banner.
        if (viewHolder is BannerViewHolder) {
            viewHolder.view.bindData(data)
        }
    }

    /**
     * 获取对应的 Adapter
     */
    private fun getBannerAdapter(): BannerPartitionAdapter {
        return object : BannerPartitionAdapter() {
            override fun onBindView(
                holder: BannerPartitionHolder,
                data: BannerModel,
                position: Int,
                size: Int
            ) {
                // A null imageUrl becomes an empty string, and once the image loads the listener
                // clears the background and hides the placeholder.
                ImageUtil.setImageWithListener(holder.binding.image, data.imageUrl.orEmpty()) {
                    holder.binding.image.setBackgroundColor(Color.TRANSPARENT)
                    holder.binding.ivPlaceholder.gone()
                }
                holder.binding.redPoint.isVisible = data.showRedDot

                // Holders are recycled, so both branches set the animation state; without clear(),
                // a streamer from a previously bound banner could remain on the reused view.
                holder.binding.ivSvga.isVisible = data.showStreamer
                if (data.showStreamer) {
                    val ref = MajlisCoreEngine.configEngine.getNormalSpecialResourceKey(15L, SpecialResourceType.DYNAMIC)
                    val url = MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(ref, false)
                    holder.binding.ivSvga.setAnimation(url)
                } else {
                    holder.binding.ivSvga.clear()
                }

                holder.itemView.unifiedClick {
                    // Only the WEB and ROOM jump types navigate, and any other type still reaches
                    // the tracking and callback below.
                    if (data.jumpType == BannerJumpType.WEB.value) {
                        val fullUrl = data.jumpUrl.trim()
                        // A blank WEB URL returns from the whole click, so no tracking,
                        // userClickBanner call or flag reset happens for it.
                        if (fullUrl.isNullOrEmpty()) return@unifiedClick
                        // Appends two query parameters, the second carrying the show id from
                        // MajlisConfig.
                        val url = UrlUtils.buildUrl(
                            fullUrl,
                            mapOf(
                                s.d(byteArrayOf(), "") to s.d(byteArrayOf(), ""),
                                s.d(byteArrayOf(), "") to MajlisConfig.getShowId()
                            )
                        )
                        MajlisWebActivity.Builder(holder.binding.image.context, url).start()
                    } else if (data.jumpType == BannerJumpType.ROOM.value) {
                        // A jumpUrl that does not parse as a Long opens nothing, but the click is
                        // still tracked and reported.
                        data.jumpUrl.toLongOrNull()?.let {
                            callback.openRoomForBanner(it)
                        }
                    }
                    MajlisCoreEngine.trackEventEngine.trackChatBannerClickEvent(data.id)
                    callback.userClickBanner(data.id)

                    // After 200 ms the flags are cleared on the BannerModel itself, so later binds
                    // of the same model keep the red dot and streamer hidden.
                    holder.itemView.postDelayed({
                        if (data.showRedDot) {
                            data.showRedDot = false
                            holder.binding.redPoint.isVisible = false
                        }
                        if (data.showStreamer) {
                            data.showStreamer = false
                            holder.binding.ivSvga.clear()
                            holder.binding.ivSvga.isVisible = false
                        }
                    }, 200)
                }
            }
        }
    }

    /**
     * Adds exactly one entry whatever the number of banners, because the banners are paged inside
     * the single BannerView.
     */
    override fun getItemSize() {
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int): Int = 2520
}
