/*
 * Tests the four option buttons of the first hot row: set as ringtone, download, share and
 * collect. @Before points the public Music folder into Robolectric's external storage, launches
 * with consent and taps the row open, so file names the place where the row's download lands. Work
 * runs off the main thread, so until polls the looper instead of waiting a fixed time. Setting a
 * ringtone needs the write-settings app op. askAndReturn walks from the refusal dialog to the
 * system settings screen and back, granting the op or not.
 */
package com.daldanix.ybkgm

import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldanix.ybkgm.sqlit.MusicTool
import com.daldanix.ybkgm.sqlit.bean.MusicCollectLookListSqlite
import com.daldanix.ybkgm.ui.MainActivity
import com.daldanix.ybkgm.ui.home.MusicListItemHolder
import com.daldanix.ybkgm.ui.play.PlayerManager
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RowOptionsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val file get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "music/123.wav")

    @Before
    fun openFirstHotRow() {
        TestApp.startServer()
        // Cleared before launch so each test starts from an empty list.
        MusicTool.musicList.clear()
        // Points the public directories at the external storage root, so DIRECTORY_MUSIC resolves
        // under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        controller = TestApp.launch()
        activity = controller.get()
        row().itemView.performClick()
        TestApp.idle()
    }

    private fun row(): MusicListItemHolder {
        val rv = PlayerManager.getListView()!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(0) as MusicListItemHolder
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Runs up to 800 rounds of idle(1), each with a 25 ms sleep, so about 20 s at most. It never
     * fails by itself: once done is true the remaining rounds do nothing, and the caller's
     * assertion reports a timeout.
     */
    private fun until(done: () -> Boolean) = repeat(800) { if (!done()) TestApp.idle(1) }

    /**
     * In these tests MODE_ERRORED stands for refused and MODE_ALLOWED for granted.
     */
    private fun writeSettings(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, mode)

    private fun defaultOf(type: Int) = RingtoneManager.getActualDefaultRingtoneUri(activity, type)

    /**
     * option1 opens the choice of ring type; choice is set_call, set_alarm or set_message.
     */
    private fun setRing(choice: Int) {
        row().option1Button().performClick()
        TestApp.idle()
        click(choice)
    }

    /**
     * Waits until the default for type is set. It then checks that the default points into
     * MediaStore audio, that the last audio insert was named 123.wav and that the success toast
     * showed.
     */
    private fun assertSetTo(type: Int) {
        until { defaultOf(type) != null }
        val uri = defaultOf(type)!!
        assertTrue(uri.toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()))
        val values = shadowOf(activity.contentResolver).insertStatements.last { it.uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals("123.wav", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * With the app op refused, choosing alarm shows the auth dialog, and confirming it must open
     * the write-settings screen for this package. Pause then resume stands for coming back from
     * that screen.
     */
    private fun askAndReturn(grant: Boolean) {
        writeSettings(AppOpsManager.MODE_ERRORED)
        setRing(R.id.set_alarm)
        click(R.id.auth_confirm)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.action)
        assertEquals(Uri.parse("package:com.daldanix.ybkgm"), started.data)
        if (grant) writeSettings(AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        TestApp.idle()
    }

    @Test
    fun option1SetsAlarmAfterWriteSettingsGranted() {
        askAndReturn(grant = true)
        assertTrue(file.length() > 44)
        assertSetTo(RingtoneManager.TYPE_ALARM)
    }

    @Test
    fun option1Branches() {
        askAndReturn(grant = false)
        assertEquals("未同意权限，无法设置铃声", ShadowToast.getTextOfLatestToast())
        // Reset so the test can show that a second resume adds no toast: the refusal is reported
        // once.
        ShadowToast.reset()
        controller.pause().resume()
        assertEquals(0, ShadowToast.shownToastCount())
        // After a refusal the dialog is gone and nothing is set or downloaded.
        assertNull(activity.findViewById(R.id.auth_confirm))
        assertNull(defaultOf(RingtoneManager.TYPE_ALARM))
        assertFalse(file.exists())
        // Once the op is granted, no auth dialog appears, each choice sets only its own type and
        // the alarm stays unset.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        setRing(R.id.set_call)
        assertNull(activity.findViewById(R.id.auth_confirm))
        assertSetTo(RingtoneManager.TYPE_RINGTONE)
        setRing(R.id.set_message)
        assertSetTo(RingtoneManager.TYPE_NOTIFICATION)
        assertNull(defaultOf(RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun option2DownloadsAndRecords() {
        row().option2Button().performClick()
        // The download runs in the background, so this polls until the file has content; the row's
        // id must then be stored under flag 1.
        until { file.length() > 44 }
        assertTrue(file.length() > 44)
        MusicCollectLookListSqlite(1) { assertEquals(listOf("123"), it.map { b -> b.id }) }
    }

    @Test
    fun option3SharesContentUri() {
        row().option3Button().performClick()
        // Sharing starts its chooser asynchronously, so this polls for the started activity.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared stream sits in the intent wrapped by the chooser, not on the chooser itself.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.daldanix.ybkgm.fileprovider", uri.authority)
        // The content URI from the app's FileProvider must read back the whole downloaded file.
        assertEquals(file.length(), activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.size.toLong())
    }

    @Test
    fun option4CollectsThenUncollects() {
        // The first pass taps to collect and the second to uncollect; the selection, the label and
        // the stored flag-0 list must follow each time.
        for ((collected, text) in listOf(true to "已收藏", false to "收藏")) {
            row().option4Button().performClick()
            TestApp.idle()
            val option = row().option4Button() as TextView
            assertEquals(collected, option.isSelected)
            assertEquals(text, option.text.toString())
            MusicCollectLookListSqlite(0) { assertEquals(if (collected) listOf("123") else listOf(), it.map { b -> b.id }) }
        }
    }
}
