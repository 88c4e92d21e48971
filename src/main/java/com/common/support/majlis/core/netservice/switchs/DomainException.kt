package com.common.support.majlis.core.netservice.switchs

import java.io.IOException

/**
 * The addresses of one kind of server (DomainDataManager's kinds) cannot be used; [businessCode] says why.
 */
class DomainException(val businessCode: Int, message: String) : IOException(message) {

    companion object {
        /** No address of the kind names a host that can be reached. */
        const val CODE_INVALID_ADDRESS = 1
    }
}
