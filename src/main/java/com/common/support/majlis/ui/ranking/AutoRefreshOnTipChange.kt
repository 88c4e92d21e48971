package com.common.support.majlis.ui.ranking

/**
 * Refreshes the ranking on tip view callbacks.
 */
internal class AutoRefreshOnTipChange(
    private val fragment: RankingFragment
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.autoRefresh()
    }
}
