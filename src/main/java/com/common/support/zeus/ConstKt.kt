/*
 * Holds shared zeus constants: a version number, three algorithm codes and five header names.
 */
@file:JvmName("ConstKt")

package com.common.support.zeus

const val ZEUS_VERSION: Double = 2.0

const val AL_AES = 1
const val AL_HAMC_SHA256 = 2
const val AL_HMAC_AND_ZLIB_AES = 3

const val X_ZEUS = "X-Zeus"
const val X_TIME = "X-Time"
const val X_HERA = "X-Hera"
const val X_SHIELD = "X-Shield"
const val X_MEDUSA = "X-Medusa"
