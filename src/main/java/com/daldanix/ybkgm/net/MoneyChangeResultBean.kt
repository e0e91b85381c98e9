/*
 * Conversion result body holding a status code and an amount, both as strings.
 */
package com.daldanix.ybkgm.net

data class MoneyChangeResultBean(
    var ret_code: String,
    var money: String
)
