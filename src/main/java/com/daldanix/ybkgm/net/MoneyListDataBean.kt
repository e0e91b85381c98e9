/*
 * Wraps a currency list response and works out whether it carries any entries.
 */
package com.daldanix.ybkgm.net

data class MoneyListDataBean(
    var showapi_res_code: String,
    var showapi_res_body: MoneyTypeBodyBean?
) {
    /**
     * Recomputed on every read; a null body or list gives false, and a non-numeric code throws.
     */
    var requestSucess: Boolean = false
        get() = this.showapi_res_code.toInt() == 0 &&
                this.showapi_res_body?.ret_code?.toInt() == 0 &&
                (this.showapi_res_body?.exchange_list?.isNotEmpty() ?: false)
}
