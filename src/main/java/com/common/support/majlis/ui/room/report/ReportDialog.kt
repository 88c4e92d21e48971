/*
 * Shows a centered dialog where the user reports a room, a room message or a user by picking one
 * reason and optionally typing a description. The companion show method packs the report type and
 * target model into the fragment arguments, and lazy properties read them back once the dialog
 * exists. onViewCreated lays out the parts for the type, then loads reasons in a coroutine tied to
 * the view lifecycle. Reasons come from the report engine first, or else from a built-in list for
 * that type. Tapping a reason selects it and enables submit, and submit checks the input, calls
 * the engine method for the type, and on success shows a toast and dismisses.
 */
package com.common.support.majlis.ui.room.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.report.ReportEngine
import com.common.support.majlis.core.type.ReportReasonType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogReportBinding
import com.common.support.majlis.ui.databinding.MajlisDialogReportItemReasonBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.setCommonBtnSelected
import com.common.support.majlis.ui.utils.ext.setCommonBtnUnSelected
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**
 * 举报弹框
 */
class ReportDialog : BaseCenterDialogFragment<MajlisDialogReportBinding>() {

    companion object {
        /**
         * Bundle key under which show stores the ReportType, read back by the reportType property.
         */
        private val KEY_REPORT_TYPE = s.d(byteArrayOf(), "")
        /**
         * Bundle key for the ReportModel target, read back by the data property.
         */
        private val KEY_DATA = s.d(byteArrayOf(), "")
        private val logTag = ""

        /**
         * 展示举报弹窗，调用该方法时初始化数据
         * @param activity
         * @param reportType 举报类型
         * @param reportData 举报数据
         * @return [ReportDialog]
         */
        fun show(activity: FragmentActivity, reportType: ReportType, reportData: ReportModel): ReportDialog {
            // Arguments are set before showing so the lazy properties can read them once the
            // fragment is attached; fragment arguments also survive recreation.
            val reportDialog = ReportDialog().apply {
                val bundle = Bundle().apply {
                    putSerializable(KEY_REPORT_TYPE, reportType)
                    putParcelable(KEY_DATA, reportData)
                }
                arguments = bundle
            }
            // The dialog is added under logTag as its fragment tag, and the instance is returned
            // so the caller can keep a handle.
            reportDialog.show(activity.supportFragmentManager, logTag)
            return reportDialog
        }
    }

    /**
     * Falls back to USER when arguments are missing or hold something else, which routes the
     * dialog to initView's default branch and the user reason list.
     */
    private val reportType by lazy {
        arguments?.getSerializable(KEY_REPORT_TYPE) as? ReportType ?: ReportType.USER
    }

    /**
     * A model with id -1 marks a missing target, and isInitialized checks exactly that value.
     */
    private val data by lazy {
        arguments?.getParcelable<ReportModel>(KEY_DATA) ?: ReportModel(-1L)
    }

    /**
     * Created on first use and bound to this fragment's lifecycle; the reason request is its first
     * use.
     */
    private val reportEngine: ReportEngine by lazy { MajlisCoreEngine.createReportEngine(lifecycle) }
    /**
     * Built only when initView handles a ROOM report, and initialised with the same target model
     * that submit reports.
     */
    private val reportRoomContentView by lazy {
        ReportRoomDialogContentView(requireContext()).apply {
            init(data)
        }
    }
    /**
     * Built for every report type that is neither ROOM nor ROOM_MSG.
     */
    private val reportUserContentView by lazy {
        ReportUserDialogContentView(requireContext()).apply {
            init(data)
        }
    }

    /**
     * Integer value of the chosen reason; it stays UNKNOWN until chooseReason runs, and until then
     * submit is unselected, so the click handler returns before reading it.
     */
    private var selectReportReason: Int = ReportReasonType.UNKNOWN.value

    /**
     * Screenshot address that submit forwards to the room and user report calls but not to the
     * message report call.
     */
    private var screenshotUrl = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For message reports the reason area is capped at 188 dp; the ConstraintSet is cloned
        // from the root first so every other constraint is kept when it is applied back.
        if (reportType == ReportType.ROOM_MSG) {
            ConstraintSet().apply {
                clone(contentBinding.root)
                constrainMaxHeight(contentBinding.flReportReason.id, 188.getDP())
                applyTo(contentBinding.root)
            }
        }

        // initView runs before the reasons load, so submit is already disabled and the content
        // container filled while the request is still pending.
        initView()
        // Launched on the view lifecycle scope, so a slow reason request is cancelled with the
        // view and never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            initReportItemList()
        }

        hideKeyboradOnNoFocused()
    }

    /**
     * Returns false only when no real target arrived, that is when the default model with id -1
     * was used.
     */
    override fun isInitialized(): Boolean {
        return this.data.id != -1L
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): MajlisDialogReportBinding {
        return MajlisDialogReportBinding.inflate(inflater, parent, false)
    }

    /**
     * ROOM and ROOM_MSG get their own titles, and USER and any other type share the third string.
     */
    override fun getTitleRes(): Int {
        return when (reportType) {
            ReportType.ROOM -> R.string.majlis_402002
            ReportType.ROOM_MSG -> R.string.majlis_402003
            else -> R.string.majlis_402001
        }
    }

    /**
     * Suspends for the list, then rebuilds the reason items; lifecycleScope resumes on the main
     * thread, so touching views here is allowed.
     */
    private suspend fun initReportItemList() {
        val list = getReportReasonList()
        initReasonItems(list)
    }

    private fun initView() {
        // All branches hide the description group; for message reports chooseReason shows it again
        // only when OTHER is picked. ROOM and the default branch host a content view and show the
        // reason label, while ROOM_MSG hides both.
        when (reportType) {
            ReportType.ROOM -> {
                contentBinding.groupContent.visible()
                contentBinding.clContentContainer.let {
                    // Clearing the container first guarantees it holds only the single content
                    // view for this type.
                    it.removeAllViews()
                    it.addView(reportRoomContentView, ViewGroup.LayoutParams(-1, -2))
                }
                contentBinding.tvReasonLabel.visible()
                contentBinding.groupDesc.gone()
            }
            ReportType.ROOM_MSG -> {
                contentBinding.groupContent.gone()
                contentBinding.tvReasonLabel.gone()
                contentBinding.groupDesc.gone()
            }
            else -> {
                contentBinding.groupContent.visible()
                contentBinding.clContentContainer.let {
                    it.removeAllViews()
                    it.addView(reportUserContentView, ViewGroup.LayoutParams(-1, -2))
                }
                contentBinding.tvReasonLabel.visible()
                contentBinding.groupDesc.gone()
            }
        }
        // Submit starts unselected, and its selected state is the flag the click handler uses to
        // tell whether a reason was picked.
        setSubmitStatus(contentBinding.tvSubmit, false)
        contentBinding.etDescription.setHint(descHintRes)
        contentBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the current length followed by a fixed suffix, so an empty field shows 0 and
            // twelve typed characters show 12.
            override fun afterTextChanged(editable: Editable?) {
                val count = editable?.length ?: 0
                contentBinding.tvReportNumLimit.text = "$count" + s.d(byteArrayOf(), "")
            }

        })
        contentBinding.tvSubmit.unifiedClick {
            //校验举报原因与描述
            if (!it.isSelected) {
                ToastUtils.safeShowToast(R.string.majlis_room_report_reason_nothing.string())
                return@unifiedClick
            }
            // Only message reports with reason OTHER require a description; every other
            // combination may submit empty text.
            if (reportType == ReportType.ROOM_MSG && selectReportReason == ReportReasonType.OTHER.value &&
                (contentBinding.etDescription.text.isNullOrEmpty())
            ) {
                descEmptyToastRes.toastRes()
                return@unifiedClick
            }
            // The description is sent as typed, which can be empty, together with the chosen
            // reason value.
            submit(selectReportReason, contentBinding.etDescription.text.toString(), screenshotUrl)
        }
    }

    /**
     * 举报描述提示
     */
    private val descHintRes: Int
        get() {
            return when (reportType) {
                ReportType.ROOM -> R.string.majlis_402021
                ReportType.ROOM_MSG -> R.string.majlis_402021
                else -> R.string.majlis_402021
            }
        }

    /**
     * 举报描述Toast内容
     */
    private val descEmptyToastRes: Int
        get() {
            return when (reportType) {
                ReportType.ROOM -> R.string.majlis_402021
                ReportType.ROOM_MSG -> R.string.majlis_402021
                else -> R.string.majlis_402021
            }
        }

    /**
     * Pairs a reason's display text with the numeric reason value sent to the engine; toString
     * joins both for logging.
     */
    private data class Reason(val content: String, val type: Int) {
        override fun toString(): String {
            return s.d(byteArrayOf(), "") + content + s.d(byteArrayOf(), "") + type + ""
        }
    }

    /**
     * Rebuilds the item group from scratch, and each click handler captures its own view and
     * reason value, so chooseReason needs no lookup. An empty list leaves no items, and submit can
     * then never be enabled.
     */
    private fun initReasonItems(listItem: List<Reason>) {
        contentBinding.reportCg.let {
            it.removeAllViews()
            listItem.forEach { item ->
                createReasonItem(it, item.content).let { output ->
                    output.root.unifiedClick { _ ->
                        chooseReason(output.root, item.type)
                    }
                }
            }
        }
    }

    private fun createReasonItem(parent: ViewGroup, content: String): MajlisDialogReportItemReasonBinding {
        return MajlisDialogReportItemReasonBinding
            .inflate(LayoutInflater.from(parent.context), parent, true)
            .apply {
                // Every item is inflated from one layout, so each gets a freshly generated id
                // instead of sharing the layout's root id.
                root.id = View.generateViewId()
                root.setText(content)
            }
    }

    private fun chooseReason(view: View, reason: Int) {
        // Tapping the already selected item does nothing, so a choice can be changed but never
        // cleared.
        if (view.isSelected) return

        // Clears every child first so that exactly one item is selected afterwards.
        contentBinding.reportCg.children.forEach {
            it.isSelected = false
        }
        view.isSelected = true
        selectReportReason = reason
        setSubmitStatus(contentBinding.tvSubmit, true)

        //室内消息
        if (reportType == ReportType.ROOM_MSG) {
            contentBinding.groupDesc.apply {
                if (selectReportReason == ReportReasonType.OTHER.value) this.visible() else this.gone()
            }
            if (selectReportReason != ReportReasonType.OTHER.value) {
                KeyboardUtils.hideSystemKeyBoard(view)
            }
        }
    }

    private fun submit(reportReasonType: Int, description: String, screenshotUrl: String) {
        // The first block makes the engine call for the report type, and the second block shows
        // the success toast and dismisses; failure handling is left to request.
        requireActivity().request(
            {
                when (reportType) {
                    ReportType.ROOM -> {
                        reportEngine.reportRoom(
                            MajlisConfig.getUserId(),
                            data.id,
                            reportReasonType,
                            description,
                            screenshotUrl
                        )
                    }
                    ReportType.ROOM_MSG -> {
                        // The room id comes from the active room engine, and with no room present
                        // the message report is sent with room id 0.
                        val roomId = if (MajlisCoreEngine.isRoomExists()) {
                            MajlisCoreEngine.requireRoomEngine().roomInfo.roomId
                        } else {
                            0L
                        }
                        // Message reports send the model's message list instead of a screenshot
                        // address, and they pass the room id ahead of the user id.
                        reportEngine.reportRoomMsg(
                            roomId,
                            MajlisConfig.getUserId(),
                            data.id,
                            reportReasonType,
                            description,
                            data.msgListInfo
                        )
                    }
                    else -> {
                        reportEngine.reportUser(
                            MajlisConfig.getUserId(),
                            data.id,
                            reportReasonType,
                            description,
                            screenshotUrl
                        )
                    }
                }
            },
            {
                ToastUtils.safeShowToast(getString(R.string.majlis_user_report_success))
                // Uses a dismiss that tolerates state loss, since the result may arrive after the
                // activity has saved its state.
                dismissAllowingStateLossSafely()
            }
        )
    }

    /**
     * Keeps isSelected and the button style in step, because the submit click handler reads
     * isSelected.
     */
    private fun setSubmitStatus(tvSubmit: EffectTextView, enable: Boolean) {
        if (enable) {
            tvSubmit.isSelected = true
            tvSubmit.setCommonBtnSelected()
        } else {
            tvSubmit.isSelected = false
            tvSubmit.setCommonBtnUnSelected()
        }
    }

    /**
     * 获取举报原因列表
     * */
    private suspend fun getReportReasonList(): List<Reason> {
        val result = reportEngine.getReportReasonList(reportType)
        // A successful result with data wins even when its list is empty; in that case no reason
        // items appear and the defaults are not used.
        if (result.isSuccess && result.data != null) {
            return result.data!!.reportReasonListList.map {
                Reason(it.content, it.reportReasonType)
            }
        }

        // Built-in fallback for each type, and any type other than ROOM, ROOM_MSG and USER gets an
        // empty list.
        return when (reportType) {
            ReportType.ROOM -> defaultRoomReasonItem
            ReportType.ROOM_MSG -> defaultRoomMsgReasonItem
            ReportType.USER -> defaultUserReasonItem
            else -> emptyList()
        }
    }

    /**
     * Lazy, so these strings are resolved only when the reason request has failed or returned no
     * data.
     */
    private val defaultRoomReasonItem by lazy {
        listOf(
            Reason(R.string.majlis_402012.string(), ReportReasonType.PORN.value),
            Reason(R.string.majlis_402013.string(), ReportReasonType.ABUSE.value),
            Reason(R.string.majlis_402014.string(), ReportReasonType.ILLEGAL.value),
            Reason(R.string.majlis_402015.string(), ReportReasonType.HATE_SPEECH.value),
            Reason(R.string.majlis_402016.string(), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(R.string.majlis_402017.string(), ReportReasonType.ILLEGAL_SALES.value)
        )
    }
    /**
     * The same six reasons as for rooms plus OTHER, which is the only reason that opens the
     * description field.
     */
    private val defaultRoomMsgReasonItem by lazy {
        listOf(
            Reason(R.string.majlis_402012.string(), ReportReasonType.PORN.value),
            Reason(R.string.majlis_402013.string(), ReportReasonType.ABUSE.value),
            Reason(R.string.majlis_402014.string(), ReportReasonType.ILLEGAL.value),
            Reason(R.string.majlis_402015.string(), ReportReasonType.HATE_SPEECH.value),
            Reason(R.string.majlis_402016.string(), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(R.string.majlis_402017.string(), ReportReasonType.ILLEGAL_SALES.value),
            Reason(R.string.majlis_402018.string(), ReportReasonType.OTHER.value)
        )
    }
    /**
     * Fallback list for user reports, holding the same six reasons as for room reports.
     */
    private val defaultUserReasonItem by lazy {
        listOf(
            Reason(R.string.majlis_402012.string(), ReportReasonType.PORN.value),
            Reason(R.string.majlis_402013.string(), ReportReasonType.ABUSE.value),
            Reason(R.string.majlis_402014.string(), ReportReasonType.ILLEGAL.value),
            Reason(R.string.majlis_402015.string(), ReportReasonType.HATE_SPEECH.value),
            Reason(R.string.majlis_402016.string(), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(R.string.majlis_402017.string(), ReportReasonType.ILLEGAL_SALES.value)
        )
    }
}
