/*
 * Wraps a music search response and grades it by whether its entries have usable URLs.
 */
package com.daldanix.ybkgm.net

import com.daldanix.ybkgm.sqlit.bean.MusicDataBean

data class MusicResponseDataBean(var code: String, var msg: String, var data: List<MusicDataBean>?) {
    var realList: List<MusicDataBean>? = null
        get() = data?.filter { it.url.length > 10 }

    /**
     * Returns 0 unless code is 200 and data is non-empty, 1 if no url is longer than 10
     * characters, and 2 otherwise.
     */
    var requestSucess: Int = 0
        get() {
            return if (this.code.toInt() == 200 && (this.data?.isNotEmpty() ?: false)) {
                if (realList?.isNotEmpty() ?: false) 2 else 1
            } else 0
        }
}
