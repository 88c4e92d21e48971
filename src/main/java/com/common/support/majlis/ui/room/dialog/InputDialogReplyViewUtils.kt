/*
 * Builds the preview strip shown above the room's input box when a user replies to a message,
 * placing one inflated layout as the only child of the given container. addReplyViewInRoot clears
 * the container, makes it visible again through showContainer and then picks a private builder by
 * the runtime type of msgContent. Each builder fills in names and media from its model and wires
 * the clear button to run the caller's close callback and then hide the container. Showing and
 * hiding only change the container's alpha, so a hidden container keeps its child view and its
 * place in the layout.
 */
package com.common.support.majlis.ui.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.SendMagicCardModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgAvatarFrameBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgEmojiBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgGiftBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgMagicCardBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgPictureBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgTextBinding
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.utils.getDP
import com.common.support.utils.string

/**
 * 回复消息的View 的工具类
 */
class InputDialogReplyViewUtils(
    //回复消息的 ViewGroup
    private val container: ViewGroup,
    private val activity: FragmentActivity,
) {


    /**
     * 在[container]中添加一个回复消息的View
     * [username]回复消息的用户名
     * [msgContent] 回复的消息内容，不同的消息类型展示的 View 不一样
     * [closeListener]点击的 x 时的回调
     */
    fun addReplyViewInRoot(
        username: String,
        msgContent: Any?,
        closeListener: () -> Unit
    ) {
        // Runs before anything else so that a container hidden by an earlier close or by an
        // unknown type becomes visible for the new content; only the else branch below turns it
        // back off.
        showContainer()
        // Only one reply preview exists at a time; without this each call would add another view
        // after the previous one.
        container.removeAllViews()

        // Branches are tested top to bottom and the first matching type is used; a null msgContent
        // matches no branch and falls through to else.
        when (msgContent) {
            is SendTextMsgModel -> {
                container.addView(getTextReplyView(username, msgContent, closeListener))
            }
            is SendGiftModel -> {
                container.addView(getGiftReplyView(msgContent, closeListener))
            }
            is BatchSendGiftModel -> {
                container.addView(getBatchGiftReplyView(msgContent, closeListener))
            }
            is SendAvatarFrameModel -> {
                container.addView(getAvatarFrameReplyView(msgContent, closeListener))
            }
            is SendEmojiModel -> {
                container.addView(getEmojiReplyView(msgContent, closeListener))
            }
            is SendPictureModel -> {
                container.addView(getPictureReplyView(msgContent, closeListener))
            }
            is SendMagicCardModel -> {
                container.addView(getMagicReplyView(msgContent, closeListener))
            }
            else -> {
                //未知类型：添加占位 View 并隐藏容器
                container.addView(View(activity).apply {
                    // The blank placeholder still takes 50dp of height while hidden, because
                    // hiding only sets alpha and does not remove or collapse the view.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDP(50))
                })
                // Called after the placeholder is added, which undoes the showContainer call made
                // at the start of this method.
                hideContainer()
            }
        }
    }

    /**
     *文本类型的回复 View
     */
    private fun getTextReplyView(
        username: String, model: SendTextMsgModel, closeListener: () -> Unit
    ): View {

        val viewBinding = MajlisDialogInputMsgTextBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {

            tvName.text = username

            with(RoomMsgBusinessCommonUtils) {
                // Called inside with(RoomMsgBusinessCommonUtils) so its member extension on the
                // text view is in scope; it receives the raw content together with
                // model.targetUsers.
                tvMsg.highTextWithAtUserClickable(
                    activity,
                    false,
                    model.content,
                    model.targetUsers
                )
            }


            // The caller's callback runs first and the container is faded out afterwards; every
            // builder in this class wires its clear button in this same order.
            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }

        return viewBinding.root
    }

    /**
     *礼物类型的回复 View
     */
    private fun getGiftReplyView(model: SendGiftModel, closeListener: () -> Unit): View {

        val viewBinding = MajlisDialogInputMsgGiftBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            tvSrcName.text = model.srcUser.nickname
            ivSend.rotationYRtlIf180Else0()
            tvTargetName.text = model.targetUser.nickname

            val gift = model.gift
            ImageUtil.setGiftImage(ivGift, gift.imageUrl)
            llNumber.removeAllViews()
            // One image per decimal digit of the count. For example, a count of 15 gives '1' at
            // 9dp wide and '5' at 14dp wide, both 17dp tall. digitToInt throws on any non-digit
            // character, such as the '-' of a negative count.
            gift.count.toString().toCharArray().forEach {
                llNumber.addView(ImageView(activity).apply {
                    setImageResource(ImageUtil.getGiftQuantityRes(it))
                }, getDP(if (it.digitToInt() == 1) 9 else 14), getDP(17))
            }

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }


        return viewBinding.root
    }
    /**
     *批量礼物类型的回复 View
     */
    private fun getBatchGiftReplyView(model: BatchSendGiftModel, closeListener: () -> Unit): View {

        val viewBinding = MajlisDialogInputMsgGiftBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            tvSrcName.text = model.srcUser.nickname
            ivSend.rotationYRtlIf180Else0()
            // The on-mic flag is checked first, so if both flags are true the on-mic label wins;
            // with neither flag set the target name is left empty.
            tvTargetName.text = if(model.isAllOnMic){
                string(R.string.majlis_all_on_mic)
            }else if(model.isAllInRoom){
                string(R.string.majlis_all_in_room)
            }else{
                ""
            }

            val gift = model.gift
            ImageUtil.setGiftImage(ivGift, gift.imageUrl)
            llNumber.removeAllViews()
            // Same digit rendering as in getGiftReplyView: digit 1 gets a 9dp-wide slot and every
            // other digit gets a 14dp-wide slot.
            gift.count.toString().toCharArray().forEach {
                llNumber.addView(ImageView(activity).apply {
                    setImageResource(ImageUtil.getGiftQuantityRes(it))
                }, getDP(if (it.digitToInt() == 1) 9 else 14), getDP(17))
            }

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }


        return viewBinding.root
    }

    /**
     *头像框类型的回复 View
     */
    private fun getAvatarFrameReplyView(
        model: SendAvatarFrameModel,
        closeListener: () -> Unit
    ): View {

        val viewBinding =
            MajlisDialogInputMsgAvatarFrameBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            tvSrcName.text = model.srcUser.nickname
            // When isToAllOnMic is set, the group label replaces the target user's nickname.
            tvTargetName.text = if(model.isToAllOnMic){
                string(R.string.majlis_all_on_mic)
            }else{
                model.targetUser.nickname
            }

            ivSend.rotationYRtlIf180Else0()

            val avatarFrameModel = model.avatarFrameModel
            // The animation is used only when the frame is marked dynamic and has a non-empty
            // dynamicUrl; a dynamic frame with an empty dynamicUrl falls back to the static url.
            if(avatarFrameModel.isDynamic && avatarFrameModel.dynamicUrl.isNotEmpty()){
                ivAvatarFrame.setAnimation(avatarFrameModel.dynamicUrl)
            }else{
                ImageUtil.setImage(ivAvatarFrame, avatarFrameModel.url)
            }

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }

        return viewBinding.root
    }

    /**
     *魔法卡类型的回复 View
     */
    private fun getMagicReplyView(
        model: SendMagicCardModel,
        closeListener: () -> Unit
    ): View {

        val viewBinding =
            MajlisDialogInputMsgMagicCardBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            tvSrcName.text = model.srcUser.nickname
            tvTargetName.text = if(model.isToAllOnMic){
                string(R.string.majlis_all_on_mic)
            }else{
                model.targetUser.nickname
            }

            ivSend.rotationYRtlIf180Else0()

            // The card image comes from msgImage and is loaded through the same gift image loader
            // that the gift views use.
            ImageUtil.setGiftImage(ivMagicCard, model.msgImage)

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }

        return viewBinding.root
    }

    /**
     *表情类型的回复 View
     */
    private fun getEmojiReplyView(model: SendEmojiModel, closeListener: () -> Unit): View {

        val viewBinding =
            MajlisDialogInputMsgEmojiBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            // Only the sender's name is shown; the emoji is drawn from its id and resultNumber.
            tvName.text = model.srcUser.nickname

            //动画
            EmojiUtils.showEmoji(
                ivEmoji, model.emojiId, model.resultNumber, false
            )

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }

        return viewBinding.root
    }

    /**
     *图片类型的回复 View
     */
    private fun getPictureReplyView(
        model: SendPictureModel,
        closeListener: () -> Unit
    ): View {

        val viewBinding =
            MajlisDialogInputMsgPictureBinding.inflate(LayoutInflater.from(activity))

        viewBinding.apply {
            tvName.text = model.srcUser.nickname

            //调整图片尺寸并加载图片
            PictureMsgUtils.resizePictureImageView(ivPicture, model, getDP(35))
            // The image view is first sized from the model, with getDP(35) as the bound passed in,
            // and only then is the picture loaded into it.
            ImageUtil.setImage(ivPicture, model.imageUrl)

            ivClear.unifiedClick {
                closeListener()
                hideContainer()
            }
        }

        return viewBinding.root
    }


    /**
     * Only alpha is restored; the view's visibility flag is never changed by this class.
     */
    private fun showContainer() {
        container.alpha = 1f
    }

    private fun hideContainer() {
        // The container stays laid out at full size while hidden; the next addReplyViewInRoot call
        // shows it again.
        container.alpha = 0f
    }
}
