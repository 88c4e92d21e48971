/*
 * Shows a searchable country list held by a CountryViewModel shared across the activity, and
 * switches between the list and a tip view for error or no-match states. onViewCreated sets up the
 * views and search input, starts a fetch and then starts the collectors. fetchCountryList fills
 * vm.countryList, and the collector renders it. Searches filter through vm.searchCountry and
 * submit the results straight to the adapter. Keyboard visibility goes from the window insets
 * through a shared flow, and when the keyboard closes, the search box loses focus.
 */
package com.common.support.majlis.ui.country

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.country.adapter.CountryAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentRoomCountriesBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.keyboard.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ijiami_majlis.s.s.s
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CountryListFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, including through tipViewManager.
     */
    lateinit var binding: MajlisFragmentRoomCountriesBinding

    /**
     * Scoped to the activity, so the fetched list outlives this fragment's view and is shared with
     * anything else in the same activity that asks for it.
     */
    private val vm by activityViewModels<CountryViewModel> { CountryViewModel.factory }
    private val countryAdapter: CountryAdapter by lazy {
        CountryAdapter()
    }

    /**
     * With no replay, one buffer slot and DROP_OLDEST, tryEmit from the insets listener never
     * suspends or fails, and a slow collector sees only the latest state.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Built on first use, which needs binding. Clicking the network-error tip retries the fetch;
     * clicks on other tip codes do nothing.
     */
    val tipViewManager by lazy {
        TipViewManager(binding.flErrorRoot).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            setTipViewClickListener { errorCode ->
                if (errorCode == INetErrorConfig.NET_ERROR_CONFIG) {
                    initData()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentRoomCountriesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initSearchChange()
        initData()
        binds()
    }

    private fun initView() {
        with(binding) {
            majlisPageHeader.setTitle(R.string.majlis_country_title)
            majlisPageHeader.showDefault {
                requireActivity().finish()
            }

            // A pull starts a refetch; the spinner stops only when vm.finishRefresh emits,
            // collected in binds.
            refreshCountries.setOnRefreshListener(::refreshData)
            rvCountry.adapter = countryAdapter
            // With no animator, whole-list replacements from searches do not animate item changes.
            rvCountry.itemAnimator = null
            rvCountry.addItemDecoration(CountryAdapter.ItemDecoration())
        }

    }

    /**
     * Passing true lets the user drag the app bar and false blocks it. Each call installs a new
     * callback, and the method returns without effect when the behavior is not an
     * AppBarLayout.Behavior.
     */
    fun disableAppBarScroll(canDrag: Boolean) {
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as? AppBarLayout.Behavior ?: return
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return canDrag
            }
        })
    }

    private fun initEvent() {
        with(binding) {
            ivSearchDelete.unifiedClick {
                // Clearing fires the text watcher, and after the debounce, search("") restores the
                // full list.
                etSearch.text?.clear()
            }
            ivSearch.unifiedClick {
                // Searches with the raw, untrimmed text, unlike the debounced watcher path.
                search(etSearch.text ?: "")
            }
        }

        binding.tvHeadTitle.text
    }

    fun initData() {
        vm.fetchCountryList()
    }

    /**
     * The list is always shown opposite to the error root. For example, true gives flErrorRoot
     * VISIBLE, rvCountry GONE and app bar dragging off.
     */
    fun setFlErrorRootVisible(isVisible: Boolean) {
        binding.flErrorRoot.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.rvCountry.visibility =
            if (binding.flErrorRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        disableAppBarScroll(binding.rvCountry.visibility == View.VISIBLE)
    }

    private fun binds() {
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty list is treated as a network error, so its tip offers a retry through
            // initData.
            vm.countryList.collect { list ->
                if (list.isEmpty()) {
                    setFlErrorRootVisible(true)
                    tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
                } else {
                    setFlErrorRootVisible(false)
                    tipViewManager.hideTipView()
                    countryAdapter.submitList(list)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.finishRefresh.collect {
                binding.refreshCountries.finishRefresh()
            }
        }

        // Runs in the fragment's lifecycle scope, not the view's, and waits 500 ms before
        // attaching the listener to the root view.
        lifecycleScope.launch {
            delay(500)
            // Keyboard visibility is derived from the IME window insets
            ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView){ v:View,insets: WindowInsetsCompat ->
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // Returns the insets unchanged so that later handling still receives them.
                keyboardCallbackFlow.tryEmit(isKeyboardVisible)
                insets
            }
        }

        lifecycleScope.launch {
            // A 100 ms debounce collapses rapid toggles during the keyboard animation into the
            // final state.
            keyboardCallbackFlow.debounce(100).collect {
                onKeyboardVisibilityChanged(it)
            }
        }
    }


    /**
     * When the keyboard hides, focus is cleared first, so hasFocus() normally reports false and
     * the clear icon ends up hidden.
     */
    fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            binding.etSearch.clearFocus()
            showClearIcon(binding.etSearch.hasFocus(), binding.etSearch.text.isNullOrEmpty())
        }
    }

    /**
     * The icon shows only when the field is focused and holds text.
     */
    private fun showClearIcon(hasFocus: Boolean, isEmpty: Boolean) {
        binding.ivSearchDelete.visibility = if (hasFocus && !isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initSearchChange() {
        val regex = Regex("\n")
        val flow = callbackFlow<CharSequence?> {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every raw change is forwarded, and the debounce downstream thins them out.
                    trySend(s)
                }

                // Line breaks are stripped from the search input
                override fun afterTextChanged(s: Editable) {
                    // setText fires the watcher again, but the new text has no line break, so it
                    // stops after one pass. For example, "ab\nc" becomes "abc" with the cursor at
                    // 3.
                    if (s.contains(regex)) {
                        val newText = regex.replace(s, "")
                        binding.etSearch.setText(newText)
                        binding.etSearch.setSelection(newText.length)
                    }
                }
            }

            binding.etSearch.addTextChangedListener(watcher)

            // Runs when the collecting scope is cancelled with the view, so the watcher does not
            // outlive it.
            awaitClose {
                binding.etSearch.removeTextChangedListener(watcher)
            }
        }


        // Waits for 300 ms of quiet, then drops nulls and trims. Only an empty result triggers a
        // search automatically, which restores the full list; non-empty text is searched through
        // the search icon or the keyboard's search action.
        flow
            .debounce(300)
            .filterNotNull()
            .map { s -> s.trim() }
            .onEach { showClearIcon(binding.etSearch.hasFocus(), it.isEmpty()) }
            .onEach {
                if (it.isEmpty()) {
                    search(it)
                }
            }
            .catch {
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            showClearIcon(hasFocus, binding.etSearch.text.isNullOrEmpty())
        }
        // Returning true consumes the search action; other actions fall through to default
        // handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text)
                true
            } else {
                false
            }
        }

    }

    /**
     * An empty keyword restores vm.getCountryList() and shows the head title. A non-empty one
     * filters and hides the keyboard.
     */
    private fun search(keyWord: CharSequence) {
        binding.tvHeadTitle.visibility =
            if (keyWord.isEmpty()) View.VISIBLE else View.GONE

        if (keyWord.isEmpty()) {
            tipViewManager.hideTipView()
            setFlErrorRootVisible(false)
            countryAdapter.submitList(vm.getCountryList())
        } else {
            val searchResult = vm.searchCountry(keyWord.toString())
            if (searchResult.isEmpty()) {
                setFlErrorRootVisible(true)
                tipViewManager.showTipView(INoDataConfig.COUNTRY_LIST_SEARCH_EMPTY)
            } else {
                setFlErrorRootVisible(false)
                tipViewManager.hideTipView()
            }
            // Submitted even when empty, so the list behind the no-data tip is cleared too.
            countryAdapter.submitList(searchResult)
        }

        if (keyWord.isNotEmpty()) {
            KeyboardUtils.hideSystemKeyBoard(binding.etSearch)
        }
    }

    private fun refreshData(refreshLayout: RefreshLayout) {
        // Same fetch as initData; the refresh spinner stops through vm.finishRefresh, not here.
        vm.fetchCountryList()
    }

}
