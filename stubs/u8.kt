// Stand-in for the Flutter reply interface and reply wrappers of package u8.
package u8

import android.util.Log

fun interface h0_2 {
    fun e(reply: Any?)
}

object u1_2 {
    fun Y(value: Any?): List<Any?> = listOf(value)

    fun d(throwable: Throwable): List<Any?> = listOf(throwable.javaClass.simpleName, throwable.message, Log.getStackTraceString(throwable))
}
