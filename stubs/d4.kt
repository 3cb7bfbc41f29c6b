// Stand-in for the transport transformer interface of package d4.
package d4

fun interface e_2 {
    fun apply(event: Any?): Any
}
