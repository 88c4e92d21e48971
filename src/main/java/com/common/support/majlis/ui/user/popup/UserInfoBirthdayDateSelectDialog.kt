/*
 * Shows a dialog with a scrolling list of date entries placed just below a target view, scrolled
 * to the entry whose id matches targetId. Each entry is an id and label pair. Tapping an entry
 * dismisses the dialog and passes that pair to onSelect, and tapping the root dismisses it with no
 * selection. Window dimming is cleared after the base configuration, so the screen behind stays
 * undimmed and the list appears attached to the target.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateItemBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.topMargin

class UserInfoBirthdayDateSelectDialog(
    private val targetView: View,
    private val context: Context,
    private val dataList: List<Pair<Int, String>>,
    private val targetId: Int,
    private val onSelect: (Pair<Int, String>) -> Unit,
) : BaseFullScreenDialogFragment<MajlisDialogUserinfoBirthdayDateBinding>() {

    /**
     * Rows show only the label, pair.second, but a click hands the whole pair to onSelect, so the
     * caller gets the id as well.
     */
    private val dateAdapter =
        CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
            onCreateViewBinding = { parent, _ ->
                MajlisDialogUserinfoBirthdayDateItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            },
            onBindViewHolder = { holder, item, _ ->
                holder.itemBinding.tvDate.text = item.second
            },
            onItemClick = { _, item, _ ->
                dismissSafely()
                onSelect(item)
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        binding.root.unifiedClick {
            dismissSafely()
        }

        // The target's screen coordinates become margins of the list, which lines up with the
        // target only while the dialog root starts at the screen's top-left corner.
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        val x = location[0]
        val y = location[1]

        binding.rvDate.startMargin(x)
        // The list starts 3dp above the target's bottom edge, overlapping it slightly; for
        // example, y 400, height 120 and 3dp at density 2 (6px) give a top margin of 514.
        binding.rvDate.topMargin(y + targetView.height - 3.getDP())

        binding.rvDate.layoutManager = LinearLayoutManager(context)

        binding.rvDate.adapter = dateAdapter
        // The data is loaded before the position search so that scrollToPosition points at an item
        // that exists.
        dateAdapter.setDataAndNotify(dataList)

        // scroll to the first entry matching targetId, or to the top if none matches
        var position = 0
        // For example, [(1,"Jan"),(2,"Feb"),(3,"Mar")] with targetId 2 gives position 1; an empty
        // list keeps position 0.
        for ((index, pair) in dataList.withIndex()) {
            if (pair.first == targetId) {
                position = index
                break
            }
        }
        binding.rvDate.scrollToPosition(position)
    }


    private fun initEvent() {
        binding.root.unifiedClick(isGlobal = true) {
            dismissSafely()
        }
    }


    override fun onDialogConfig() {
        super.onDialogConfig()
        // This runs after super.onDialogConfig, so it changes the window as the base class
        // configured it.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MajlisDialogUserinfoBirthdayDateBinding {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        return MajlisDialogUserinfoBirthdayDateBinding.inflate(inflater, container, false)
    }

}
