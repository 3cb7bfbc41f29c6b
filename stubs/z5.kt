// Stand-in for the argument checks and the status value of package z5.
package z5

object a_2 {
    fun <T : Any> l(value: T?): T = value!!

    fun h(value: String?) = require(!value.isNullOrEmpty()) { "Given String is empty or null" }
}

class d_2
