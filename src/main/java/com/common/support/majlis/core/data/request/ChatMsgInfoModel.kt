/*
 * A Parcelable chat message that keeps its body as one raw content string and parses it on demand
 * into a typed bean chosen by the caller, according to the message type. Each typed getter builds
 * its own Gson instance with a deserializer registered for that bean. It then parses content fresh
 * on every read, with no caching, and turns any parsing exception into a printed stack trace and a
 * null result. The model converts to and from DBChatMsgInfoEntity, and its translation state can
 * be changed in place through the translate setters.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.RoomShareMessageBeanDeserializer
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBeanDeserializer
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBeanDeserializer
import com.common.support.majlis.core.data.bean.SystemPunishMessageBean
import com.common.support.majlis.core.data.bean.SystemPunishMessageBeanDeserializer
import com.common.support.majlis.core.data.bean.TranslateMessageBean
import com.common.support.majlis.core.type.ChatMsgType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.utils.ExpireAtUtils
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity
import com.common.support.majlis.utilkit.gson.GsonUtils

import com.google.gson.reflect.TypeToken

import kotlinx.parcelize.Parcelize

/**系统消息的content字段可能是纯文本也可能是json字符串，具体请看警告时的提示信息*/
@Parcelize
@Keep
data class ChatMsgInfoModel(
    val msgType: ChatMsgType,
    val title: String = "",

    /**
     * 提示：
     * 1.促销警告和系统体验的这个字段的内容类型是ChatBackstageContentModel，
     *   需要调用getBackstageContent()得到
     * 2.系统等级的这个字段的内容类型是ChatSystemLevelUpgradeModel，
     *   需要调用getLevelUpgradeContent()得到
     * 3.系统首充的这个字段的内容类型是ChatSystemRechargeFirstModel，
     *   需要调用getRechargeFirstContent()得到
     * */
    private val content: String,

    private var sendTime: Long = 0L,
    val hrefContent: String = "",
    val hrefUrl: String = "",
    val hrefColor: String = "",
    val imgUrl: String = "",
    val imgWidth :Int = 0,
    val imgHeight :Int = 0,

    /**翻译消息*/
    var translateMessageBean: TranslateMessageBean? = null

) : Parcelable {

    /**
     * Builds the model from a database row. The stored msgType is turned back into a ChatMsgType
     * by TypeConstructor, and translateMessageBean is copied from the row, unlike the reverse
     * conversion below.
     */
    constructor(data: DBChatMsgInfoEntity) : this(
        msgType = TypeConstructor.createChatMsgType(data.msgType),
        title = data.title,
        content = data.content,
        sendTime = data.sendTime,
        hrefContent = data.hrefContent,
        hrefUrl = data.hrefUrl,
        hrefColor = data.hrefColor,
        imgUrl = data.imgUrl,
        imgWidth = data.imgWidth,
        imgHeight = data.imgHeight,
        translateMessageBean = data.translateMessageBean,
    )

    /**得到文本消息内容*/
    val textContent: String get() {
        // Returns content exactly as stored. For the system message kinds that carry JSON, this is
        // the JSON text, not readable text.
        return content
    }

    /**翻译消息*/
    val translateMessage: TranslateMessageBean? get() {
        return translateMessageBean
    }

    fun getSendTime(): Long {
        return sendTime
    }

    /**
     * Only code in the same module can change the send time, while getSendTime is public.
     */
    internal fun setSendTime(sendTime: Long) {
        this.sendTime = sendTime
    }

    /**房间分享内容*/
    val roomShareContent: RoomShareMessageBean? get() {
        // A parse that throws is caught, so content that is plain text or belongs to another
        // message kind gives null here instead of crashing the caller.
        return try {
            GsonUtils.instance(false, mapOf(RoomShareMessageBean::class.java to RoomShareMessageBeanDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<RoomShareMessageBean>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到表情消息*/
    val sendEmojiContent: SendChatEmojiMessageBean? get() {
        // Works like roomShareContent but with the emoji deserializer. Callers must expect null
        // for content that does not parse.
        return try {
            GsonUtils.instance(false, mapOf(SendChatEmojiMessageBean::class.java to SendChatEmojiMessageBeanDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<SendChatEmojiMessageBean>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到礼物消息*/
    val sendGiftContent: SendGiftMessageBean? get() {
        // Parsed again on every access. Callers that read the gift several times while binding a
        // view pay the Gson cost each time.
        return try {
            GsonUtils.instance(false, mapOf(SendGiftMessageBean::class.java to SendGiftMessageBeanDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<SendGiftMessageBean>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到系统等级升级消息*/
    val levelUpgradeContent: ChatSystemLevelUpgradeModel? get() {
        // Holds the level upgrade payload described in the content field's note. Any parsing
        // exception yields null.
        return try {
            GsonUtils.instance(false, mapOf(ChatSystemLevelUpgradeModel::class.java to ChatSystemLevelUpgradeModelDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<ChatSystemLevelUpgradeModel>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到促销警告和系统体验内容*/
    val backstageContent: ChatBackstageContentModel? get() {
        // The same bean type covers both the promotion warning and system experience kinds named
        // in the content field's note.
        return try {
            GsonUtils.instance(false, mapOf(ChatBackstageContentModel::class.java to ChatBackstageContentModelDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<ChatBackstageContentModel>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到系统首充消息*/
    val rechargeFirstContent: ChatSystemRechargeFirstModel? get() {
        // A parse failure is printed and gives null rather than being passed to the caller.
        return try {
            GsonUtils.instance(false, mapOf(ChatSystemRechargeFirstModel::class.java to ChatSystemRechargeFirstModelDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<ChatSystemRechargeFirstModel>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**得到系统奖励消息*/
    val systemRewardContent: SystemRewardMessageModel? get() {
        // Uses the same parse-or-null pattern with the system reward deserializer.
        return try {
            GsonUtils.instance(false, mapOf(SystemRewardMessageModel::class.java to SystemRewardMessageModelDeserializer()))
                .fromJson(
                    content,
                    object : TypeToken<SystemRewardMessageModel>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**设置翻译*/
    fun setTranslateMessage(translateText: String, isShow: Boolean = true) {
        // Takes a snapshot of the property so the null check and the updates act on one object.
        val translate: TranslateMessageBean? = translateMessageBean
        if (translate == null) {
            // On the first call a new bean is made holding only the text and visibility, so
            // isTranslated keeps that bean's own default.
            translateMessageBean = TranslateMessageBean(translateContent = translateText, isShow = isShow)
        } else {
            // On later calls the existing bean is updated in place and marked translated. For
            // example, calling setTranslateMessage("a") and then setTranslateMessage("b", false)
            // leaves one bean with translateContent "b", isShow false and isTranslated true.
            translate?.isTranslated = true
            translate?.translateContent = translateText
            translate?.isShow = isShow
        }
    }

    /**设置是否显示翻译*/
    fun setTranslateMessageShow(isShow: Boolean) {
        // Does nothing when no translation has been set yet, so it cannot create a bean.
        val translate = translateMessageBean
        if (translate != null) {
            translate?.isShow = isShow
        }
    }

    /**隐藏翻译*/
    fun hideTranslateMessage() {
        // Also does nothing when no bean exists. When one exists, it is marked translated as well
        // as hidden.
        val translate: TranslateMessageBean? = translateMessageBean
        translate?.isTranslated = true
        translate?.isShow = false
    }

    /**得到系统惩罚消息*/
    val systemPunishContent: String get() {
        // Punishment content may be JSON or plain text. If parsing throws or returns null, the
        // whole content string is used as the message with an empty expireTime.
        val bean = try {
            GsonUtils.instance(false, mapOf(SystemPunishMessageBean::class.java to SystemPunishMessageBeanDeserializer()))
                .fromJson<SystemPunishMessageBean>(
                    content,
                    object : TypeToken<SystemPunishMessageBean>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: SystemPunishMessageBean(content = content, expireTime = "")

        // The final text comes from ExpireAtUtils, built from the message body and expire time, so
        // this getter never returns null.
        return ExpireAtUtils.getRealContent(bean.content, bean.expireTime)
    }

    /**
     * 根据ChatMsgInfoModel，创建DBChatMsgInfoEntity
     */
    internal fun createDBChatMsgInfoEntity(): DBChatMsgInfoEntity {
        // The row keeps msgType as its value and every display field, but translateMessageBean is
        // not passed, so the entity's own default applies to it.
        return DBChatMsgInfoEntity(
            msgType = msgType.value,
            title = title,
            content = content,
            sendTime = sendTime,
            hrefContent = hrefContent,
            hrefUrl = hrefUrl,
            hrefColor = hrefColor,
            imgUrl = imgUrl,
            imgWidth = imgWidth,
            imgHeight = imgHeight,
        )
    }
}
