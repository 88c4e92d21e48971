/*
 * Base for centered dialog fragments that place a subclass's view binding inside a shared frame
 * with a title and a close button. createView inflates the frame, sets its background and asks the
 * subclass for its content binding. onViewCreated then fills in the title, sets the close button's
 * visibility, attaches the content below the title and wires the close click. Subclasses supply
 * the title resource and the content, and may override close visibility, outside-cancel behavior
 * and the close action.
 */
package com.common.support.majlis.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogBaseCenterBinding
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.Quadruple
import com.common.support.utils.dp2px
import ijiami_majlis.s.s.s

abstract class BaseCenterDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    /**
     * Assigned in createView, which runs before onViewCreated, so initView can rely on it being
     * set.
     */
    lateinit var contentBinding: T
        protected set

    private lateinit var binding: MajlisDialogBaseCenterBinding

    override fun onDialogConfig() {
        dialog?.apply {
            window?.apply {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Reassigning attributes pushes the changed width and height to the window.
                attributes = attributes
            }
            // One flag controls both touch-outside and back-key cancelling, so a dialog that
            // ignores outside taps also ignores back.
            val cancelableOutside = isCancelableOutside()
            setCanceledOnTouchOutside(cancelableOutside)
            setCancelable(cancelableOutside)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisDialogBaseCenterBinding.inflate(inflater, container, false)
        // Only this drawable load is guarded; on OutOfMemoryError the frame still gets a plain
        // background color.
        try {
            binding.root.setBackgroundResource(R.drawable.majlis_ic_center_dialog_bg)
        } catch (e: OutOfMemoryError) {
            // Fall back to a plain color when the background drawable cannot be loaded
            logE(logTag) { s.d(byteArrayOf(), "") }
            binding.root.setBackgroundColor(
                resources.getColor(R.color.majlis_C64)
            )
        }
        contentBinding = createContentView(inflater, binding.root)
        return binding.root
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): T
    protected abstract fun getTitleRes(): Int
    protected open fun isCloseBtnVisible() = true
    protected open fun isCancelableOutside() = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        binding.tvTitle.text = getString(getTitleRes())
        binding.ivClose.isVisible = isCloseBtnVisible()
        // The content spans the full width and is constrained to sit directly under the title.
        binding.root.addView(contentBinding.root, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = binding.tvTitle.id
        })
    }

    fun getRootView(): ConstraintLayout {
        return binding.root
    }

    private fun initEvent() {
        binding.ivClose.unifiedClick {
            onCLickCloseBtn()
        }
    }

    /**
     * Calling this before createView throws, because binding is lateinit.
     */
    fun setIvCloseVisible(isVisible: Boolean) {
        binding.ivClose.isVisible = isVisible
    }

    /**
     * Overrides replace the dismissal, so they must call dismiss themselves if the dialog should
     * close.
     */
    protected open fun onCLickCloseBtn() {
        dismiss()
    }

    /**
     * Horizontal-only inset of 8 dp on each side; top and bottom stay zero.
     */
    override fun windowPadding(context: Context): Quadruple<Int, Int, Int, Int> {
        val padding = context.dp2px(8)
        return Quadruple(padding, 0, padding, 0)
    }
}
