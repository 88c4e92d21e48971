/*
 * Builds a horizontal, vertically centered row of small user marks inside a LinearLayout, with one
 * add method per kind of mark. init clears the row and can change the shared gap, and marks then
 * appear in the order the add methods are called. Except for the right-to-left birthday branch,
 * every add method ends in the four-argument addView, which gives each child after the first a
 * start margin equal to dividerWidth or a per-call width. Many add methods return early and add
 * nothing when their data does not qualify, and several return the created view or null. Sizes
 * come from dp constants multiplied by a caller's scale factor.
 */
package com.common.support.majlis.ui.room

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.membergroup.widget.MemberLevelMarkView
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unique_id.UniqueIdResUtils
import com.common.support.majlis.uikit.ScaleConstraintLayout
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2px
import com.common.support.utils.dp
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.startMargin

import ijiami_majlis.s.s.s

import kotlin.math.roundToInt

/**
 * 用户标识布局，横向排列角色、等级、勋章等图标
 */
class RoomUserMarkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val logTag = ""

    //当前分割线宽度 默认设置4DP
    private var dividerWidth: Int = dp2px(context, 4)

    init {
        // Children share one horizontal line and are centered vertically, so marks of different
        // heights line up.
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     *  初始化
     * @param dividerWidth 分割线宽度 null 不重新赋值
     */
    fun init(dividerWidth: Int? = null) {
        // A null argument keeps the current gap; the row is cleared in either case, so rebinding
        // starts from an empty row instead of appending duplicates.
        if (dividerWidth != null) {
            this.dividerWidth = dividerWidth
        }
        this.removeAllViews()
    }

    /**
     * 角色
     * @param roleType 角色
     * @param scale 缩放比例
     */
    fun addRoleView(roleType: RoomRoleType, scale: Float = 1f) {
        // Any role other than owner, manager or member adds nothing.
        if (!(roleType == RoomRoleType.OWNER || roleType == RoomRoleType.MANAGER || roleType == RoomRoleType.MEMBER)){
            return
        }
        // Square icon of 18dp times scale, truncated to whole px, e.g. scale 0.5 gives 9dp.
        addView(ImageView(context).apply {
            setImageResource(ImageUtil.getUserRoleTypeRes(roleType))
            rotationYRtlIf180Else0()
        }, (18 * scale).dp.toInt(), (18 * scale).dp.toInt())
    }

    /**
     * 房主,管理员
     * @param roleType 角色
     * @param scale 缩放比例
     */
    fun addOwnerAndAdminRoleView(roleType: RoomRoleType, scale: Float = 1f) {
        // Narrows addRoleView to owner and manager, so a plain member gets no icon from this path.
        if (roleType == RoomRoleType.OWNER || roleType == RoomRoleType.MANAGER) {
            addRoleView(roleType,scale)
        }else{
            return
        }
    }

    /**
     * 官方认证
     * @param isOfficial 是否官方
     * @param scale 缩放比例
     */
    fun addOfficialView(isOfficial: Boolean, scale: Float = 1f) {
        if (!isOfficial) return
        addView(
            ImageView(context).apply {
                setImageResource(R.drawable.majlis_ic_user_official)
            }, (37 * scale).dp.toInt(), (14 * scale).dp.toInt()
        )
    }

    /**
     * 贡献榜排名
     * @param dailyContributeRanking 日榜上榜的排名
     * @param weeklyContributeRanking 周榜上榜的排名
     * @param textScale 文本缩放比例
     * @param imageScale 图片缩放比例
     */
    fun addContributeRankingView(
        dailyContributeRanking: Int,
        weeklyContributeRanking: Int,
        textScale: Float = 1f,
        imageScale: Float = 1f
    ): View? {
        val ranking: Int
        val isWeekly: Boolean
        // Weekly wins over daily, and only ranks 1 through 10 qualify: weekly 12 with daily 3
        // shows daily 3, weekly 5 with daily 1 shows weekly 5, and both 0 returns null with
        // nothing added.
        if (weeklyContributeRanking in 1..10) {
            ranking = weeklyContributeRanking
            isWeekly = true
        } else if (dailyContributeRanking in 1..10) {
            ranking = dailyContributeRanking
            isWeekly = false
        } else {
            return null
        }

        // The group stacks the badge image and the number, each constrained to all four parent
        // edges so they center on each other.
        val view = ScaleConstraintLayout(context)

        // 当前显示周榜还是日榜
        val imageView = ImageView(view.context).apply {
            this.setImageResource(
                if (isWeekly) {
                    R.drawable.majlis_ic_contribute_ranking_weekly
                } else {
                    R.drawable.majlis_ic_contribute_ranking_daily
                }
            )
            scaleType = ImageView.ScaleType.FIT_XY
              rotationYRtlIf180Else0()
        }

       val imageViewLp =  ConstraintLayout.LayoutParams(
            36.dp,  19 .dp)

        imageViewLp.startToStart = ConstraintSet.PARENT_ID
        imageViewLp.topToTop = ConstraintSet.PARENT_ID
        imageViewLp.endToEnd = ConstraintSet.PARENT_ID
        imageViewLp.bottomToBottom = ConstraintSet.PARENT_ID
        view.addView(imageView,imageViewLp)

        val rankTv = EffectTextView(view.context).apply {
            text = ranking.toString()
            setTextColor(color(R.color.majlis_FFFFF2A2))
            if (isWeekly) {
                setGradient(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_FFFFFDF2),
                    color(R.color.majlis_FFFFE648)
                )
            } else {
                setGradient(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_FFFAFEFF),
                    color(R.color.majlis_FFB5D8FD)
                )
            }
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_13) * textScale)


        }
  val rankTvLp =  ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        rankTvLp.startToStart = ConstraintSet.PARENT_ID
        rankTvLp.topToTop = ConstraintSet.PARENT_ID
        rankTvLp.endToEnd = ConstraintSet.PARENT_ID
        rankTvLp.bottomToBottom = ConstraintSet.PARENT_ID

        // With start and end both constrained, a start margin of 40% of the 36dp badge width moves
        // the centered number toward the end by half of that margin; at density 3, 108px * 0.4 =
        // 43.2 rounds to 43px.
        rankTvLp.marginStart = (36.dp*0.4).roundToInt()
        view.addView(rankTv, rankTvLp)

        // imageScale scales the whole group, text included, while textScale only changes the font
        // size before that.
        view.scale = imageScale
        addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * 添加成员等级徽章
     * @param userInfo 用户信息
     * @param groupName 成员等级名称
     * @param scale 缩放比例
     */
    fun addMemberLevelView(userInfo: RoomUserBean, groupName: String, scale: Float = 1f): View? {
        // Needs room membership and a member level of at least 1, otherwise nothing is added.
        if (!userInfo.isRoomMember() || userInfo.memberLevel < 1) {
            return null
        }

        val levelIconView = MemberLevelMarkView(context).apply {
            id = R.id.majlis_room_member_level_view
            this.scale = scale
            this.setData(userInfo.roomRole, userInfo.memberLevel, groupName)
        }
        addView(levelIconView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return levelIconView
    }

    /**
     * 添加成员等级徽章
     * @param roleType 角色
     * @param memberLevel 成员等级
     * @param scale 缩放比例
     */
    fun addMemberLevelView(roleType:RoomRoleType,memberLevel:Int, scale: Float = 1f): View? {
        // Only a MEMBER with level below 1 is rejected; owner and manager pass at any level, and
        // no group name is passed on.
        if (roleType == RoomRoleType.MEMBER && memberLevel<1){
            return  null
        }
        val levelIconView = MemberLevelMarkView(context).apply {
            id = R.id.majlis_room_member_level_view
            this.scale = scale
            this.setData(roleType, memberLevel,"")
        }
        addView(levelIconView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return levelIconView
    }


    /**
     * 添加靓号视图
     * @param uniqueIdLevelType  靓号等级
     * @param width 宽度
     * @param height 高度
     * @param customDividerWidthInPx  间距
     */
    fun addPremiumIdView(uniqueIdLevelType: UniqueIdLevelType,width:Int = 20.dp, height: Int =20.dp,  customDividerWidthInPx:Int = dividerWidth): View? {

        // NONE adds nothing; otherwise the icon content is chosen from the level, and width,
        // height and gap are taken in px.
        if (uniqueIdLevelType == UniqueIdLevelType.NONE) {
            return  null
        }
        var mSVGAImageView =  MajlisSVGAImageView(context).apply {
            UniqueIdResUtils.showIdIconByUniqueIdLevel(this, uniqueIdLevelType)
        }

        // The four-argument addView gives this view customDividerWidthInPx as its start margin
        // instead of the shared gap.
        addView(mSVGAImageView,width, height,customDividerWidthInPx)
        return mSVGAImageView
    }

    /**
     * 性别
     * @param sexType 性别
     * @param scale 缩放比例
     */
    fun addSexView(sexType: SexType, scale: Float = 1f) {
        // Added unconditionally, with the icon chosen from the sex type.
        addView(ImageView(context).apply {
            setImageResource(ImageUtil.getSexRes(sexType))
        }, (14 * scale).dp.toInt(), (14 * scale).dp.toInt())
    }

    /**
     * VIP等级
     * @param level VIP等级
     * @param scale 缩放比例
     */
    fun addVipIconView(level: Long, scale: Float = 1f): View? {
        // Below the minimum VIP level nothing is added; the view is attached before showVipIcon
        // fills it.
        if (level < VipLevelConstants.minLevel()) return null
        val imageView = MajlisSVGAImageView(context)
        addView(imageView, (22 * scale).dp.toInt(), (22 * scale).dp.toInt())
        VipUtils.showVipIcon(imageView, level, true)
        return imageView
    }

    /**
     * VIP等级
     * @param heightInPx VIP图标在页面上显示的高度，单位：px
     */
    fun addVipIconLevelView(level: Long, heightInPx: Float): View? {
        // A non-positive height or a level below the minimum returns null before any view is
        // created.
        if (level < VipLevelConstants.minLevel() || heightInPx <= 0f) return null
        val svgView = MajlisSVGAImageView(context)
        val whRatios = VipUtils.getWithHeightRatio(level)
        // A ratio array without exactly two non-zero entries is logged and returns null, and the
        // view is never attached, so the row is unchanged.
        if (whRatios.size != 2 || whRatios[0] == 0f || whRatios[1] == 0f) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return null
        }

        // Width keeps the icon's aspect ratio at the requested height, e.g. ratios [3, 1] at 20px
        // height give 60px width.
        addView(
            svgView, (whRatios[0] / whRatios[1] * heightInPx).toInt(), heightInPx.toInt(),
            )
        VipUtils.showVipIconLevel(svgView, level, true)
        return svgView
    }

    /**
     * 生日
     * @param birthday 生日文本，为空时不显示
     * @param scale 缩放比例
     */
    fun addBirthdayView(
        birthday: String, scale: Float = 1f
    ) {
        if (birthday.isEmpty()){
            return
        }
        // The 16dp * scale height set below survives only in the right-to-left branch, because the
        // three-argument addView in the other branch builds new WRAP_CONTENT params.
        val textView =  EffectTextView(context).apply {
            layoutDirection =  View.LAYOUT_DIRECTION_LTR
            text = birthday
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_8) * scale)
            setTextColor(color(R.color.majlis_FC106))
            setBackgroundResource(R.drawable.majlis_ic_userinfo_birth_bg)
            // Keeps 18dp free at the start and 3dp at the end inside the background drawable.
            setPaddingRelative(18.dp, paddingTop, 3.dp, paddingBottom)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (16.dp * scale).toInt()
            )
        }

        // The one-argument addView skips the gap logic, so the gap is applied here by hand as an
        // end margin, and only when another child precedes this one.
        if(isRtlLayout(context)){
            this.addView(textView)
            if(dividerWidth>0&&this.childCount>1){
                textView.endMargin(dividerWidth)
            }
        }else{
            addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 勋章
     * @param customDividerWidthInPx  单独设置间隔宽度  默认使用自定义控件的设置的宽度
     */
    fun addMedalView(
        modelList: List<UserInfoMedalWearModel>?,
        textScale: Float = 1f,
        imageScale: Float = 1f,
        customDividerWidthInPx:Int = dividerWidth
    ) {
        // A null list adds nothing; medals with an empty icon are dropped and the rest are ordered
        // by seat ascending, each in its own group.
        if (modelList == null) return
        val list =
            modelList.filter { it.icon.isNotEmpty() }.sortedBy { it.seat }
        if (list != null) {
            for ((index,model) in list.withIndex()) {
                val view = ScaleConstraintLayout(context)
                val imageView = ImageView(view.context)
                // The rank label is created only after the icon finishes loading and only when
                // rank is above 0, so it appears later than the medal, and a load that never
                // completes leaves no label.
                ImageUtil.setImageWithListener(
                    imageView,
                    model.icon,
                    onResourceReady = {
                        if (model.rank > 0) {
                            val rankTv = EffectTextView(imageView.context).apply {
                                text = context.getString(R.string.majlis_common_no_point, model.rank.toString())
                                setTextColor(color(R.color.majlis_FFFFF2A2))
                                setGradient(
                                    EffectGradientOrientationMode.VERTICAL,
                                    color(R.color.majlis_FFFFFAD6),
                                    color(R.color.majlis_FFFFEB83)
                                )
                                setStrokeByDraw(color(R.color.majlis_FF1D082D),1f.dp)
                                includeFontPadding = false
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_8) * textScale)
                            }
                            val rankTvLp = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            rankTvLp.startToStart = ConstraintSet.PARENT_ID
                            rankTvLp.endToEnd = ConstraintSet.PARENT_ID
                            rankTvLp.bottomToBottom = ConstraintSet.PARENT_ID
                            // Integer math: at density 3, (-1).dp is -3 and dividing by 2 gives
                            // -1px, which pulls the label slightly past the group's bottom edge.
                            rankTvLp.bottomMargin = (-1).dp/2
                            view.addView(rankTv, rankTvLp)
                        }
                    }
                )
                val imageViewLp = ConstraintLayout.LayoutParams(26.dp, 26.dp)

                imageViewLp.startToStart = ConstraintSet.PARENT_ID
                imageViewLp.topToTop = ConstraintSet.PARENT_ID
                imageViewLp.endToEnd = ConstraintSet.PARENT_ID
                imageViewLp.bottomToBottom = ConstraintSet.PARENT_ID
                view.addView(imageView, imageViewLp)
                view.scale = imageScale

                // The first medal uses the shared gap so its distance to the preceding mark
                // matches the other marks, and later medals use customDividerWidthInPx; with
                // dividerWidth 4dp and custom 2dp, the gaps are 4dp, then 2dp, then 2dp.
                addView(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (index == 0) dividerWidth else customDividerWidthInPx
                )
            }
        }
    }

    /**
     * 在麦
     * @param width 宽度
     * @param height 高度
     */
    fun addOnMicView(width:Int = 10.dp, height:Int = 12.dp) {
        // Added unconditionally, with width and height given in px.
        addView(ImageView(context)
            .apply {
                setImageResource(R.drawable.majlis_ic_room_is_on_mic)
            }, width, height)
    }

    /**
     * 禁言
     * @param size 图标宽高
     */
    fun addForbiddenView(size:Int = 12.dp) {
        addView(ImageView(context)
            .apply {
                setImageResource(R.drawable.majlis_ic_room_online_user_silence)
            }, size, size)
    }

    /**
     * 国旗
     * @param countryId 国家id
     * @param scale 缩放比例
     */
    fun addCountryView(countryId: Int, scale: Float = 1f) {
        // An id with no flag bitmap adds nothing.
        val url = CountryInfoUtil.getNationalFlagBitmap(countryId)
        if (url == null) {
            return
        } else {
            addView(ImageView(context).apply {
                setImageBitmap(url)
            }, (24 * scale).dp.toInt(), (16 * scale).dp.toInt())
        }
    }

    /**
     * 等级
     * @param customDividerWidthInPx  单独设置间隔宽度  默认使用自定义控件的设置的宽度
     */
    fun addLevelView(level: Long, scale: Float = 1f, customDividerWidthInPx:Int = dividerWidth) {

        // Background and stroke color are both chosen from the level, and the label is centered in
        // a 34x14dp * scale box.
        var text = EffectTextView(context).apply {
            this.gravity = Gravity.CENTER
            setBackgroundResource(ImageUtil.getUserLevelIconRes(level))
            setStrokeByDraw(color(ImageUtil.getUserLevelStrokeRes(level), context))
            setText(context.getString(R.string.majlis_common_lv, level.toString()))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dimenFloat(R.dimen.majlis_text_size_9, context) * scale
            )
            setTextColor(color(R.color.majlis_FFFFFFFF, context))
        }

        addView(text, (34 * scale).dp.toInt(), (14 * scale).dp.toInt()
            ,customDividerWidthInPx)
    }
    /**
     * Sends the framework's three-argument addView through the gap logic with the shared
     * dividerWidth.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        addView(child, width, height, dividerWidth)
    }

    /**
     * The child is appended at the end of the row, and a margin is set only when the row already
     * held a child, so the first child sits flush; with dividerWidth 4dp the first child gets none
     * and the second gets 4dp.
     */
    fun addView(child: View?, width:Int, height: Int, dividerWidthInPx:Int = dividerWidth){
        super.addView(child, width, height)
        if (dividerWidthInPx>0&&this.childCount>1&& child != null){
            child.startMargin(dividerWidthInPx)
        }
    }


}
