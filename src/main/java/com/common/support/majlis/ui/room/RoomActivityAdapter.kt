/*
 * Feeds a banner carousel with ActivityModel items. Each page is inflated from
 * majlis_room_activity_item and shows the activity image plus either its title or an action view.
 * Clicking a page opens a web page and tracks the click. reshRoomActivityStatus changes one item's
 * isCollection flag in place from a status notification, then redraws the pages so they show it.
 */
package com.common.support.majlis.ui.room

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.RoomActivityStatusModel
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRoomActivityItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.UrlUtils
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import com.youth.banner.adapter.BannerAdapter
import ijiami_majlis.s.s.s
import kotlin.collections.emptyList

class RoomActivityAdapter(private val context: Context) : BannerAdapter<ActivityModel, RoomActivityViewHolder>(
    emptyList()
) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RoomActivityViewHolder {
        val itemView = View.inflate(context, R.layout.majlis_room_activity_item, null)
        // View.inflate with a null parent leaves the view without layout params, so MATCH_PARENT
        // in both directions is set here to make each page fill the banner.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val binding = MajlisRoomActivityItemBinding.bind(itemView)
        return RoomActivityViewHolder(binding)
    }

    override fun onBindView(holder: RoomActivityViewHolder?, data: ActivityModel?, position: Int, size: Int) {
        holder?.binding?.run {
            if (data == null){
                // This return exits onBindView itself, not just the run block, so a null item
                // leaves the recycled holder showing whatever it last bound.
                return
            }
            setActivitiesName(data)
            ImageUtil.setImage(ivBanner, data.imageUrl)
            holder.itemView.unifiedClick {
                data.url.trim().let {
                    // A blank or whitespace-only url makes the click do nothing: no page opens and
                    // no event is tracked.
                    if (it.isNotEmpty()){
                        // The final URL is built from the trimmed url and a two-entry map, one of
                        // whose values is MajlisConfig.showId.
                        val realUrl = UrlUtils.buildUrl(
                            it, mapOf(
                                s.d(byteArrayOf(), "") to s.d(byteArrayOf(), ""),
                                s.d(byteArrayOf(), "") to MajlisConfig.showId,
                            )
                        )
                        MajlisWebActivity.Builder(context, realUrl).start()
                        // Tracking runs only after the web page has been started, and uses the
                        // activity id rather than the url.
                        MajlisCoreEngine.trackEventEngine.trackActivityClickEvent(data.id)
                    }
                }
            }
        }
    }

    private fun MajlisRoomActivityItemBinding.setActivitiesName(activityModel: ActivityModel?) {
        activityModel?.let {
            tvActivities.text = it.title
            // The title shows for regular activities, the action view for collections
            if (!it.isCollection) tvActivities.visible() else tvActivities.invisible()
            if (it.isCollection) activityAction.visible() else activityAction.invisible()
        }
    }

    /**
     * Matches the first item whose id equals activityId; with no match nothing changes. On a match
     * the stored model is changed directly, and notifyDataSetChanged rebinds every page so
     * setActivitiesName can swap the title and the action view.
     */
    fun reshRoomActivityStatus(roomActivityStatusModel: RoomActivityStatusModel) {
        val index = mDatas.indexOfFirst {
            it.id == roomActivityStatusModel.activityId
        }
        if(index != -1) {
            mDatas[index].isCollection = roomActivityStatusModel.isCollection
            notifyDataSetChanged()
        }
    }
}
