package unnamed

import android.content.Context

object ScreenUtils {

    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
