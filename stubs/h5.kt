// Stand-in for the type-matching classes of package h5.
package h5

import app.channel.g0_2

fun interface u_2 {
    fun a(other: Any?): Int
}

object v {
    fun b(reference: g0_2): Class<*>? = reference.F.superclass
}

class l_2(@JvmField val b: Class<*>, @JvmField val name: String) {
    fun c(reference: g0_2, ignoreCase: Boolean): Boolean = name.equals(reference.name, ignoreCase)
}
