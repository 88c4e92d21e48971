/*
 * Holds one room's current state as mutable fields filled from two request models, an info model
 * and a profile model. At construction each field reads from one of the two models. After that,
 * update() refreshes only the fields taken from the profile model. Fields taken from the info
 * model keep their values unless code in the same module writes them directly. All setters are
 * internal, so code outside the module can only read.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.MicType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.UniqueIdLevelType

/**
 * As a data class, its equals, hashCode, toString and copy use only the two constructor models.
 * Changes made by update or by the internal setters do not affect equality, and copy rebuilds
 * every field from the stored models, which drops those changes.
 */
data class RoomInfoBean(
    val infoModel: RoomInfoModel,
    val profileModel: RoomProfileModel
) {

    /**
     * 房间ID
     */
    val roomId: Long = infoModel.roomId

    /**
     * 房间展示ID
     */
    var showId: String = profileModel.showId
        internal set

    /**
     * 房间名称
     */
    var name: String = profileModel.name
        internal set

    /**
     * 房间等级
     */
    var level: Int = profileModel.level
        internal set

    /**
     * 房间图片
     */
    var imageUrl: String = profileModel.imageUrl
        internal set

    /**
     * 麦位类型
     */
    var micType: MicType = infoModel.micType
        /**
         * This field is seeded from the info model and update never touches it. The same holds for
         * currentOnMicType, hasPwd, canSetPwd, micCount and luckyNumberConfigInfoBean, so only
         * direct writes inside the module change them.
         */
        internal set

    /**
     * 房间欠费金额，[minDues] 最小值，[maxDues] 最大值
     */
    var dues: Int = profileModel.dues
        /**
         * Nothing here checks that dues lies between minDues and maxDues; the three values are
         * stored and refreshed independently, exactly as the profile model gives them.
         */
        internal set

    /**
     * 房间欠费最小值，[maxDues] 最大值，[dues] 欠费
     */
    var minDues: Int = profileModel.minDues
        internal set

    /**
     * 房间欠费最大值，[minDues] 最小值，[dues] 欠费
     */
    var maxDues: Int = profileModel.maxDues
        internal set

    /**
     * 房间地区语言
     */
    var region: RegionType = profileModel.region
        internal set

    /**
     * 房间公告
     */
    var announcement: String = profileModel.announcement
        internal set

    /**
     * 房间背景ID
     */
    var backgroundId: Long = profileModel.backgroundId
        internal set

    /**
     * 房间背景url
     */
    var backgroundUrl: String = profileModel.backgroundUrl
        internal set

    /**
     * 房间动态背景url
     */
    var backgroundFrameUrl: String = profileModel.backgroundFrameUrl
        internal set

    /**
     * 房间背景,动态背景到期时间
     */
    var backgroundExpiredInMillis: Long = profileModel.backgroundExpiredInMillis
        /**
         * This value is refreshed together with the other background fields in update. Nothing in
         * this class compares it with the current time.
         */
        internal set

    /**
     * 扩音器类型
     */
    val audioSupport: AudioSupporterType = infoModel.audioSupport

    /**
     * 扩音器标记
     */
    val audioSupportKey: String = infoModel.audioSupportKey

    /**
     * 频道名
     */
    val channelName: String = infoModel.channelName

    /**
     * 上麦模式
     */
    var currentOnMicType: OnMicRuleType = infoModel.currentOnMicType
        /**
         * The current mode comes from the info model, but onMicTypeList comes from the profile
         * model. A profile update can therefore replace the list without changing this value.
         */
        internal set

    /**
     * 上麦模式列表
     */
    var onMicTypeList: List<OnMicRuleType> = profileModel.onMicTypeList
        internal set

    /**
     * 是否设置了密码
     */
    var hasPwd: Boolean = infoModel.hasPwd
        internal set

    /**
     * 是否可以设置密码
     */
    var canSetPwd: Boolean = infoModel.canSetPwd
        internal set

    /**
     * 房间类型
     */
    var type: RoomType = profileModel.type
        internal set

    /**
     * 当前麦位数量
     */
    var micCount: Int = infoModel.micCount
        /**
         * micCount comes from the info model while micCountList comes from the profile model, so
         * nothing here keeps the count among the listed options.
         */
        internal set

    /**
     * 麦位数量列表
     */
    var micCountList: List<Int> = profileModel.micCountList
        internal set

    /**
     * 标签ID
     */
    var tagId: Long = profileModel.tagId
        internal set

    /**
     * 标签内容
     */
    var tagContent: String = profileModel.tagContent
        internal set

    /**
     * 成员组别名
     */
    var memberGroupName: String = profileModel.memberGroupName
        internal set

    /**
     * 成员数量
     */
    var memberCount: Int = profileModel.memberCount
        internal set

    /**
     * 管理员能否锁麦
     */
    var canAdminLockMic: Boolean = profileModel.canAdminLockMic
        internal set

    /**
     * 管理员能否设置幸运数字
     */
    var canAdminSetLuckyNumber: Boolean = profileModel.canAdminSetLuckyNumber
        internal set

    /**
     * 管理员是否开启和关闭抽奖
     */
    var canAdminSetLuckyDraw: Boolean = profileModel.canAdminSetLuckyDraw
        internal set

    /**
     * 管理员是否开启和关闭限时
     */
    var canAdminSetTimeCount: Boolean = profileModel.canAdminSetTimeCount
        internal set

    /**
     * 管理员能否设置房间背景图
     */
    var canAdminSetBackground: Boolean = profileModel.canAdminSetBackground
        internal set

    /**
     * 幸运数字配置
     */
    var luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean =
        infoModel.luckyNumberConfigInfoBean
        internal set

    /**
     * 是否官方房间
     */
    var isOfficial: Boolean = profileModel.isOfficial
        internal set

    /**
     * 房间号码等级
     */
    var uniqueIdLevelType: UniqueIdLevelType = profileModel.uniqueIdLevelType
        internal set

    /**
     * Returns true only when backgroundId is exactly 10000; any other id, including 0, gives
     * false. Because update refreshes backgroundId, the result follows the latest profile model.
     */
    fun isUsingDefaultBackground(): Boolean {
        return this.backgroundId == 10000L
    }

    /**
     * Overwrites every profile-derived field with the values of the given model, including any
     * values set earlier through the internal setters. roomId, the info-derived fields and the
     * stored constructor models stay as they were, so profileModel still refers to the first model
     * passed in.
     */
    fun update(profileModel: RoomProfileModel) {
        this.showId = profileModel.showId
        this.name = profileModel.name
        this.level = profileModel.level
        this.imageUrl = profileModel.imageUrl
        this.dues = profileModel.dues
        this.minDues = profileModel.minDues
        this.maxDues = profileModel.maxDues
        this.region = profileModel.region
        this.announcement = profileModel.announcement
        this.backgroundId = profileModel.backgroundId
        this.backgroundUrl = profileModel.backgroundUrl
        this.backgroundFrameUrl = profileModel.backgroundFrameUrl
        this.backgroundExpiredInMillis = profileModel.backgroundExpiredInMillis
        // The incoming list references are assigned as they are; no copy is made here.
        this.onMicTypeList = profileModel.onMicTypeList
        this.type = profileModel.type
        this.micCountList = profileModel.micCountList
        this.tagId = profileModel.tagId
        this.tagContent = profileModel.tagContent
        this.memberGroupName = profileModel.memberGroupName
        this.memberCount = profileModel.memberCount
        this.canAdminLockMic = profileModel.canAdminLockMic
        this.canAdminSetLuckyNumber = profileModel.canAdminSetLuckyNumber
        this.canAdminSetLuckyDraw = profileModel.canAdminSetLuckyDraw
        this.canAdminSetTimeCount = profileModel.canAdminSetTimeCount
        this.canAdminSetBackground = profileModel.canAdminSetBackground
        this.isOfficial = profileModel.isOfficial
        this.uniqueIdLevelType = profileModel.uniqueIdLevelType
    }

}
