// Stand-in for the Crashlytics logger of package i9.
package i9

import android.util.Log

class e_2(private val tag: String) {
    fun w(message: String) {
        Log.d(tag, message)
    }

    fun R(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField val K = e_2("FirebaseCrashlytics")
    }
}
