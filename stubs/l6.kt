// Stand-in for the plug-in's callback interfaces of package l6.
package l6

fun interface h_2 {
    fun invoke(replyTarget: Any?)
}

fun interface c_2 {
    fun accept(receiver: Any?)
}
