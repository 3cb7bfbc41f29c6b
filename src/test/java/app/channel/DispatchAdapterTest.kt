/*
 * Each test builds a DispatchAdapter from a target object and a kind number, then checks what one
 * entry point does with them. The kind picks the job and the target is its input. The reply helper
 * drives c and reads back the list given to the reply callback. The token helper drives then with
 * kind 14 on a task that is already finished, because the stub tasks complete when made. The
 * sign-in tests first fill the static resolver and assertion maps in fb.h_2, which keep their
 * entries between tests. Robolectric supplies Bundle, View and the main Looper.
 */
package app.channel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.SignInResult
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    /**
     * The reply is read right after c returns, so it must arrive synchronously. If c never
     * replies, reply stays null and the cast throws.
     */
    private fun reply(target: Any?, kind: Int, call: Any?): List<*> {
        var reply: Any? = null
        DispatchAdapter(target, kind).c(call) { reply = it }
        return reply as List<*>
    }

    /**
     * Kind 14 with no target. The task already holds the bundle, so then returns or throws at
     * once.
     */
    private fun token(bundle: Bundle?) = DispatchAdapter(null, 14).then(Tasks.forResult(bundle))

    /**
     * Gives only the message of the IOException that then throws, for tests of the error branches.
     */
    private fun tokenError(bundle: Bundle?) = assertThrows(IOException::class.java) { token(bundle) }.message

    @Test
    fun matchScore() {
        // The score is 1 when the candidate's class is the reference class Integer or its
        // superclass Number and the name matches. It is 0 when the class is unrelated or the name
        // differs.
        val reference = g0_2(Integer::class.java, "count")
        assertEquals(1, DispatchAdapter(reference, 0).a(h5.l_2(Integer::class.java, "count")))
        assertEquals(1, DispatchAdapter(reference, 0).a(h5.l_2(Number::class.java, "count")))
        assertEquals(0, DispatchAdapter(reference, 0).a(h5.l_2(String::class.java, "count")))
        assertEquals(0, DispatchAdapter(reference, 0).a(h5.l_2(Integer::class.java, "size")))
    }

    @Test
    fun acceptHandsOnTheException() {
        // The receiver is expected to get the adapter's own target, the same instance, not a copy
        // or wrapper.
        val exception = IllegalStateException()
        var received: Exception? = null
        DispatchAdapter(exception, 0).accept(u4.o_2 { received = it })
        assertSame(exception, received)
    }

    @Test
    fun applyEncodesTheSessionEvent() {
        // The target is unused here. The result must be UTF-8 JSON that carries the enum
        // constant's name and the session id.
        val bytes = DispatchAdapter(null, 0).apply(u9.j0_2(u9.EventType.SESSION_START, "s1")) as ByteArray
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        assertEquals("SESSION_START", json.getString("eventType"))
        assertEquals("s1", json.getString("sessionId"))
    }

    @Test
    fun viewTypes() {
        // True when the view is an instance of any class in the target array; String is skipped
        // and View matches. An empty array or a null view gives false.
        val view = View(RuntimeEnvironment.getApplication())
        assertTrue(DispatchAdapter(arrayOf<Class<*>>(String::class.java, View::class.java), 0).b(view))
        assertFalse(DispatchAdapter(arrayOf<Class<*>>(), 0).b(view))
        assertFalse(DispatchAdapter(arrayOf<Class<*>>(View::class.java), 0).b(null))
    }

    @Test
    fun nativeComponent() {
        // Kind 8 puts whatever the provider returns into the bridge's reference, and a null return
        // clears it. Kind 9 with the same target is expected to throw instead.
        val bridge = o8.b_2()
        val component = o8.a_2()
        DispatchAdapter(bridge, 8).d { component }
        assertSame(component, bridge.b.get())
        DispatchAdapter(bridge, 8).d { null }
        assertNull(bridge.b.get())
        assertThrows(NullPointerException::class.java) { DispatchAdapter(bridge, 9).d { component } }
    }

    @Test
    fun keyEventReply() {
        // The outer adapter's target is the inner adapter, which holds the response interface.
        // Only a boolean true under "handled" reports true. The string "maybe" and a null JSON
        // object both report false, giving [true, false, false].
        val handled = ArrayList<Boolean>()
        val owner = DispatchAdapter(q0.c_2 { handled.add(it) }, 0)
        DispatchAdapter(owner, 0).e(JSONObject().put("handled", true))
        DispatchAdapter(owner, 0).e(JSONObject().put("handled", "maybe"))
        DispatchAdapter(owner, 0).e(null)
        assertEquals(listOf(true, false, false), handled)
    }

    @Test
    fun frameIndex() {
        // With the same p_2(30, 60), a frame time of 500000 gives 15 and 2000000 gives 59, one
        // below the 60 passed.
        assertEquals(15L, DispatchAdapter(v4.p_2(30, 60), 0).f(500_000L))
        assertEquals(59L, DispatchAdapter(v4.p_2(30, 60), 0).f(2_000_000L))
    }

    @Test
    fun invokeHandsOnTheValue() {
        // Kind 0 places its target in status and kind 1 places its target in state, each the same
        // instance it was given.
        val target = n1_2()
        val status = z5.d_2()
        val state = m6.s_2()
        DispatchAdapter(status, 0).invoke(target)
        DispatchAdapter(state, 1).invoke(target)
        assertSame(status, target.status)
        assertSame(state, target.state)
    }

    @Test
    fun sendsTheMessage() {
        // The reply [null] comes at once, but the message only reaches its handler through the
        // main looper queue. Robolectric runs it when the looper is idled, so 7 shows only after
        // idle().
        val received = ArrayList<Int>()
        val message = Handler(Looper.getMainLooper()) { received.add(it.what) }.obtainMessage(7)
        assertEquals(listOf(null), reply(pb.f0_2(), 22, listOf(message)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), received)
    }

    @Test
    fun hidesTheCustomView() {
        // Kind 23 is expected to call onCustomViewHidden on the callback in the call list, then
        // reply [null].
        var hidden = false
        assertEquals(listOf(null), reply(pb.r_2(), 23, listOf(WebChromeClient.CustomViewCallback { hidden = true })))
        assertTrue(hidden)
    }

    @Test
    fun keepsTheInstance() {
        // Kind 24 takes the identifier from the call list. It registers a pb.v that wraps the api
        // in the manager reached through api.a.c, under that identifier.
        val manager = pb.d_2()
        val api = pb.w_2(pb.f1_2(manager))
        assertEquals(listOf(null), reply(api, 24, listOf(5L)))
        assertSame(api, (manager.instances[5L] as pb.v).api)
    }

    @Test
    fun answersGeolocation() {
        // The callback must receive origin, allow and retain in the order they sit in the call
        // list after it.
        val answers = ArrayList<Any>()
        val callback = GeolocationPermissions.Callback { origin, allow, retain -> answers.addAll(listOf(origin, allow, retain)) }
        assertEquals(listOf(null), reply(pb.b0_2(), 25, listOf(callback, "https://a.test", true, false)))
        assertEquals(listOf("https://a.test", true, false), answers)
    }

    @Test
    fun keepsTheNamedChannel() {
        // Kind 26 registers a d0_2 holding the channel name and the api, under the given
        // identifier 3.
        val manager = pb.d_2()
        val api = pb.e0_2(pb.f1_2(manager))
        assertEquals(listOf(null), reply(api, 26, listOf(3L, "events")))
        val channel = manager.instances[3L] as pb.d0_2
        assertEquals("events", channel.name)
        assertSame(api, channel.api)
    }

    @Test
    fun handlerErrors() {
        // A handler that fails is expected to reply with a three-element error list whose first
        // element is the exception's simple class name. A call list too short or of the wrong
        // types makes c throw ClassCastException to the caller instead of replying.
        val error = reply(null, 23, listOf(WebChromeClient.CustomViewCallback {}))
        assertEquals("NullPointerException", error[0])
        assertEquals(3, error.size)
        assertThrows(ClassCastException::class.java) { reply(pb.b0_2(), 25, listOf("https://a.test")) }
    }

    /**
     * The resolver goes into the static map under the given id before kind 19 runs. The call
     * list's first element names the resolver to look up.
     */
    private fun signIn(resolverId: String, call: List<Any?>): List<*> {
        fb.h_2.c[resolverId] = k8.j_2(j8.Account("uid-1"), "app", "session")
        return reply(null, 19, call)
    }

    @Test
    fun phoneSignIn() {
        // The second element carries a verification id and code. The result's uid comes from the
        // resolver's account, and its assertion wraps a credential with that verification id.
        val result = signIn("r1", arrayListOf("r1", fb.m0_2("verification", "123456"), null))[0] as SignInResult
        assertEquals("uid-1", result.uid)
        assertEquals("verification", ((result.assertion as j8.e0_2).credential).verificationId)
    }

    @Test
    fun signInBranches() {
        // With no phone credential, the third element names an assertion in fb.h_2.d. A h0_2 there
        // passes through unchanged. An unknown resolver id gives an error list whose message is
        // "Resolver not found". Any other assertion type makes c throw IllegalArgumentException.
        val totp = j8.h0_2()
        fb.h_2.d["t1"] = totp
        assertSame(totp, (signIn("r1", arrayListOf("r1", null, "t1"))[0] as SignInResult).assertion)
        assertEquals("Resolver not found", signIn("r1", arrayListOf("unknown", null, "t1"))[1])
        fb.h_2.d["t2"] = object : j8.u_2 {}
        assertThrows(IllegalArgumentException::class.java) { signIn("r1", arrayListOf("r1", null, "t2")) }
    }

    @Test
    fun reportSent() {
        // A successful task holding a report gives true and the report file is deleted. A failed
        // task gives false.
        val file = File.createTempFile("report", ".json")
        assertEquals(true, DispatchAdapter(null, 10).then(Tasks.forResult(r8.a_2("s1", file))))
        assertFalse(file.exists())
        assertEquals(false, DispatchAdapter(null, 10).then(Task(null, IOException())))
    }

    @Test
    fun latchCountedDown() {
        // Kind 11 counts the latch down whether the task succeeded or failed, so two calls take 2
        // to 0.
        val latch = CountDownLatch(2)
        DispatchAdapter(latch, 11).then(Tasks.forResult(null))
        DispatchAdapter(latch, 11).then(Task(null, IOException()))
        assertEquals(0L, latch.count)
    }

    @Test
    fun callableTaskReturned() {
        // Kind 12 returns the callable's own task, the same instance, not a new one.
        val task = Tasks.forResult<Any?>("done")
        assertSame(task, DispatchAdapter(java.util.concurrent.Callable { task }, 12).then(Tasks.forResult(null)))
    }

    @Test
    fun runnableRun() {
        // Kind 13 runs the runnable during then and returns a successful task whose result is
        // null.
        var ran = false
        val task = DispatchAdapter(Runnable { ran = true }, 13).then(Tasks.forResult(null)) as Task<*>
        assertTrue(ran)
        assertTrue(task.isSuccessful)
        assertNull(task.result)
    }

    @Test
    fun registrationToken() {
        // registration_id wins even when an error key is also present.
        assertEquals("token", token(Bundle().apply { putString("registration_id", "token"); putString("error", "X") }))
    }

    @Test
    fun tokenBranches() {
        // unregistered also wins over error. The error code RST becomes the message
        // INSTANCE_ID_RESET, while other codes pass through as the message. An empty or null
        // bundle gives SERVICE_NOT_AVAILABLE. A failed task's own IOException is rethrown
        // unchanged.
        assertEquals("gone", token(Bundle().apply { putString("unregistered", "gone"); putString("error", "X") }))
        assertEquals("INSTANCE_ID_RESET", tokenError(Bundle().apply { putString("error", "RST") }))
        assertEquals("TOO_MANY", tokenError(Bundle().apply { putString("error", "TOO_MANY") }))
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(Bundle()))
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(null))
        val failure = IOException("offline")
        assertSame(failure, assertThrows(IOException::class.java) { DispatchAdapter(null, 14).then(Task(null, failure)) })
    }
}
