/*
 * Renders the system and activities chat screens, where every message is shown as received.
 * onCreateViewHolder builds either an empty-state view or a message row, and each ViewHolder
 * routes a message to one of four helper classes in a fixed priority: first-recharge reward, level
 * upgrade, backpack/VIP reward, then a common text card. Each helper inflates its own content
 * layout once, and bindMessageContentContainer puts that layout into flMessageContent before bind
 * fills it in. Click actions reach the VIP page through the constructor callback, and isSystem
 * picks the avatar and empty-state wording.
 */
package com.common.support.majlis.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMsgInfoContentModel
import com.common.support.majlis.core.data.request.ChatSystemRechargeFirstRewardModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.SystemRewardItemModel
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRechargeFirstRewardBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRewardBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.clearClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.resize
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

import ijiami_majlis.s.s.s

import java.util.Locale

/**
 * 聊天 系统消息、活动消息
 * @property activity AppCompatActivity
 * @property callback Function1<Function1<Long, Unit>, Unit>
 */
class ActivitiesSystemMessageAdapter(
    private val activity: AppCompatActivity,
    private val isSystem:Boolean,
    private val callback: ((Long) -> Unit) -> Unit
):BaseMessageAdapter<ActivitiesSystemMessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // View type 2 is the empty-state row; every other view type gets the same received-message
        // row, and the content inside it is chosen per message at bind time.
        return if (viewType == 2) {
            val emptyView = LayoutInflater.from(parent.context).inflate(
                R.layout.majlis_chat_message_system_empty,
                parent,
                false
            )
            // One empty layout serves both screens; only its text differs, picked by isSystem.
            if(isSystem){
                emptyView.findViewById<EffectTextView>(R.id.tv_empty_system).text= R.string.majlis_chat_system_empty.string(activity)
            }else{
                emptyView.findViewById<EffectTextView>(R.id.tv_empty_system).text= R.string.majlis_chat_activities_empty.string(activity)
            }
            ViewHolder(emptyView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.majlis_chat_message_receive_item,
                parent,
                false
            )
            ViewHolder(itemView)
        }
    }


    /**
     * 创建时间处理
     * @param createTime Long
     * @return String
     */
    override fun createChatTime(createTime: Long): String {
        // Chat timestamps are formatted entirely by MajlisDateUtils.chatTimeByYear; nothing else
        // is computed here.
        return MajlisDateUtils.chatTimeByYear(createTime)
    }

    override fun showEmptyView():Boolean = true



    /**
     * A single row type for every non-empty message. It keeps up to four lazily built helpers, so
     * a helper's layout is inflated only when this holder first binds a message of that kind.
     */
    inner class ViewHolder(view: View): BaseMessageViewHolder(view, null) {

        /**
         * All helpers get the same flMessageContent. Their lazy findViewById lookups only work
         * after their own layout has been added to it.
         */
        private val commonHelper: CommonViewHolderHelper by lazy {
            CommonViewHolderHelper(view, flMessageContent)
        }

        private val rewardHelper: RewardViewHolderHelper by lazy {
            RewardViewHolderHelper(view, flMessageContent)
        }

        private val levelUpgradeHelper: LevelUpgradeViewHolderHelper by lazy {
            LevelUpgradeViewHolderHelper(view, flMessageContent)
        }

        private val rechargeFirstHelper: RechargeFirstRewardViewHolderHelper by lazy {
            RechargeFirstRewardViewHolderHelper(view, flMessageContent)
        }

        /**
         * These rows never offer a resend view.
         */
        override fun getCanResendView(message: ChatMessageModel): View? {
            return null
        }

        /**
         * The when must follow the same order as in bind. If a message matched a different helper
         * here than in bind, that helper's lookups would search a layout that is not in the
         * container. A message flagged both first-recharge and level-upgrade uses the
         * first-recharge layout.
         */
        override fun bindMessageContentContainer(message: ChatMessageModel) {
            flMessageContent.removeAllViews()
            // Each helper's content view is cached and was inflated with no parent. After
            // removeAllViews it can be re-added to this container on every bind.
            val view = when {
                message.isRechargeFirstReward -> rechargeFirstHelper.messageContentView
                message.isLevelUpgradeReward -> levelUpgradeHelper.messageContentView
                message.isSystemBackpackReward || message.isSystemVipReward-> rewardHelper.messageContentView
                else -> commonHelper.messageContentView
            }
            flMessageContent.addView(view)
        }

        /**
         * bind uses neither position nor friendModel; only the message flags and fields drive the
         * content.
         */
        override fun bind(
            position: Int,
            message: ChatMessageModel,
            friendModel: FriendModel?
        ) {
            bindAvatar()
            // Same priority as bindMessageContentContainer: first-recharge, then level upgrade,
            // then backpack or VIP reward, else the common card.
            if (message.isRechargeFirstReward) {
                rechargeFirstHelper.bindMessageContent(message)
            } else if (message.isLevelUpgradeReward) {
                levelUpgradeHelper.bindMessageContent(message)
            } else if (message.isSystemBackpackReward || message.isSystemVipReward) {
                rewardHelper.bindMessageContent(message)
            } else {
                commonHelper.bindMessageContent(message)
            }
        }

        /**
         * The avatar is reset on every bind: a 40dp square, no stroke, and a fixed icon for the
         * system or activities screen.
         */
        private fun bindAvatar() {
            ivAvatar.resize(40.getDP(), 40.getDP())
            ivAvatar.strokeWidth = 0f

            val avatarRes = if (isSystem) R.drawable.majlis_ic_chat_system_detail else R.drawable.majlis_ic_chat_activities_detail
            ivAvatar.setImageResource(avatarRes)
        }
    }




    /**
     * 常规的系统消息ViewHolder处理类
     * @param view View
     * @param flMessageContent FrameLayout
     * @constructor
     */
    inner class CommonViewHolderHelper(view: View, flMessageContent: FrameLayout){

        /**
         * 系统消息布局
         */
        private val textSystemReceiveView: View by lazy {
            // Inflated with a null parent and the default synchronized lazy, so the same View
            // instance is reused every time this helper is chosen.
            LayoutInflater.from(view.context)
                .inflate(R.layout.majlis_chat_message_receive_system_text, null)
        }

        /**
         * 系统消息整个外框
         */
        private val clRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
            // Lookups use LazyThreadSafetyMode.NONE and cache the first result. They must first
            // run while this helper's layout is in flMessageContent, or they would search a
            // different layout.
            flMessageContent.findViewById(R.id.cl_root)
        }

        /**
         * 系统消息标题
         */
        private val tvMessageTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.tv_message_title)
        }

        /**
         * 标题分割线
         */
        private val viewLine: View by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.view_line)
        }

        /**
         * 系统消息图片
         */
        private val ivMessageImage: ShapeableImageView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.iv_system_message_image)
        }

        /**
         * 活动后台配置进来的svg
         */
        private val ivMessageFrame: MajlisSVGAImageView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.iv_system_message_frame)
        }

        /**
         * 占位图
         */
        private val ivMessageImagePlaceholder: ImageView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.iv_system_message_image_placeholder)
        }

        /**
         * 系统消息文字描述
         */
        private val tvMessageContent: TextView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.tv_message_content)
        }

        /**
         * 系统消息操作按钮
         */
        private val tvMessageView: TextView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.tv_message_view)
        }



        /**
         * The view that bindMessageContentContainer adds to flMessageContent for common system
         * messages.
         */
        val messageContentView: View get() {
            return textSystemReceiveView
        }

        /**
         * 打印正常的系统消息样式
         * @param message ChatMessageModel
         */
        fun bindMessageContent(message: ChatMessageModel) {
            // This helper's views are reused across messages of every type. Each bind therefore
            // first restores default visibility: line and content shown, image, frame, placeholder
            // and button hidden.
            viewLine.visible()
            ivMessageImage.gone()
            ivMessageFrame.gone()
            ivMessageImagePlaceholder.gone()
            tvMessageContent.visible()
            tvMessageView.gone()
            // Drops any click handler left from a previous VIP, backstage or salary message, so a
            // plain message is not clickable.
            clRoot.clearClick()
            when (message.type) {
                ChatContentType.SYSTEM_PUNISH -> {
                    tvMessageTitle.text = message.msgInfo.title
                    tvMessageContent.text = message.msgInfo.systemPunishContent
                }
                ChatContentType.SYSTEM -> {
                    tvMessageTitle.text = message.msgInfo.title
                    tvMessageContent.text = message.msgInfo.textContent
                }
                ChatContentType.SYSTEM_VIP -> {
                    tvMessageTitle.text = message.msgInfo.title
                    tvMessageContent.text = message.msgInfo.textContent
                    // The view button and the row click exist only when hrefUrl is non-empty;
                    // otherwise the VIP message is plain text.
                    if (message.msgInfo.hrefUrl.isNotEmpty()) {
                        tvMessageView.visible()
                        tvMessageView.text =
                            R.string.majlis_chat_message_view.string()
                        clRoot.unifiedClick {
                            // The callback receives a lambda rather than a value. When the caller
                            // later calls it with a Long, that Long is passed as the first
                            // argument to SvipManager.vipPage, together with this message's
                            // hrefUrl.
                            callback.invoke {
                                PurchaseSourceUtils.set(PurchaseSourceConstant.AUTHENTIC_VIEW_BUTTON)
                                SvipManager.vipPage(it, jumpUrl = message.msgInfo.hrefUrl,
                                    status = SvipManager.VipPageStatus.NONE,
                                    action = SvipManager.VipPageAction.INIT
                                )
                            }
                        }
                    }
                }
                ChatContentType.ACTIVITIES -> {
                    // Only the first entry of langContentList is shown. A null backstage content
                    // or an empty list leaves the title and body blank and hides all extras.
                    val data = message.msgInfo.backstageContent?.langContentList?.firstOrNull()
                    val title = data?.title
                    val content = data?.content
                    tvMessageTitle.text = title ?: ""
                    tvMessageContent.text = content ?: ""
                    showBackStageExtraView(data)
                }
                ChatContentType.SYSTEM_BACKSTAGE -> {
                    val data = message.msgInfo.backstageContent?.langContentList?.firstOrNull()
                    val title = data?.title
                    val content = data?.content
                    tvMessageTitle.text = title ?: ""
                    tvMessageContent.text = content ?: ""
                    showBackStageExtraView(data)
                }
                // The salary button is always shown, and a row tap opens the dragon ball page with
                // the default index.
                ChatContentType.SYSTEM_SALARY -> {
                    tvMessageTitle.text = message.msgInfo.title
                    tvMessageContent.text = message.msgInfo.textContent
                    tvMessageView.text = R.string.majlis_system_msg_collect_room_bonus_content_highlight.string()
                    tvMessageView.visible()
                    clRoot.unifiedClick {
                        MonthlyTotalDragonBallManager.goToDragonBallPage(context = activity, type = MonthlyTotalDragonBallManager.DRAGON_BALL_INDEX_DEFAULT)
                    }
                }
                else -> {
                    // Any type not listed above shows only a fixed title string, with the divider
                    // and body hidden.
                    viewLine.gone()
                    tvMessageContent.gone()
                    tvMessageTitle.text = R.string.majlis_chat_message_future.string()
                }
            }
        }

        /**
         * 处理活动后台的数据
         * @param data ChatMsgInfoContentModel?
         */
        private fun showBackStageExtraView(data: ChatMsgInfoContentModel?) {
            // Fills the optional button, image or SVGA frame from backstage data. A null data
            // behaves like empty URLs and hides everything.
            val url = data?.url.orEmpty()
            //设置按钮
            if(url.isEmpty()){
                tvMessageView.gone()
            }else{
                tvMessageView.visible()
                tvMessageView.text =
                    R.string.majlis_chat_message_view.string()
                clRoot.unifiedClick {
                    activity.launchGlobalWeb(url)
                }
            }
            //设置图片、svga。只取设置一个
            val imgUrl = data?.imageUrl.orEmpty()
            // frameUrl counts only when it is non-empty and ResourceSuffixType.isSvgaSuffix
            // accepts it; otherwise it becomes empty and the static image path is used.
            val svgaUrl = data?.frameUrl.takeIf {
                it?.isNotEmpty() == true && ResourceSuffixType.isSvgaSuffix(it)
            }.orEmpty()
            if(imgUrl.isNotEmpty() || svgaUrl.isNotEmpty()){
                // The SVGA frame takes priority: when both an image and a frame are given, only
                // the animation is shown. The image is made invisible instead of gone, so it keeps
                // its layout space.
                if(svgaUrl.isNotEmpty()) {
                    ivMessageImage.invisible()
                    ivMessageFrame.visible()
                    ivMessageImagePlaceholder.visible()
                    // The placeholder stays visible until the animation's completion callback
                    // hides it.
                    ivMessageFrame.setAnimation(svgaUrl, onCompleteAction = {
                        ivMessageImagePlaceholder.gone()
                    })
                }else{
                    ivMessageFrame.invisible()
                    ivMessageImage.visible()
                    ivMessageImagePlaceholder.visible()

                    // A missing imageHeight or imageWidth becomes 0, which skips resizing and
                    // leaves the image's current layout params in place.
                    val originHeight = data?.imageHeight?.getDP() ?: 0
                    val originWidth = data?.imageWidth?.getDP() ?: 0

                    if(originHeight > 0 && originWidth > 0) {
                        //宽度最多是 (屏幕*0.686 - 20)
                        val maxWidth = (ScreenUtils.getAppScreenWidth() * 0.686 - 20f.getDP()).toInt()
                        //以宽度为基准，计算图片的高度
                        val realHeight = (1f * Math.min(maxWidth, originWidth) * originHeight / originWidth).toInt()
                        // Example: with a screen width of 1080 and 20f.getDP() equal to 60,
                        // maxWidth = (740.88 - 60).toInt() = 680. A 900x450 source gives
                        // realHeight = 680*450/900 = 340 and realWidth = 680. A 300x150 source
                        // keeps realWidth 300 and realHeight 150.
                        val realWidth = if (originWidth <= maxWidth) {
                            originWidth
                        } else {
                            maxWidth
                        }
                        // realHeight is used only as a guard. The width is set directly and the
                        // height is set to 0, so ConstraintLayout sizes the height from
                        // dimensionRatio.
                        if (realHeight > 0) {
                            val layoutParams = ivMessageImage.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = "${originWidth}${originHeight}"
                            layoutParams.width = realWidth
                            layoutParams.height = 0
                            ivMessageImage.layoutParams = layoutParams
                        }
                    }

                    // The placeholder is hidden in the load listener, so it covers the image slot
                    // until ImageUtil reports the load.
                    ImageUtil.setImageWithListener(
                        imageView = ivMessageImage,
                        imageUrl = imgUrl
                    ) {
                        ivMessageImagePlaceholder.gone()
                    }

                }
            }else{
                // With neither an image nor a valid SVGA, all three media views are removed from
                // the layout.
                ivMessageImage.gone()
                ivMessageFrame.gone()
                ivMessageImagePlaceholder.gone()
            }
        }
    }

    /**
     * 系统消息 等级提升ViewHolder处理类
     * @param view View
     * @param flMessageContent FrameLayout
     * @constructor
     */
    inner class LevelUpgradeViewHolderHelper(view: View, flMessageContent: FrameLayout){
        /**
         * 系统消息布局
         */
        private val textSystemReceiveView: View by lazy {
            // Inflated once per ViewHolder, with a null parent, and re-added to flMessageContent
            // whenever a level-upgrade message binds.
            LayoutInflater.from(view.context)
                .inflate(R.layout.majlis_chat_message_receive_system_level_upgrade, null)
        }

        /**
         * 系统消息标题
         */
        private val tvMessageTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.tv_message_title)
        }

        /**
         * 系统消息文字描述
         */
        private val tvMessageContent: TextView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.tv_message_content)
        }

        /**
         * 系统消息图片
         */
        private val ivMessageImage: ShapeableImageView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.iv_system_message_image)
        }

        /**
         * 占位图
         */
        private val ivMessageImagePlaceholder: ImageView by lazy(LazyThreadSafetyMode.NONE) {
            flMessageContent.findViewById(R.id.iv_system_message_image_placeholder)
        }



        val messageContentView: View get() {
            return textSystemReceiveView
        }

        /**
         * 渲染升级的样式
         * @param message ChatMessageModel
         */
        fun bindMessageContent(message: ChatMessageModel) {
            // Title comes from msgInfo.title. Body and image come from levelUpgradeContent, where
            // a null value gives an empty body and no image.
            tvMessageTitle.text = message.msgInfo.title
            val levelUpgradeContent = message.msgInfo.levelUpgradeContent
            tvMessageContent.text = levelUpgradeContent?.content.orEmpty()
            //展示图片
            val imageUrl = levelUpgradeContent?.imageUrl.orEmpty()
            // This helper does not reset visibility up front; every path below sets the image and
            // placeholder visibility explicitly.
            if(imageUrl.isNotEmpty()){
                ivMessageImage.visible()
                ivMessageImagePlaceholder.visible()
                //按照type来.固定尺寸
                val type = levelUpgradeContent?.rewardType
                // Width and height start at 0. Four rewardType branches each set a fixed dp size,
                // and a rewardType matching none of them leaves both at 0.
                var width = 0
                var height = 0
                // The second and third branches also call rotationYRtlIf180Else0 on the image; the
                // first and fourth leave its rotation as it is.
                when(type){
                    s.d(byteArrayOf(), "") -> {
                        width = 60.getDP()
                        height = 60.getDP()
                    }
                    s.d(byteArrayOf(), "") -> {
                        width = 142.getDP()
                        height = 44.getDP()
                        ivMessageImage.rotationYRtlIf180Else0()
                    }
                    s.d(byteArrayOf(), "") -> {
                        width = 60.getDP()
                        height = 49.getDP()
                        ivMessageImage.rotationYRtlIf180Else0()
                    }
                    s.d(byteArrayOf(), "") -> {
                        width = 140.getDP()
                        height = 50.getDP()
                    }
                }
                // With no matching rewardType the image is hidden even when imageUrl is set.
                if(width == 0 && height == 0){
                    ivMessageImage.gone()
                    ivMessageImagePlaceholder.gone()
                }else{
                    // The view is resized to the chosen box, and the same size is passed to
                    // ImageUtil so the load targets those dimensions.
                    ivMessageImage.resize(width, height)
                    ImageUtil.setImageWithListener(
                        imageView = ivMessageImage,
                        imageUrl = imageUrl,
                        width = width,
                        height = height
                    ) {
                        ivMessageImagePlaceholder.gone()
                    }
                }
            }else{
                ivMessageImage.gone()
                ivMessageImagePlaceholder.gone()
            }
        }
    }


    /**
     * 首充折扣返利ViewHolder处理类
     * @property view View
     * @param flMessageContent FrameLayout
     * @constructor
     */
    inner class RechargeFirstRewardViewHolderHelper(internal val view: View, flMessageContent: FrameLayout){
        /**
         * 系统消息布局ViewBinding
         */
        private val viewBinding: MajlisChatMessageReceiveSystemRechargeFirstRewardBinding by lazy {
            // The binding is inflated lazily with no parent, once per ViewHolder, and its root is
            // reused for every first-recharge message.
            MajlisChatMessageReceiveSystemRechargeFirstRewardBinding.inflate(LayoutInflater.from(view.context))
        }

        val messageContentView: View
            get() = viewBinding.root

        /**
         * 渲染首充奖励的样式
         * @param message ChatMessageModel
         */
        fun bindMessageContent(message: ChatMessageModel) {
            // A null rechargeFirstContent gives an empty body and an empty reward list, so the
            // grid shows no cells.
            viewBinding.tvMessageTitle.text = message.msgInfo.title
            val rechargeFirstContent = message.msgInfo.rechargeFirstContent
            viewBinding.tvMessageContent.text = rechargeFirstContent?.content.orEmpty()
            val dataList = rechargeFirstContent?.rewards.orEmpty()
            // Each bind creates a new three-column GridLayoutManager and a new CommonAdapter, so
            // no reward data carries over from the previous message.
            viewBinding.rvReward.layoutManager = GridLayoutManager(view.context, 3)
            // The inflater gets this helper, and the bind action gets the reward RecyclerView it
            // renders into.
            val adapter = CommonAdapter<ChatSystemRechargeFirstRewardModel, MajlisRecyclerItemChatMessageRechargeFirstRewardBinding>(
                RechargeFirstRewardBindingInflater(this), RechargeFirstRewardBindAction(viewBinding.rvReward)
            )
            viewBinding.rvReward.adapter = adapter
            adapter.setDataAndNotify(dataList)
        }
    }

    /**
     * ViewHolder奖励处理类
     * @property view View
     * @param flMessageContent FrameLayout
     * @constructor
     */
    inner class RewardViewHolderHelper(internal val view: View, flMessageContent: FrameLayout){
        /**
         * 系统消息布局ViewBinding
         */
        private val viewBinding: MajlisChatMessageReceiveSystemRewardBinding by lazy {
            MajlisChatMessageReceiveSystemRewardBinding.inflate(LayoutInflater.from(view.context))
        }

        val messageContentView: View
            get() = viewBinding.root

        /**
         * Only SYSTEM_VIP_REWARD gets the VIP title; every other type reaching this helper, such
         * as backpack rewards, gets the backpack title.
         */
        private fun getSystemRewardTitle(type: ChatContentType): String {
            return when (type) {
                ChatContentType.SYSTEM_VIP_REWARD -> R.string.majlis_system_message_vip_reward_title.string()
                else -> R.string.majlis_system_message_backpack_reward_title.string()
            }
        }

        /**
         * Same type split as getSystemRewardTitle, used when the server content is empty.
         */
        private fun getSystemRewardDefaultContent(type: ChatContentType): String {
            return when (type) {
                ChatContentType.SYSTEM_VIP_REWARD -> R.string.majlis_system_message_vip_reward_content.string()
                else -> R.string.majlis_system_message_backpack_reward_content.string()
            }
        }

        /**
         * 渲染奖励的样式
         * @param message ChatMessageModel
         */
        fun bindMessageContent(message: ChatMessageModel) {
            // The title always comes from local strings chosen by message type, never from
            // msgInfo.
            viewBinding.tvMessageTitle.text = getSystemRewardTitle(message.type)
            val systemRewardContent = message.msgInfo.systemRewardContent
            // Only the first language entry is used. An empty content string is replaced by the
            // default text for the type, while a null anywhere in the chain sets the text to null.
            viewBinding.tvMessageContent.text = systemRewardContent?.contentLanguageList?.firstOrNull()?.content?.let {
                if (it.isNullOrEmpty()) {
                    getSystemRewardDefaultContent(message.type)
                } else {
                    it
                }
            }
            // allData supplies the grid items; a null systemRewardContent gives an empty list.
            val dataList = systemRewardContent?.allData.orEmpty()
            viewBinding.rvReward.layoutManager = GridLayoutManager(view.context, 3)
            // RewardItemBinder gets this helper, which exposes getShowText for labelling each
            // reward cell.
            val adapter = CommonAdapter<SystemRewardItemModel, MajlisRecyclerItemChatMessageRewardBinding>(
                RewardBindingInflater(this), RewardItemBinder(this, viewBinding.rvReward)
            )
            viewBinding.rvReward.adapter = adapter
            adapter.setDataAndNotify(dataList)
        }

        /**
         * 字段显示文案
         * @param context Context
         * @param number Int
         * @param periodInSeconds Long
         * @return String
         */
        internal fun getShowText(context: Context, number:Int, periodInSeconds: Long, ):String{
            // Picks a label from a reward count and a period in seconds. Days are whole days by
            // integer division: 259200 s gives 3, and 100000 s gives 1. With number 1 and 259200
            // s, the label is majlis_backpack_system_msg_days filled with "3". With number 5 and
            // period 0 or below, it is "5". With number 2 and 172800 s, it is the count, then the
            // day count 2, then the s.d value. Periods 0 and -1 with number at most 1 each return
            // their own s.d value. Any other period below 0 with number at most 1 falls through to
            // the last branch.
            return if (number <= 1 && periodInSeconds == 0L) {
                s.d(byteArrayOf(), "")
            } else if (number <= 1 && periodInSeconds == -1L) {
                s.d(byteArrayOf(), "")
            } else if (number <= 1 && periodInSeconds > 0L) {
                //天数
                context.getString(R.string.majlis_backpack_system_msg_days, (periodInSeconds / 60 / 60 / 24).toString())
            } else if (number > 1 && periodInSeconds <= 0) {
                //全量
                "" + number
            } else if (number > 1 && periodInSeconds > 0L) {
                //全量+天
                "" + number + "" + (periodInSeconds / 60 / 60 / 24) + s.d(byteArrayOf(), "")
            } else {
                ""
            }
        }
    }

}
