package com.daldanix.ybkgm.util

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast

object ToastUtil {

    private var loading: ProgressDialog? = null

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * One loading dialog at a time; a new one replaces the last.
     */
    fun showLoading(context: Context, msg: String) {
        dismissLoading()
        loading = ProgressDialog.show(context, null, msg)
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }
}
