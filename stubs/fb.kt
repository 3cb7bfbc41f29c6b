// Stand-in for the Firebase Auth plug-in's API and reply classes of package fb.
package fb

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object h_2 {
    @JvmField val c = HashMap<String?, j8.w_2>()
    @JvmField val d = HashMap<String?, j8.u_2>()
}

class m0_2(@JvmField val a: String, @JvmField val b: String)

class q_2(private val wrapped: ArrayList<Any?>, private val reply: u8.h0_2, kind: Int) {
    fun a(error: Throwable) = reply.e(u8.u1_2.d(error))

    fun success(result: Any?) {
        wrapped.add(0, result)
        reply.e(wrapped)
    }
}

class c_2(private val listener: q_2, kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) =
        if (task.isSuccessful) listener.success(task.result) else listener.a(r8.g_2.M(task.exception!!))
}
