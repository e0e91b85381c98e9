package com.daldanix.ybkgm

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.ui.MainActivity
import musicserver.MusicStubServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.BindException

/**
 * Starts the app as a person would: MainActivity from the launcher, then a tap on the consent
 * dialog's agree button. The stand-in music server runs on the port the asset lists name.
 */
object TestApp {
    private var server: MusicStubServer? = null

    fun startServer() {
        if (server != null) return
        System.setProperty("music.base.url", "http://127.0.0.1:8790/api/")
        server = try { MusicStubServer.start(8790) } catch (e: BindException) { null }
    }

    fun launch(agree: Boolean = true): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        if (agree) answerConsent(DialogInterface.BUTTON_POSITIVE)
        return controller
    }

    fun answerConsent(button: Int) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
        idle()
    }

    /** Runs the main looper and waits out background work (coroutines, OkHttp) it depends on. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Lays the list out at phone size and returns the titles of its rows. */
    fun rows(rv: RecyclerView): List<String> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_title).text.toString() }
    }
}
