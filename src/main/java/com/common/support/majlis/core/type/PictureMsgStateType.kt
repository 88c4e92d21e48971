/*
 * Picture message states, from UPLOADING through SENDING to SUCCESS or SEND_FAIL.
 */
package com.common.support.majlis.core.type

enum class PictureMsgStateType {
    UPLOADING,
    SENDING,
    SEND_FAIL,
    SUCCESS,
}
