/*
 * Shows a centered dialog that lists every language in MajlisConfig.supportedLanguages as a row,
 * highlighting the chosen row by enabling its text view. Tapping a row updates selectLanguage,
 * re-highlights the rows and enables the confirm button only when the choice differs from the
 * language the dialog opened with. Confirming sends the language change through the user engine,
 * and on success confirm() applies it locally, dismisses the dialog and passes the language to
 * onSave. initData must run before initView because rows are built from data.
 */
package com.common.support.majlis.ui.me.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.core.utils.logIOnline
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMeChooseLanguageBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMeLanguageItemBinding
import com.common.support.majlis.ui.me.bean.MeChooseLanguageSelectBean
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely

import ijiami_majlis.s.s.s

/**
 * When the fragment is created through the no-arg constructor, the lateinit fields stay unset, and
 * isInitialized reports that.
 */
internal class ChooseLanguageDialog() : BaseCenterDialogFragment<MajlisDialogMeChooseLanguageBinding>() {

    private lateinit var defaultLanguage: LanguageType
    private lateinit var onSave: (LanguageType) -> Unit

    internal lateinit var selectLanguage: LanguageType

    constructor(defaultLanguage: LanguageType, onSave: (LanguageType) -> Unit) : this() {
        this.defaultLanguage = defaultLanguage
        this.onSave = onSave
        // Starting from defaultLanguage keeps the confirm button disabled until a different row is
        // tapped.
        this.selectLanguage = defaultLanguage
    }


    override fun isInitialized(): Boolean {
        // Only onSave is checked because the secondary constructor sets all three lateinit fields
        // together.
        return this::onSave.isInitialized
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_me_language_dialog_title
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogMeChooseLanguageBinding {
        return MajlisDialogMeChooseLanguageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        // Clearing first keeps a repeated onViewCreated from duplicating entries.
        data.clear()
        val supportedLanguages = MajlisConfig.supportedLanguages
        // Exactly one bean is marked selected when selectLanguage is in the supported list, and
        // none otherwise.
        data.addAll(supportedLanguages.map { MeChooseLanguageSelectBean(it, it == selectLanguage) })
    }

    private val data = mutableListOf<MeChooseLanguageSelectBean>()
    internal val userEngine by lazy { MajlisCoreEngine.userEngine }

    private fun initView() = contentBinding.run {
        selectConfirm(this)
        data.forEachIndexed { i, selectBean ->
            val it = createView() ?: return@forEachIndexed
            // Adding at index i puts the rows ahead of the root's existing children, so three
            // languages take positions 0, 1 and 2.
            root.addView(it.root, i, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.marginStart = getDP(18)
                this.marginEnd = getDP(18)
                // The first row gets a 12dp top margin and later rows 8dp.
                this.topMargin = getDP(if (i == 0) 12 else 8)
            })
            // The enabled state is used as the selected highlight here, not to control clicks.
            it.tvLanguage.isEnabled = selectBean.isSelect
            val language = selectBean.language
            it.tvLanguage.text = MajlisLanguageUtils.getShowName(context, language)
            it.root.unifiedClick(0L) {
                selectLanguage = language
                changeItemUIEffect(it)
            }
        }
    }

    private fun changeItemUIEffect(selectView: View) {
        val binding = contentBinding
        // Rows are recognised only by being ConstraintLayout children of the content root, so
        // other children of that type would also be toggled.
        binding.root.children.filter {
            it is ConstraintLayout
        }.forEach {
            val tvLanguage = it.findViewById<EffectTextView>(R.id.tv_language)
            // Comparing against the tapped row's root view leaves exactly that row enabled.
            tvLanguage.isEnabled = selectView == it
        }
        selectConfirm(binding)
    }


    private fun initEvent() {
        contentBinding.tvConfirm.unifiedClick(checkDisconnect = false) {
            (activity as? BaseActivity)?.showLoading()
            Request<Unit>(lifecycleScope).onSuccessWithDataNull {
                confirm()
            }.onFailure { code, error ->
                (activity as? BaseActivity)?.dismissLoading()
            }.send {
                // The change is sent remotely first, and the local language switch happens only in
                // the success path.
                userEngine.modifyUserLanguage(selectLanguage.code)
            }
        }
    }

    private fun selectConfirm(binding: MajlisDialogMeChooseLanguageBinding) {
        binding.tvConfirm.setCommonBtnEnabledStatus(selectLanguage != defaultLanguage)
    }

    internal fun confirm() {
        val code = selectLanguage.code
        logIOnline(logTag) { s.d(byteArrayOf(), "") + code }
        // Any exception dismisses loading and is rethrown, so dismissSafely and onSave are then
        // skipped.
        try {
            MajlisUIInternal.getMinimizeManager()?.closeOnClick()
            MajlisUIInternal.destroyMinimizeManager()
            // The minimize manager is closed and destroyed before the language is applied for
            // rebuild.
            MajlisLanguageUtils.updateLanguageForRebuild(context, code)
            MajlisCoreEngine.userEngine.childChatEngine.childGiftEngine.updateAllGifts()
        } catch (e:Throwable) {
            (activity as? BaseActivity)?.dismissLoading()
            throw e
        }
        (activity as? BaseActivity)?.dismissLoading()
        dismissSafely()
        // onSave runs after the dialog is dismissed and receives the newly applied language.
        onSave.invoke(selectLanguage)
    }

    private fun createView(): MajlisDialogMeLanguageItemBinding? {
        // Returns null when the fragment has no context, and initView then skips that row.
        return MajlisDialogMeLanguageItemBinding.bind(View.inflate(context ?: return null,
            R.layout.majlis_dialog_me_language_item, null))
    }
}
