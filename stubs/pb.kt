// Stand-in for the webview plug-in's API and instance manager classes of package pb.
package pb

class f0_2

class r_2

class b0_2

interface l0_2

class w_2(@JvmField val a: f1_2) : l0_2

class e0_2(@JvmField val a: f1_2)

class f1_2(@JvmField val c: d_2)

class d_2 {
    @JvmField val instances = HashMap<Long, Any>()

    fun a(instance: Any, identifier: Long) {
        instances[identifier] = instance
    }
}

class v(@JvmField val api: l0_2)

class d0_2(@JvmField val name: String, @JvmField val api: e0_2)
