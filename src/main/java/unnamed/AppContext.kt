package unnamed

import android.content.Context

/** Holds the application context for code that runs before or outside MyApplication's setup. */
object AppContext {
    lateinit var context: Context

    fun init(ctx: Context) {
        context = ctx.applicationContext
    }
}
