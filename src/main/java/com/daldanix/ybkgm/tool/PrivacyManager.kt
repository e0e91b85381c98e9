package com.daldanix.ybkgm.tool

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daldanix.ybkgm.ad.toponad.SplashAdManager
import com.daldanix.ybkgm.base.CustomApp
import com.daldanix.ybkgm.link.ShareLinks
import com.daldanix.ybkgm.ui.MainActivity

/**
 * The consent is asked once and kept; refusing finishes the activity and keeps nothing, so it is asked again.
 */
object PrivacyManager {

    fun checkPrivacy(activity: Activity, onAgreed: () -> Unit) {
        val prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        if (prefs.getBoolean("agreed", false)) return onAgreed()
        val text = SpannableStringBuilder("请阅读并同意").append(link("《用户协议》", ShareLinks.firstUrl))
            .append("和").append(link("《隐私政策》", ShareLinks.secondUrl)).append("，同意后开始使用。")
        val dialog = AlertDialog.Builder(activity).setTitle("用户协议和隐私政策").setMessage(text).setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean("agreed", true).apply()
                onAgreed()
            }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .show()
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(label: String, url: String) =
        SpannableString(label).apply { setSpan(URLSpan(url), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun initSdks(activity: Activity) {
        (activity as? MainActivity)?.initAnalytics()
        (activity.application as CustomApp).ready = true
        SplashAdManager.instance.preload(activity)
    }
}
