/*
 * Shows a centered dialog with a chat message's sender avatar, name and text, and translates that
 * text. The TranslateBean is read when the view is created. initView then fills the views and
 * either marks the translation complete, when the bean already holds translated text, or starts a
 * request after 300 ms. requestTranslate moves the status row between translating, completed and
 * failed states; on success it shows the translated text and hands it to onTranslateSuccess. Every
 * text shown is preceded by the message's mentioned users, each name wrapped as a bidi-isolated
 * run, then a separator.
 */
package com.common.support.majlis.ui.translate

import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TranslateCommonScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomMsgTranslateBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.StringUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.launch
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

class MsgTranslateDialog : BaseCenterDialogFragment<MajlisDialogRoomMsgTranslateBinding>() {

    companion object {
        /**
         * Bundle key under which onViewCreated reads the TranslateBean.
         */
        @JvmField
        val TRANSLATE_INFO: String = s.d(byteArrayOf(), "")
    }

    /**
     * Invoked after each successful translation with the bean's msgId and the translated text, or
     * an empty string when the model's text is null.
     */
    var onTranslateSuccess: ((msgId: String?, translateContent: String) -> Unit)? = null
    private var translateBean: TranslateBean? = null

    override fun getTitleRes() = R.string.majlis_13000067

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogRoomMsgTranslateBinding {
        return MajlisDialogRoomMsgTranslateBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_TRANSLATE)
        // Saved state wins over arguments; if both are null the bean stays null and initView only
        // sets up scrolling and the retry click.
        val bundle = savedInstanceState ?: arguments
        translateBean = bundle?.getParcelable<TranslateBean>(TRANSLATE_INFO)
        initView()
    }

    private fun initView() {
        val bean = translateBean
        val binding = contentBinding
        if (bean != null) {
            ImageUtil.setUserAvatar(binding.ivAvatar, bean.avatar)
            binding.tvName.text = bean.nickName
            binding.tvTranslate.textWithAtUser(
                if (bean.translateContent.isEmpty()) {
                    bean.msgContent
                } else {
                    bean.translateContent
                }
            )
        }
        binding.tvTranslate.apply {
            // Lets long text scroll inside the TextView, with a vertical scrollbar shown.
            movementMethod = ScrollingMovementMethod.getInstance()
            isVerticalScrollBarEnabled = true
        }
        binding.tvRetranslate.unifiedClick {
            requestTranslate()
        }
        if (bean != null) {
            if (bean.translateContent.isNotEmpty()) {
                showTranslateCompleted()
            } else {
                // The first automatic request is posted on the retry view with a 300 ms delay
                // instead of running during initView.
                binding.tvRetranslate.postDelayed({ requestTranslate() }, 300)
            }
        }
    }

    private fun requestTranslate() {
        // Without a bean there is nothing to translate, so retry clicks are ignored as well.
        val bean = translateBean ?: return
        showTranslating()
        val translateEngine = MajlisCoreEngine.translateEngine
        Request<TranslateModel>(this)
            .onSuccess { model ->
                launch {
                    showTranslateCompleted()
                    contentBinding.tvTranslate.textWithAtUser(model.translatedText)
                    onTranslateSuccess?.invoke(translateBean?.msgId, model.translatedText ?: "")
                }
            }
            .onFailureWithIntercept { _, _ ->
                launch {
                    showTranslateFailed()
                }
                // Returning true tells Request that this handler intercepted the failure.
                true
            }
            .send {
                // Always sends the original message content, not an earlier translation, under the
                // ROOM scene.
                translateEngine.requestTranslateMessage(bean.msgContent, bean.msgId, TranslateCommonScene.ROOM)
            }
    }

    /**
     * Each of the three show methods sets all five status views, so they can follow one another in
     * any order without leaving stale visibility.
     */
    private fun showTranslating() {
        contentBinding.apply {
            pbTranslating.visible()
            ivComplete.gone()
            tvTranslateStatus.visible()
            tvTranslateStatus.text = string(R.string.majlis_13000072)
            tvRetranslate.gone()
        }
    }

    private fun showTranslateCompleted() {
        contentBinding.apply {
            pbTranslating.gone()
            ivComplete.visible()
            tvTranslateStatus.visible()
            tvTranslateStatus.text = string(R.string.majlis_13000073)
            tvRetranslate.gone()
        }
    }

    /**
     * Only the failed state shows the retry button, which calls requestTranslate again.
     */
    private fun showTranslateFailed() {
        contentBinding.apply {
            pbTranslating.gone()
            ivComplete.gone()
            tvTranslateStatus.visible()
            tvTranslateStatus.text = string(R.string.majlis_13000071)
            tvRetranslate.visible()
        }
    }
    /**
     * Does nothing when translateBean is null. With targets A and B the text becomes isolated A,
     * isolated B, the separator, then content.
     */
    private fun EffectTextView.textWithAtUser(content: String?) {
        translateBean?.let { bean ->
            val atUserStr = getAtUserStr(bean.targetUsers)
            setText(SpannableString(getAtUserWithSeparator(atUserStr).append(content)))
        }
    }

    private fun getAtUserWithSeparator(atUserStr: StringBuilder): StringBuilder {
        atUserStr.append(RoomMsgBusinessCommonUtils.getAtSeparator())
        return atUserStr
    }

    /**
     * Names are appended back to back; an empty list yields an empty builder, so the shown text
     * starts with the separator alone.
     */
    private fun getAtUserStr(targetUsers: List<RoomUserTinyModel>): StringBuilder {
        val atUserStr: StringBuilder = StringBuilder()
        for (user in targetUsers) {
            val name = RoomMsgBusinessCommonUtils.getAtName(user.nickname)
            atUserStr.append(
                EffectSpecialChar.getBidiIsolate(
                    name,
                    StringUtil.isTextRtl(name)
                )
            )
        }
        return atUserStr
    }
}
