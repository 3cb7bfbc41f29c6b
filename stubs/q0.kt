// Stand-in for the key event response interface of package q0.
package q0

fun interface c_2 {
    fun f(handled: Boolean)
}
