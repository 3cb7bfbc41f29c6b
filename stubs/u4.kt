// Stand-in for the exception receiver of package u4.
package u4

fun interface o_2 {
    fun e(exception: Exception?)
}
