// Stand-in for the plug-in's callback interfaces and clamp helper of package l6.
package l6

fun interface h_2 {
    fun invoke(replyTarget: Any?)
}

fun interface c_2 {
    fun accept(e: Any?)
}

object b0_2 {
    fun i(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
