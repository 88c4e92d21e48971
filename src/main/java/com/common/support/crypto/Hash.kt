/*
 * Hashes text and bytes with HMAC-SHA256, MD5 or SHA-256. The String HMAC path turns the text into
 * bytes, keys a Mac with the UTF-8 encoded key and Base64-encodes the raw MAC. md5 and sha256
 * share one digest helper that renders its bytes as hex through bytes2Hex.
 */
package com.common.support.crypto

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val SHA_TYPE = "HmacSHA256"

fun String.hmacsha256(key: String): String {
    return toByteArray().hmacsha256AndBase64(key)
}

fun ByteArray.hmacsha256(key: String): ByteArray {
    val secrectKeySpec: SecretKeySpec
    val mac = Mac.getInstance(SHA_TYPE)
    val charset = Charset.forName("UTF-8")
    secrectKeySpec = SecretKeySpec(key.toByteArray(charset), SHA_TYPE)
    mac.init(secrectKeySpec)
    return mac.doFinal(this)
}

fun ByteArray.hmacsha256AndBase64(key: String): String {
    return base64EncodeToString(hmacsha256(key))
}

fun String.md5(): String = encrypt(this, "MD5")
fun String.sha256(): String = encrypt(this, "SHA-256")

private fun encrypt(string: String, type: String): String {
    // Empty input or an unavailable algorithm yields an empty string, not an exception.
    return if (string.isNullOrEmpty()) ""
    else try {
        MessageDigest.getInstance(type).digest(string.toByteArray()).bytes2Hex()
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}

/**
 * Byte 10 gives "0a" and byte -1 gives "ff", so each byte adds two characters.
 */
fun ByteArray.bytes2Hex(): String = joinToString("", transform = { "%02x".format(it) })
