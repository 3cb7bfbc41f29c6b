// Stand-in for the Crashlytics report result and the error conversion of package r8.
package r8

import java.io.File

class a_2(@JvmField val b: String, @JvmField val c: File)

object g_2 {
    fun M(exception: Exception): Throwable = exception
}
