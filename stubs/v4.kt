// Stand-in for the animation frame callback and display timing of package v4.
package v4

fun interface c_2 {
    fun f(frameTime: Long): Long
}

class p_2(@JvmField val e: Int, @JvmField val j: Int)
