package unnamed

import android.content.Context

/** Where the media code (fetchCategories, tagged "MediaRepository") finds the application context. */
object MediaRepository {
    lateinit var appContext: Context
}
