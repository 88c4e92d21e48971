/*
 * Holds a mutable initialization code and message, which default to 0 (INIT_RESULT_OK) and empty.
 */
package com.common.support.zeus

class InitResult(var code: Int = 0, var message: String = "") {

    companion object {
        /***
         * 初始化结果代码: 成功
         */
        const val INIT_RESULT_OK = 0

        /***
         * 初始化结果代码: 加载so库失败
         */
        const val INIT_RESULT_LOAD_NATIVE_LIB_ERROR = 100
    }
}
