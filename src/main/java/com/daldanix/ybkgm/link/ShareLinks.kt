/*
 * Holds two share link strings chosen by store name, each computed once when the object is first
 * used.
 */
package com.daldanix.ybkgm.link

object ShareLinks {
    val firstUrl: String = buildFirstUrl()
    val secondUrl: String = buildSecondUrl()

    fun buildFirstUrl(): String {
        // The subject is a fixed literal, so this always returns its first branch; the other
        // branches are reached only if that literal is edited.
        return when ("vivo") {
            "vivo" -> "http://203.0.113.10:8888/api/link/detail?id=1866146287835746306"
            "huawei" -> "http://203.0.113.10:8888/api/link/detail?id=1866146387362385921"
            "oppo" -> "http://203.0.113.10:8888/api/link/detail?id=1866146444081958914"
            "xiaomi" -> "http://203.0.113.10:8888/api/link/detail?id=1866146500310798337"
            "应用宝" -> "http://203.0.113.10:8888/api/link/detail?id=1866146566534664194"
            else -> ""
        }
    }

    /**
     * Same selection as buildFirstUrl, applied to the second set of links.
     */
    fun buildSecondUrl(): String {
        return when ("vivo") {
            "vivo" -> "http://203.0.113.10:8888/api/link/detail?id=1866146769069215745"
            "huawei" -> "http://203.0.113.10:8888/api/link/detail?id=1866146849297862658"
            "oppo" -> "http://203.0.113.10:8888/api/link/detail?id=1866146916423503873"
            "xiaomi" -> "http://203.0.113.10:8888/api/link/detail?id=1866146978088161281"
            "应用宝" -> "http://203.0.113.10:8888/api/link/detail?id=1866147034069536770"
            else -> ""
        }
    }

}
