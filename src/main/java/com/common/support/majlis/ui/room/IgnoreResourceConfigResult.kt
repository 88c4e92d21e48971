/*
 * Shared callback that receives a resource config list and discards it without reading it.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.request.ResourceConfigModel

/**
 * 忽略资源数据配置的结果
 */
internal object IgnoreResourceConfigResult : (List<ResourceConfigModel>) -> Unit {
    override fun invoke(ignore: List<ResourceConfigModel>) {
    }
}
