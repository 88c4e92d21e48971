/*
 * Lazily builds a log line by interleaving s.d results with accountId and extraInfo when invoked.
 */
package com.common.support.googlepay

import ijiami_majlis.s.s.s

internal class AccountInfoLog(
    private val accountId: String,
    private val extraInfo: String,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + accountId + s.d(byteArrayOf(), "") + extraInfo

}
