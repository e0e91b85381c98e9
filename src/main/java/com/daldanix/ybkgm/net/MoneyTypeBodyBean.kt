/*
 * Currency list body made of a status code and a nullable list of entries.
 */
package com.daldanix.ybkgm.net

data class MoneyTypeBodyBean(var ret_code: String, var exchange_list: List<MoneyTypeBean>?)
