/*
 * One currency entry; hasImgUrl is true only when flag has at least 10 characters.
 */
package com.daldanix.ybkgm.net

data class MoneyTypeBean(var code: String, var name: String, var flag: String) {

    var hasImgUrl: Boolean = true
        get() = if (flag.isNullOrEmpty()) {
            false
        } else {
            flag.length >= 10
        }
}
