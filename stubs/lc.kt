// Stand-in for the charset holder of package lc.
package lc

object a_2 {
    @JvmField val a = Charsets.UTF_8
}
