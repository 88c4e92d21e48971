/*
 * Shows VIP equity entries as a two-column grid of icon-and-title cells and opens a web page when
 * one is tapped. The equity model reaches the fragment through arguments written by newInstance,
 * and it is read back only when the fragment first becomes visible, which is also when the grid is
 * built. Each cell loads its icon as an animation or as a plain image, chosen by the icon's
 * suffix, with the same placeholder in both cases. A tap asks the activity-scoped view model for a
 * URL built from the item's level and type.
 */
package com.common.support.majlis.ui.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.request.VipEquityDetailsModel
import com.common.support.majlis.core.data.request.VipEquityInfoModel
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisActivityVipEquityItemBinding
import com.common.support.majlis.ui.databinding.MajlisActivityVipEquityListFragmentBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultGridItemDecoration
import com.common.support.utils.getDP
import ijiami_majlis.s.s.s

class VipMainEquityFragment : BaseFragment() {

    companion object {
        /**
         * newInstance writes the argument under this key and initData reads it back, so both must
         * use this one value.
         */
        private val DATA = s.d(byteArrayOf(), "")
        fun newInstance(data: VipEquityInfoModel) = VipMainEquityFragment().apply {
            arguments = Bundle().apply { putParcelable(DATA, data) }
        }
    }

    private lateinit var binding: MajlisActivityVipEquityListFragmentBinding
    private var data: VipEquityInfoModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisActivityVipEquityListFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Setup waits for this callback; if the arguments hold no model, the list gets no layout
     * manager or adapter.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        if (!initData()) return
        binding.recyclerview.apply {
            layoutManager = GridLayoutManager(context, 2)
            // Adds 6 dp of spacing both horizontally and vertically between cells.
            addItemDecoration(
                BaseItemDecoration.Builder(DefaultGridItemDecoration::class.java)
                    .leftRight(6.getDP())
                    .topBottom(6.getDP())
                    .build()
            )
            adapter = equityAdapter
            // Null details bind as an empty list.
            equityAdapter.setDataAndNotify(data?.details ?: listOf())
        }
    }

    private fun initData(): Boolean {
        // With no arguments or no stored model, the Elvis branch returns false before the
        // assignment, so data keeps its previous value.
        data = arguments?.getParcelable(DATA) ?: return false
        return true
    }

    // Scoped to the host activity's store; null while the fragment has no activity.
    private val viewModel: VipMainViewModel? by lazy {
        // The lazy delegate keeps the first result, including null.
        activity?.let { viewModels<VipMainViewModel>(ownerProducer = { it }).value }
    }

    /**
     * Built when the fragment is constructed, before any view exists, and only attached to the
     * list in onFirstUserVisible.
     */
    private val equityAdapter = CommonAdapter<VipEquityDetailsModel, MajlisActivityVipEquityItemBinding>(
        onCreateViewBinding = { parent, _ -> MajlisActivityVipEquityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        onBindViewHolder = { holder, model, _ ->
            val itemBinding = holder.itemBinding
            itemBinding.tvEquity.text = model.title
            if (ResourceSuffixType.isSvgaSuffix(model.icon)) {
                // The placeholder shows until the animation loads and replaces any image left by a
                // recycled cell.
                itemBinding.ivEquity.setImageResource(R.drawable.majlis_ic_vip_equity_placeholder)
                itemBinding.ivEquity.setAnimation(
                    url = model.icon,
                    onErrorAction = { itemBinding.ivEquity.setImageResource(R.drawable.majlis_ic_vip_equity_placeholder) },
                )
            } else {
                ImageUtil.setImage(
                    imageView = itemBinding.ivEquity,
                    imageUrl = model.icon,
                    placeholder = R.drawable.majlis_ic_vip_equity_placeholder
                )
            }
        },
        onItemClick = { view, model, _ ->
            viewModel?.getVipEquityUrl(model.level, model.type)?.also {
                // Opens only when the view model exists and returns a non-null URL.
                MajlisWebActivity.Builder(view.context, it).start()
            }
        }
    )

}
