// Stand-in for the deferred-provider interfaces of package k9.
package k9

fun interface a_2 {
    fun d(container: c_2)
}

fun interface c_2 {
    fun get(): Any?
}
