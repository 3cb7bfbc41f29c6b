// Stand-in for the Firebase Auth resolver of package k8.
package k8

class j_2(@JvmField val b: j8.Account, @JvmField val c: String, @JvmField val e: String) : j8.w_2
