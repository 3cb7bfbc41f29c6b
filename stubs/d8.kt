// Stand-in for the Firebase app of package d8.
package d8

class h_2(@JvmField val name: String) {
    companion object {
        fun f(name: String) = h_2(name)
    }
}
