/*
 * Seven plain upload purposes, covering avatars, reports, feedback and room pictures.
 */
package com.common.support.majlis.core.type

enum class UploadType {
    UPLOAD_ROOM_AVATAR,
    UPLOAD_USER_AVATAR,
    UPLOAD_USER_AVATAR_NOT_MODIFY,
    REPORT_ROOM,
    REPORT_USER,
    FEEDBACK,
    ROOM_SEND_PICTURE,
}
