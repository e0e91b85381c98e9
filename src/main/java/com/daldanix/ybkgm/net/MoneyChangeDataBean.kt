/*
 * Wraps a currency conversion response and works out whether it succeeded.
 */
package com.daldanix.ybkgm.net

data class MoneyChangeDataBean(
    var showapi_res_code: String,
    var showapi_res_body: MoneyChangeResultBean?
) {
    /**
     * Recomputed on every read: both codes must parse to 0 and money must be above 0; a
     * non-numeric code throws.
     */
    var requestSucess: Boolean = false
        get() = this.showapi_res_code.toInt() == 0
                && this.showapi_res_body?.ret_code?.toInt() == 0
                && (this.showapi_res_body?.money?.toFloat() ?: 0f) > 0f

}
