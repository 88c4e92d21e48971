/*
 * Runs a search screen that shows the typed query's results in two paged tabs, or a list of past
 * queries when not searching. The edit box, the search icon, the keyboard action and history tags
 * all lead to onClickSearch, which asks the view model to hide the keyboard and load results. The
 * view model's searchModel flow switches between the result pager and the history group. Keyboard
 * visibility comes from window insets (debounced) and from the view model, and both paths end in
 * onKeyboardVisibilityChanged. The binding must be inflated before any init step or collector
 * touches it.
 */
package com.common.support.majlis.ui.search

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivitySearchBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.mainHandler
import com.common.support.utils.string
import com.common.support.utils.toast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ijiami_majlis.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {

    public lateinit var binding: MajlisActivitySearchBinding
    private val vm: SearchViewModel by viewModels { SearchViewModel.factory }
    private var textWatcher: TextWatcher? = null
    /**
     * Holds one pending value and drops the older one on overflow, so tryEmit never suspends or
     * fails and only the latest keyboard state survives until the debounce.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // 常用尺寸，懒加载计算
    private val dp8 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt() }
    /**
     * Like dp8, this uses system display metrics rather than the activity's resources, and
     * truncates: 4dp at density 2.75 gives 11px.
     */
    private val dp4 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt() }
    private val dp50 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt() }
    // 缓存历史记录View，供复用
    private val historyItemViews = mutableListOf<EffectTextView>()

    /**
     * The order matters: the binding is set first, the keyboard is requested on the edit box, and
     * binds runs last so collectors start only after the views and watchers exist.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivitySearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
        KeyBoardUtil.showKeyboardFirstInActivity(this@SearchActivity, binding.etSearch)

        initDefaultTitle(R.string.majlis_search_search) {
            KeyBoardUtil.hideKeyBoardOutActivity(this@SearchActivity)
            // The keyboard is hidden first and the activity finishes 200 ms later.
            mainHandler.postDelayed({ finish() }, 200L)
        }

        initView(); initEvent(); initData(); binds()
    }

    override fun onResume() {
        super.onResume()
        binding.etSearch.requestFocus()
        // Puts the caret after the last character on every resume.
        binding.etSearch.setSelection(binding.etSearch.length())
    }

    private fun initView() {
        val tabs = resources.getStringArray(R.array.majlis_search_header_tabs)
        // Page 0 is ArticlePage and page 1 is UserPage, so the tab string array must have at least
        // two entries to match.
        binding.vp.bindAdapter(this, { ArticlePage() }, { UserPage() })
        binding.layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view's selected state stands in for the tab's own highlight.
                tab.customView?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        TabLayoutMediator(binding.layoutHeaderTab, binding.vp) { tab, pos ->
            val view = SearchCustomTabView(tab.view.context)
            tab.customView = view
            view.setText(tabs[pos])
        }.attach()
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        binding.vp.offscreenPageLimit = 2
    }

    private fun initEvent() {
        // 点击开始搜索
        binding.etSearch.unifiedClick { vm.sendKeyboardState(true) }
        // 监听输入框的变化
        object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {  }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The clear icon follows the rule in showClearIcon, so it is shown only when
                    // the box is focused and not empty.
                    showClearIcon(binding.etSearch.hasFocus(),length == 0)
                    if (length == 0) {
                        // 输入框清空时退出搜索模式
                        vm.sendSearchModel(false)
                    }
                }
            }
        }.also {
            binding.etSearch.addTextChangedListener(it)
            textWatcher = it
        }
        // 搜索点击键盘
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                // The listed IME actions are consumed; any other action returns false so the
                // system handles it.
                onClickSearch(); true } else false
        }
        // Losing focus hides the clear icon even when text remains.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus -> showClearIcon(hasFocus, binding.etSearch.getText().isNullOrEmpty()) }
        binding.ivSearchIc.unifiedClick { onClickSearch() }
        // Setting empty text fires afterTextChanged, which leaves search mode and brings history
        // back.
        binding.ivSearchClear.unifiedClick { binding.etSearch.setText("") }
        binding.ivHistoryDel.unifiedClick { vm.clearHistory(); historyVisible(false); toast(string(R.string.majlis_search_cleared)) }
    }

    /**
     * The icon is visible only when focused and non-empty; every other combination hides it.
     */
    private fun showClearIcon(focus: Boolean, isEmpty: Boolean) {
        if (focus && !isEmpty) {
            binding.ivSearchClear.visibility = View.VISIBLE
        } else {
            binding.ivSearchClear.visibility = View.GONE
        }
    }

    private fun initData() { vm.queryHistory() }

    private fun binds() {
        lifecycleScope.launch {
            // Empty history clicks are ignored. Setting the text fires the watcher before the
            // search starts.
            vm.historyItemClick.filterNot { it.isEmpty() }.collect {
                binding.etSearch.text = Editable.Factory.getInstance().newEditable(it); onClickSearch()
            }
        }
        lifecycleScope.launch {
            vm.retrySearch.collect { onClickSearch() }
        }
        lifecycleScope.launch {
            // historyVisible(true) still hides the group when the list is empty.
            vm.historyList.collect { refreshHistory(it); historyVisible(true) }
        }
        // 监听外部的事件
        lifecycleScope.launch {
            vm.searchModel.collect { search ->
                binding.layoutHeaderTab.visibility = if (search) View.VISIBLE else View.GONE
                binding.vp.visibility = if (search) View.VISIBLE else View.GONE

                if (search) {
                    // 显示搜索结果页面
                    historyVisible(false)
                } else {
                    // 返回历史记录页面
                    showClearIcon(binding.etSearch.hasFocus(), binding.etSearch.getText().isNullOrEmpty())
                    // Coming back from results reloads history, which then arrives through
                    // historyList.
                    vm.queryHistory()
                }
            }
        }
        // 监听键盘输入事件
        lifecycleScope.launch {
            vm.sendKeyboardState.collect {
                onKeyboardVisibilityChanged(it)
            }
        }
        // 监听软件盘的变化事件
        lifecycleScope.launch {
            // The inset listener is installed only after 500 ms, so keyboard changes during the
            // first show are not reported this way.
            delay(500L)
            // 使用兼容的 API 来监听键盘状态变化
            ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { _, insets ->
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // A true value is replaced by a later false within the buffer, so only the newer
                // state reaches the collector.
                keyboardCallbackFlow.tryEmit(isKeyboardVisible)
                // Returns the insets unchanged, so other views still receive them.
                insets
            }
        }
        lifecycleScope.launch {
            // When the state flips from true to false within 100 ms, only false is delivered.
            keyboardCallbackFlow.debounce(100L).collect {
                onKeyboardVisibilityChanged(it)
            }
        }
    }

    /**
     * Called from both the view model's keyboard state and the debounced inset flow, so it may run
     * twice for one change.
     */
    public fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            // 键盘收起时清除焦点并刷新清除图标
            binding.etSearch.clearFocus()
            showClearIcon(binding.etSearch.hasFocus(), binding.etSearch.getText().isNullOrEmpty())
        }
    }


    /* 软键盘工具 */
    fun EditText.hideKeyboard() {
        (context.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }

    fun EditText.showKeyboard() {
        requestFocus()
        (context.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /* 核心搜索 */
    public fun onClickSearch() {
        // Trimmed blank input such as "   " becomes empty and does nothing; otherwise the trimmed
        // text, not the raw box content, is sent.
        binding.etSearch.text?.trim()?.takeUnless { it.isNullOrEmpty() }?.let { k ->
            vm.sendKeyboardState(false)
            vm.refreshPage(k.toString())
        }
    }

    /* 历史标签 */
    private fun createHistoryItem(content: String): EffectTextView =
        EffectTextView(this).apply {
            // A generated id lets the history container tell the dynamically added tags apart.
            id = View.generateViewId()
            includeFontPadding = false
            setPadding(dp8, dp4, dp8, dp4)
            gravity = Gravity.CENTER
            minWidth = dp50
            // The dimension is already in pixels, so it is applied in PX units without further
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_12))
            setTextColor(color(R.color.majlis_FC74))
            setBackgroundResource(R.drawable.majlis_bg_search_history_item)
            setText(content)
        }

    public fun refreshHistory(data: List<String>) {
        // Cached views are detached and reused by position. A first list of 3 creates 3 views, and
        // a later list of 2 reuses the first two. The cache only grows.
        binding.historyCg.removeAllViews()
        data.forEachIndexed { index, s ->
            // 复用或创建View
            val item = historyItemViews.getOrNull(index) ?: createHistoryItem(s).also { historyItemViews.add(it) }
            // A reused view keeps its old text until this call.
            item.setText(s)
            binding.historyCg.addView(item)
            // The click listener is rebound each refresh so it captures the current string.
            item.unifiedClick { vm.sendHistoryItem(s) }
        }
    }

    public fun historyVisible(visibility: Boolean) {
        // Visibility needs both the caller's request and a non-empty current history list.
        binding.groupHistory.visibility = if (visibility && vm.historyList.value.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Detaches the watcher stored in initEvent.
        textWatcher?.let { binding.etSearch.removeTextChangedListener(it) }
    }
}
