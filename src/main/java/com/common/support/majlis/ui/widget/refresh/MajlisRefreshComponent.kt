package com.common.support.majlis.ui.widget.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Gives every SmartRefreshLayout of the SDK its header and footer. */
object MajlisRefreshComponent {

    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> SimpleRefreshLayout(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> SimpleRefreshLayout(context) }
    }
}
