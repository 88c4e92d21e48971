/*
 * Shows member-group tasks as pages of rows, each with an icon, title, description and progress
 * text. Each setData overload maps task records into MemberGroupTaskItem lists, drops unrecognised
 * task types, and installs a new TaskPagerAdapter on the ViewPager2. Each page then hands its list
 * to a MemberGroupTaskAdapter on its own list view. Callbacks set in init keep the tab row and the
 * pager in step in both directions. The owner overload builds two pages and the non-owner overload
 * builds one, which decides whether the tab row is shown.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.NonownerTaskDetailModel
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.data.request.OwnerTaskDetailModel
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskItemBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskPagerBinding
import com.common.support.majlis.ui.utils.ext.rotationYReset
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon

class MemberGroupTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent places the layout inside the ConstraintLayout. The
     * first access happens in init, so the views exist before any setData call.
     */
    private val binding by lazy {
        MajlisDialogMemberGroupTaskBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // ViewPager2 hosts its pages in an inner RecyclerView child. Selecting children by type
        // rather than by index reaches that RecyclerView to switch off its over-scroll effect.
        binding.vp.children.filterIsInstance<RecyclerView>().forEach { rcv ->
            rcv.overScrollMode = OVER_SCROLL_NEVER
        }
        // Swiping to a page moves the tab highlight, and the tab listener below moves the pager,
        // so either control drives the other.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.layoutTab.notifyTabChanged(position)
            }
        })
        binding.layoutTab.setOnTabChangeListener { index -> binding.vp.currentItem = index }
    }

    /**
     * Page 0 comes from taskDetails and page 1 from yesterdayTaskDetails. Progress is the plain
     * finish count, so a finishNum of 3 shows as "3".
     */
    fun setData(taskInfo: OwnerTaskInfoModel) {
        binding.tvTitle.setText(R.string.majlis_401328)
        val pagerData = listOf(
            taskInfo.taskDetails,
            taskInfo.yesterdayTaskDetails
        ).map { list ->
            list.mapNotNull { task ->
                when (task.taskType) {
                    // The ON_MIC, GIVE_RECEIVE_GIFT and GIVE_FREE_GIFT descriptions take no format
                    // argument. CHAT_IN_ROOM and SHARE_ROOM insert taskUnit instead.
                    MemberGroupTaskType.ON_MIC -> {
                        MemberGroupTaskItem(
                            iconRes = R.drawable.majlis_ic_room_member_group_task_on_mic,
                            titleRes = R.string.majlis_401331,
                            desc = context.getString(R.string.majlis_401332),
                            progress = task.finishNum.toString()
                        )
                    }

                    MemberGroupTaskType.CHAT_IN_ROOM -> {
                        MemberGroupTaskItem(
                            iconRes = R.drawable.majlis_ic_room_member_group_task_chat_in_room,
                            titleRes = R.string.majlis_401333,
                            desc = context.getString(R.string.majlis_401334, task.taskUnit.toString()),
                            progress = task.finishNum.toString()
                        )
                    }

                    // Only SHARE_ROOM sets rtl, so its icon is the one that MemberGroupTaskAdapter
                    // mirrors.
                    MemberGroupTaskType.SHARE_ROOM -> {
                        MemberGroupTaskItem(
                            iconRes = R.drawable.majlis_ic_room_member_group_task_share_room,
                            titleRes = R.string.majlis_401335,
                            desc = context.getString(R.string.majlis_401336, task.taskUnit.toString()),
                            progress = task.finishNum.toString(),
                            rtl = true
                        )
                    }

                    MemberGroupTaskType.GIVE_RECEIVE_GIFT -> {
                        MemberGroupTaskItem(
                            iconRes = R.drawable.majlis_ic_room_member_group_task_give_receive_gift,
                            titleRes = R.string.majlis_401337,
                            desc = context.getString(R.string.majlis_401338),
                            progress = task.finishNum.toString()
                        )
                    }

                    MemberGroupTaskType.GIVE_FREE_GIFT -> {
                        MemberGroupTaskItem(
                            iconRes = R.drawable.majlis_ic_room_member_group_task_give_free_gift,
                            titleRes = R.string.majlis_401339,
                            desc = context.getString(R.string.majlis_401340),
                            progress = task.finishNum.toString()
                        )
                    }

                    else -> null
                }
            }
        }
        // mapNotNull has already removed other task types, so a page can be an empty list. The
        // page count stays at two regardless.
        val adapter = TaskPagerAdapter(pagerData)
        binding.vp.adapter = adapter
        // The tab row is hidden only when there are fewer than two pages. This path always builds
        // two pages, so the tabs are shown.
        binding.layoutTab.isGone = adapter.itemCount <= 1
    }

    /**
     * Descriptions here are filled with taskMinGrowth. Progress is today's growth against today's
     * maximum, built by getProgressSpannableString.
     */
    fun setData(taskInfo: NonownerTaskInfoModel) {
        binding.tvTitle.setText(R.string.majlis_401315)
        val pagerData = taskInfo.taskDetails.mapNotNull { task ->
            when (task.taskType) {
                MemberGroupTaskType.ON_MIC -> {
                    MemberGroupTaskItem(
                        iconRes = R.drawable.majlis_ic_room_member_group_task_on_mic,
                        titleRes = R.string.majlis_401316,
                        desc = context.getString(R.string.majlis_401317, task.taskMinGrowth.toString()),
                        progress = getProgressSpannableString(task.todayGrowth, task.todayMaxGrowth)
                    )
                }

                MemberGroupTaskType.CHAT_IN_ROOM -> {
                    MemberGroupTaskItem(
                        iconRes = R.drawable.majlis_ic_room_member_group_task_chat_in_room,
                        titleRes = R.string.majlis_401318,
                        desc = context.getString(R.string.majlis_401319, task.taskMinGrowth.toString()),
                        progress = getProgressSpannableString(task.todayGrowth, task.todayMaxGrowth)
                    )
                }

                MemberGroupTaskType.SHARE_ROOM -> {
                    MemberGroupTaskItem(
                        iconRes = R.drawable.majlis_ic_room_member_group_task_share_room,
                        titleRes = R.string.majlis_401320,
                        desc = context.getString(R.string.majlis_401321, task.taskMinGrowth.toString()),
                        progress = getProgressSpannableString(task.todayGrowth, task.todayMaxGrowth),
                        rtl = true
                    )
                }

                MemberGroupTaskType.GIVE_RECEIVE_GIFT -> {
                    MemberGroupTaskItem(
                        iconRes = R.drawable.majlis_ic_room_member_group_task_give_receive_gift,
                        titleRes = R.string.majlis_401322,
                        desc = context.getString(R.string.majlis_401323, task.taskMinGrowth.toString()),
                        progress = getProgressSpannableString(task.todayGrowth, task.todayMaxGrowth)
                    )
                }

                MemberGroupTaskType.GIVE_FREE_GIFT -> {
                    MemberGroupTaskItem(
                        iconRes = R.drawable.majlis_ic_room_member_group_task_give_free_gift,
                        titleRes = R.string.majlis_401324,
                        desc = context.getString(R.string.majlis_401325, task.taskMinGrowth.toString()),
                        progress = getProgressSpannableString(task.todayGrowth, task.todayMaxGrowth)
                    )
                }

                else -> null
            }
        }
        // The single task list is wrapped as the only page.
        val adapter = TaskPagerAdapter(
            listOf(pagerData)
        )
        binding.vp.adapter = adapter
        // itemCount is always 1 on this path, so the tab row ends up hidden.
        binding.layoutTab.isGone = adapter.itemCount <= 1
    }

    /**
     * The two values are swapped before formatting when the layout is right-to-left. For completed
     * 2 and max 10, the template gets ("2", "10") in LTR and ("10", "2") in RTL. The formatted
     * text then goes through fromHtmlSafelyCommon, so a styled CharSequence is returned rather
     * than the raw string.
     */
    private fun getProgressSpannableString(completed: Long, max: Long): CharSequence {
        val spanStr = if (isRtlLayout()) {
            context.getString(R.string.majlis_401346, max.toString(), completed.toString())
        } else {
            context.getString(R.string.majlis_401346, completed.toString(), max.toString())
        }
        return spanStr.fromHtmlSafelyCommon()
    }

    /**
     * Holds one row's display data. desc and progress are already resolved text. titleRes stays a
     * resource id that is resolved when the row is bound.
     */
    private data class MemberGroupTaskItem(
        @DrawableRes
        val iconRes: Int,
        @StringRes
        val titleRes: Int,
        val desc: CharSequence,
        val progress: CharSequence,
        val rtl: Boolean = false
    )

    private class TaskItemViewHolder(
        private val binding: MajlisDialogMemberGroupTaskPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind installs a fresh MemberGroupTaskAdapter on the page's list view. A recycled
         * page therefore shows only the list it is now bound to.
         */
        fun bind(data: List<MemberGroupTaskItem>) {
            val ctx = itemView.context
            binding.lv.adapter = MemberGroupTaskAdapter(ctx, data)
        }
    }

    /**
     * Each inner list becomes one pager page, and position n binds data[n].
     */
    private class TaskPagerAdapter(
        private val data: List<List<MemberGroupTaskItem>>
    ) : RecyclerView.Adapter<TaskItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
            // The view is not attached here because the RecyclerView attaches the returned
            // holder's view itself.
            val binding = MajlisDialogMemberGroupTaskPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TaskItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int = data.size
    }

    /**
     * Resource id 0 is passed because getView inflates its own binding and never uses
     * ArrayAdapter's default row layout.
     */
    private class MemberGroupTaskAdapter(
        ctx: Context,
        data: List<MemberGroupTaskItem>
    ) : ArrayAdapter<MemberGroupTaskItem>(ctx, 0, data) {

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val binding: MajlisDialogMemberGroupTaskItemBinding
            // A convertView from the list is re-bound and reused. Only when none is given is a new
            // row inflated.
            val itemView = if (convertView == null) {
                binding = MajlisDialogMemberGroupTaskItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.root
            } else {
                binding = MajlisDialogMemberGroupTaskItemBinding.bind(convertView)
                convertView
            }
            // When getItem returns null, the row is returned without any field being updated.
            getItem(position)?.let { item ->
                if (item.rtl) {
                    binding.ivIcon.rotationYRtlIf180Else0()
                } else {
                    binding.ivIcon.rotationYReset()
                }
                // All four fields are assigned on every bind, so a reused row shows none of its
                // previous item's content.
                binding.ivIcon.setImageResource(item.iconRes)
                binding.tvTitle.setText(item.titleRes)
                binding.tvDesc.text = item.desc
                binding.tvProgress.text = item.progress
            }
            return itemView
        }
    }
}
