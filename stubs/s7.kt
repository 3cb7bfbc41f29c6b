// Stand-in for the sign-in continuation of package s7.
package s7

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

// The backend's task already holds the sign-in result for the resolver's account; a failure passes on as it is.
class r1_2(resolver: k8.j_2, kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
