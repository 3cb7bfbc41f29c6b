// Stand-in for the Flutter message-channel handler and reply interfaces of package ab.
package ab

fun interface c_2 {
    fun e(reply: Any?)
}

fun interface b_2 {
    fun c(call: Any?, result: u8.h0_2)
}
