/*
 * Lists the rooms found by the search keyword, one page at a time, and opens a room on click. It
 * shares the activity's SearchViewModel, which publishes pages through roomList and failures
 * through searchErrorState. The first page replaces the list and decides whether the no-results
 * tip shows. Later pages are appended. The refresh layout's load-more calls vm.loadNextRoomPage
 * and is closed by each result or failure.
 */
package com.common.support.majlis.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisActivitySearchFragmentBinding
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.color

/**
 * The rooms tab of the search results: the rooms the keyword finds, page by page; a click opens the room.
 */
class ArticlePage : BaseFragment() {

    private lateinit var binding: MajlisActivitySearchFragmentBinding
    /**
     * Scoped to the activity, so this page sees the same search state as the activity that holds
     * it.
     */
    private val vm: SearchViewModel by activityViewModels { SearchViewModel.factory }
    private val adapter by lazy {
        SearchRoomAdapter(vm, color(R.color.majlis_FC163)) { JumpUtil.openRoomPage(requireActivity(), it.roomId) }
    }

    /**
     * Lazy because it needs binding, which exists only after onCreateView.
     */
    private val tipViewManager by lazy { TipViewManager(binding.flErrorRoot) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisActivitySearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // Only load-more is wired here; the first page also arrives through vm.roomList.
        binding.srl.startRefreshLoad(onLoad = { vm.loadNextRoomPage() })
        // Each emission is a page number, that page's rows and whether more pages remain.
        observe(vm.roomList) { (page, list, hasMore) ->
            if (page == SearchViewModel.DEFAULT_PAGE) {
                adapter.submitList(list)
                if (list.isEmpty()) tipViewManager.showTipView(INoDataConfig.SEARCH_MESSAGE) else tipViewManager.hideTipView() // 3026: no search results
                // Passing !hasMore tells the layout when no further page can be loaded.
                binding.srl.endOnFirstPageSuccessCallback(!hasMore)
            } else {
                // Builds a new list of the old rows plus the new ones. For example, 20 shown plus
                // a page of 20 submits 40.
                adapter.submitList(adapter.currentList + list)
                binding.srl.endOnNextPageSuccessCallback(!hasMore)
            }
        }
        // 1: the room search failed
        observe(vm.searchErrorState) { if (it == 1) binding.srl.endOnFailureCallback() }
    }
}
