package com.common.support.crypto

import android.util.Base64

/** Base64 text of [bytes], without line breaks. */
fun base64EncodeToString(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
