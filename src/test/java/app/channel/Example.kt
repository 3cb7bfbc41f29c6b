/*
 * A single Robolectric test drives every adapter kind once, in order, and prints results instead
 * of asserting them. Calls through c print their reply via handle, while the other entry points
 * print their return value directly. Two steps depend on earlier ones: kind 19 needs the resolver
 * registered in fb.h_2.c first, and one instance manager is shared by kinds 24 and 26 so both
 * registrations appear in one printout.
 */
package app.channel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host's part: each job's DispatchAdapter made and called as its framework would, and what comes back printed. */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * Prints each reply from c tagged with its kind. A call that never replies prints nothing.
     */
    private fun handle(target: Any?, kind: Int, call: Any?) = DispatchAdapter(target, kind).c(call) { println("c kind $kind replied $it") }

    @Test
    fun run() {
        // The class and name both match, which the tests expect to score 1.
        println("a: " + DispatchAdapter(g0_2(String::class.java, "text"), 0).a(h5.l_2(String::class.java, "text")))
        DispatchAdapter(Exception("lost"), 0).accept(u4.o_2 { println("accept: $it") })
        println("apply: " + String(DispatchAdapter(null, 0).apply(u9.j0_2(u9.EventType.SESSION_START, "s1")) as ByteArray))
        println("b: " + DispatchAdapter(arrayOf<Class<*>>(View::class.java), 0).b(View(RuntimeEnvironment.getApplication())))
        val bridge = o8.b_2()
        DispatchAdapter(bridge, 8).d { o8.a_2() }
        println("d: stored " + bridge.b.get())
        // The outer adapter wraps an inner one holding the response interface, as in the key event
        // test.
        DispatchAdapter(DispatchAdapter(q0.c_2 { println("e: handled $it") }, 0), 0).e(JSONObject("{\"handled\":true}"))
        println("f: frame " + DispatchAdapter(v4.p_2(30, 60), 0).f(500_000L))
        val replyTarget = n1_2()
        DispatchAdapter(z5.d_2(), 0).invoke(replyTarget)
        DispatchAdapter(m6.s_2(), 1).invoke(replyTarget)
        println("invoke: " + replyTarget.status + ", " + replyTarget.state)
        // Without this entry, kind 19 replies with a "Resolver not found" error list instead of a
        // sign-in result.
        fb.h_2.c["r1"] = k8.j_2(j8.Account("uid-1"), "app", "session")
        handle(null, 19, arrayListOf("r1", fb.m0_2("verification", "123456"), null))
        // The Handler has no callback, so delivering the message prints nothing of its own; only
        // the [null] reply shows.
        handle(pb.f0_2(), 22, listOf(Handler(Looper.getMainLooper()).obtainMessage(1)))
        handle(pb.r_2(), 23, listOf(WebChromeClient.CustomViewCallback { println("custom view hidden") }))
        // This one manager receives the kind 24 and kind 26 registrations, so the printout below
        // lists ids 1 and 2.
        val manager = pb.d_2()
        handle(pb.w_2(pb.f1_2(manager)), 24, listOf(1L))
        handle(pb.b0_2(), 25, listOf(GeolocationPermissions.Callback { o, a, r -> println("geolocation $o $a $r") }, "https://a.test", true, false))
        handle(pb.e0_2(pb.f1_2(manager)), 26, listOf(2L, "events"))
        println("instances: " + manager.instances)
        val report = File.createTempFile("report", ".json")
        // Expected to print true, and false for the file, since a sent report's file is deleted.
        println("then 10: " + DispatchAdapter(null, 10).then(Tasks.forResult(r8.a_2("s1", report))) + ", file left " + report.exists())
        val latch = CountDownLatch(1)
        DispatchAdapter(latch, 11).then(Tasks.forResult(null))
        println("then 11: count " + latch.count)
        println("then 12: " + (DispatchAdapter(Callable { Tasks.forResult("from callable") }, 12).then(Tasks.forResult(null)) as Task<*>).result)
        println("then 13: " + (DispatchAdapter(Runnable { println("runnable run") }, 13).then(Tasks.forResult(null)) as Task<*>).result)
        val bundle = Bundle().apply { putString("registration_id", "token-1") }
        // registration_id is present, so the token printed is token-1.
        println("token: " + DispatchAdapter(null, 14).then(Tasks.forResult(bundle)))
    }
}
