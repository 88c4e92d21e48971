/*
 * Parses, builds and compares URL strings using android.net.Uri and plain string splitting, and
 * holds no state. parseUrlParams turns a query string into a key-value map, and both
 * queryParamValue overloads read from that map. addParam appends pairs joined by flatParams as raw
 * text, while buildUrl goes through Uri.Builder. areUrlsEquivalent compares scheme, authority,
 * path and query parameters in that order and stops at the first difference.
 */
package com.common.support.utils

import android.net.Uri

import ijiami_majlis.s.s.s

object UrlUtils {

    //a=AA&b=bb
    fun queryParamValue(url: String, param: String): String {
        // An empty url makes checkUrlValid return null, so the result is an empty string, as it is
        // for a parameter that is absent.
        return (checkUrlValid(url)?.let { parseUrlParams(it.query) }?.get(param) ?: "")
    }

    //a=AA&b=bb
    fun queryParamValue(uri: Uri, param: String): String {
        return parseUrlParams(uri.query)[param] ?: ""
    }

    /**
     * Only the empty string yields null; every other string goes to Uri.parse.
     */
    fun checkUrlValid(url: String): Uri? {
        return if (url.isEmpty()) {
            null
        } else Uri.parse(url)
    }

    /**
     * a=AA&b=BB
     */
    fun parseUrlParams(query: String?): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // A null query gives an empty map. A pair that does not split into exactly two parts is
        // skipped, and a repeated key keeps its last value.
        query?.split(s.d(byteArrayOf(), ""))?.forEach { pair ->
            pair.split(s.d(byteArrayOf(), "")).takeIf { it.size == 2 }?.let { it ->
                result[it[0]] = it[1]
            }
        }
        return result
    }

    /**
     * 对url添加参数
     */
    fun addParam(url: String, params: Map<String, String>): String {
        var result = url
        // When either marker is present, the parameters are appended only if the url also contains
        // the marker tested on the next line; otherwise the url is returned as it was.
        if (url.contains(s.d(byteArrayOf(), "")) || url.contains(s.d(byteArrayOf(), ""))) {
            if (url.contains(s.d(byteArrayOf(), ""))) {
                result += "${flatParams(params)}"
            }
        } else {
            if (!url.endsWith(s.d(byteArrayOf(), "")) && !url.endsWith(s.d(byteArrayOf(), ""))) {
                result += ""
            }
            result += "${flatParams(params)}"
        }
        return result
    }

    fun flatParams(params: Map<String, String>): String {
        val cmds = StringBuilder()
        for ((key, value) in params.entries) {
            cmds.append(key).append(s.d(byteArrayOf(), "")).append(value).append(s.d(byteArrayOf(), ""))
        }
        // nothing to strip when there are no parameters
        if (cmds.isEmpty()) {
            return cmds.toString()
        }

        // Removes the last character, the separator appended after the final value; for example,
        // one entry k=v built as k, separator, v, separator loses only that trailing separator.
        return cmds.substring(0, cmds.length - 1)
    }

    /**
     * 构造url，添加参数
     */
    fun buildUrl(baseUrl: String, queryParams: Map<String, String>): String {
        // Uri.Builder encodes each key and value as it appends them, unlike addParam, which
        // concatenates raw text.
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder.build().toString()
    }

    /**
     * 判断两条url是否在某种程度上相等
     */
    fun areUrlsEquivalent(url1: String, url2: String): Boolean {
        // Any exception thrown inside the block, such as the UnsupportedOperationException that
        // queryParameterNames raises for an opaque URI, is printed and reported as false.
        return runCatching {
            val u1 = Uri.parse(url1)

            val u2 = Uri.parse(url2)

            // 比较协议
            if (u1.scheme != u2.scheme) {
                return@runCatching false
            }
            // 比较域名
            if (u1.authority != u2.authority) {
                return@runCatching false
            }
            // 比较路径
            if (u1.path?.trimEnd(*charArrayOf()) != u2.path?.trimEnd(*charArrayOf())) {
                return@runCatching false
            }
            // 比较查询参数，注意如果有重复的参数可能需要进入处理
            val params1 = u1.queryParameterNames
            val params2 = u2.queryParameterNames
            // queryParameterNames is a set, so the parameter order does not matter.
            // getQueryParameter returns only the first value, so repeated parameters are compared
            // by their first occurrence.
            if (params1 != params2) {
                return@runCatching false
            }
            for (param in params1) {
                if (u1.getQueryParameter(param) != u2.getQueryParameter(param)) {
                    return@runCatching false
                }
            }
            return@runCatching true
        }.getOrElse { println(s.d(byteArrayOf(), "") + it.message); false }
    }

}
