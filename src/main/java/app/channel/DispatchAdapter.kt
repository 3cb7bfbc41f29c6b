/*
 * Implements many callback interfaces in one class: each instance holds a captured target and a
 * kind code, and the interface method the caller invokes decides which body runs. The methods c,
 * d, invoke and then switch on kind. The other methods ignore kind and cast target to the one type
 * they expect. Both fields are val, so an instance's target is only read and no call order is
 * required. Where a body casts target outside a try, a target of the wrong type ends in
 * ClassCastException.
 */
package app.channel

import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback object; [kind] selects which body runs in the methods that serve several callbacks.
 */
class DispatchAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : l6.h_2,
    l6.c_2,
    v4.c_2,
    h5.u_2,
    k9.a_2,
    Continuation<Any?, Any?>,
    d4.e_2,
    ab.c_2,
    ab.b_2,
    qb.b_2 {

    // 1 when the candidate's type matches the reference (directly or through h5.v.b) and the candidate accepts it, else 0.
    override fun a(other: Any?): Int {
        val reference = target as g0_2
        val candidate = other as h5.l_2
        val candidateType = candidate.b
        // Because && short-circuits, candidate.c is consulted with false only after the type check
        // has matched.
        return if ((candidateType == reference.F || candidateType == h5.v.b(reference)) && candidate.c(reference, false)) 1 else 0
    }

    /**
     * Ignores kind; target must be an Exception or null, and any other type fails at the cast.
     */
    override fun accept(receiver: Any?) {
        // The stored exception, possibly null, is handed to the receiver's e.
        val exception = target as Exception?
        (receiver as u4.o_2).e(exception)
    }

    override fun apply(event: Any?): Any {
        val sessionEvent = event as u9.j0_2
        // The event is turned into a string by u9.k0_2.b.l, logged by its type name and returned
        // as UTF-8 bytes.
        val json = u9.k0_2.b.l(sessionEvent)
        Log.d("EventGDTLogger", "Session Event Type: " + sessionEvent.a.name)
        return json.toByteArray(Charsets.UTF_8)
    }

    /**
     * True as soon as the view is an instance of any class in the target array, checking in array
     * order. An empty array or a null view gives false, since Class.isInstance(null) is false. For
     * example, a Button matches an array holding TextView because Button extends it.
     */
    override fun b(view: View?): Boolean {
        var result: Boolean
        val arrayOfViewTypes = target as Array<Class<*>>
        val count = arrayOfViewTypes.size
        var index = 0
        while (true) {
            if (index < count) {
                val element = arrayOfViewTypes[index]
                if (element.isInstance(view)) {
                    result = true
                    break
                }
                ++index
                continue
            }
            result = false
            break
        }
        return result
    }

    override fun c(call: Any?, result: u8.h0_2) {
        when (this.kind) {
            19 -> {
                // The empty list, the result and the code 6 are bundled into fb.q_2, which
                // receives the single outcome of this branch.
                val progressListener = ArrayList<Any?>()
                val arguments = call as ArrayList<*>
                val resolverId = arguments.get(0) as String?
                val phoneMultiFactorHistory = arguments.get(1) as fb.m0_2?
                val totpMultiFactorAssertionId = arguments.get(2) as String?
                val finishListener = fb.q_2(progressListener, result, 6)
                // The resolver is looked up by id in the static map fb.h_2.c. An unknown or null
                // id reports "Resolver not found" through finishListener and starts no task.
                val resolverSession = fb.h_2.c.get(resolverId) as j8.w_2?
                if (resolverSession == null) {
                    finishListener.a(r8.g_2.M(Exception("Resolver not found")))
                } else {
                    // Phone history, when present, is turned into a credential from its a and b.
                    // Otherwise the assertion is fetched by id from fb.h_2.d, which may yield
                    // null.
                    val multiFactorAssertion = if (phoneMultiFactorHistory != null) {
                        val credential = j8.a0_2.o(phoneMultiFactorHistory.a, phoneMultiFactorHistory.b)
                        j8.e0_2(credential)
                    } else {
                        fb.h_2.d.get(totpMultiFactorAssertionId) as j8.u_2?
                    }
                    val resolver = resolverSession as k8.j_2
                    val auth = FirebaseAuth.getInstance(d8.h_2.f(resolver.c))
                    val session = resolver.e
                    z5.a_2.l(multiFactorAssertion)
                    val account = resolver.b
                    z5.a_2.l(account)
                    // The phone path calls zza without auth.k; the h0_2 path adds auth.k. A null
                    // assertion fails both is-checks, so it also reaches the
                    // IllegalArgumentException.
                    val task = if (multiFactorAssertion is j8.e0_2) {
                        val accountId = account.b
                        z5.a_2.h(accountId)
                        auth.e.zza(auth.a, session, multiFactorAssertion, accountId, j8.j_2(auth))
                    } else {
                        if (multiFactorAssertion !is j8.h0_2) {
                            throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
                        }
                        val accountId = account.b
                        z5.a_2.h(accountId)
                        auth.e.zza(auth.a, session, multiFactorAssertion, accountId, auth.k, j8.j_2(auth))
                    }
                    // The task is chained through s7.r1_2 built on the resolver, and its
                    // completion is forwarded to finishListener via fb.c_2 with code 16.
                    task.continueWithTask(s7.r1_2(resolver, 4)).addOnCompleteListener(fb.c_2(finishListener, 16))
                }
            }
            22 -> {
                val api = target as pb.f0_2?
                val message = (call as List<Any?>)[0] as Message
                // Kinds 22 to 25 and else share one shape. Success is wrapped by u8.u1_2.Y(null)
                // and any Throwable by u8.u1_2.d, and result.e is called once either way. A null
                // api fails at !! inside the try, so it is reported as a failure rather than
                // thrown.
                val wrapped = try {
                    api!!
                    message.sendToTarget()
                    u8.u1_2.Y(null)
                } catch (exception: Throwable) {
                    u8.u1_2.d(exception)
                }
                result.e(wrapped)
            }
            23 -> {
                val api = target as pb.r_2?
                val customViewCallback = (call as List<Any?>)[0] as WebChromeClient.CustomViewCallback
                val wrapped = try {
                    api!!
                    customViewCallback.onCustomViewHidden()
                    u8.u1_2.Y(null)
                } catch (exception: Throwable) {
                    u8.u1_2.d(exception)
                }
                result.e(wrapped)
            }
            24 -> {
                val api = target as pb.l0_2?
                val id = (call as List<Any?>)[0] as Long
                val wrapped = try {
                    // The casts sit inside the try, so a null api or a mismatched chain of types
                    // is reported through u8.u1_2.d.
                    val scheduler = ((api as pb.w_2).a as pb.f1_2).c as pb.d_2
                    scheduler.a(pb.v(api), id)
                    u8.u1_2.Y(null)
                } catch (exception: Throwable) {
                    u8.u1_2.d(exception)
                }
                result.e(wrapped)
            }
            25 -> {
                val api = target as pb.b0_2?
                val arguments = call as List<Any?>
                val callback = arguments[0] as GeolocationPermissions.Callback
                val origin = arguments[1] as String
                val allow = arguments[2] as Boolean
                val retain = arguments[3] as Boolean
                val wrapped = try {
                    api!!
                    callback.invoke(origin, allow, retain)
                    u8.u1_2.Y(null)
                } catch (exception: Throwable) {
                    u8.u1_2.d(exception)
                }
                result.e(wrapped)
            }
            else -> {
                val api = target as pb.e0_2?
                val arguments = call as List<Any?>
                val id = arguments[0] as Long
                val name = arguments[1] as String
                val wrapped = try {
                    ((api!!.a as pb.f1_2).c as pb.d_2).a(pb.d0_2(name, api), id)
                    u8.u1_2.Y(null)
                } catch (exception: Throwable) {
                    u8.u1_2.d(exception)
                }
                result.e(wrapped)
            }
        }
    }

    override fun d(container: k9.c_2) {
        when (this.kind) {
            8 -> {
                val nativeBridge = target as o8.b_2
                // The message is written only when debug logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.")
                }
                // A null value from the container is stored as is.
                val nativeComponent = container.get() as o8.a_2?
                nativeBridge.b.set(nativeComponent)
            }
            else -> {
                android.support.v4.media.d_2.u(container.get())
                throw NullPointerException()
            }
        }
    }

    /**
     * Target is another DispatchAdapter whose own target must be a q0.c_2; a null owner fails at
     * !!.
     */
    override fun e(reply: Any?) {
        val owner = target as DispatchAdapter?
        var handled = false
        // handled stays false for a null reply and for a JSONException, which getBoolean throws
        // when the key is missing or not boolean-like. For example, {"handled":true} calls
        // f(true), while {} logs an error and calls f(false).
        if (reply != null) {
            try {
                handled = (reply as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e(
                    "KeyEventChannel",
                    "Unable to unpack JSON message: $e"
                )
            }
        }
        (owner!!.target as q0.c_2).f(handled)
    }

    override fun f(frameTime: Long): Long {
        val displayTiming = target as v4.p_2
        // The product is taken before dividing by 1,000,000 and the result is clamped to 0..j-1.
        // With e=30 and j=100, frameTime 2,500,000 gives 75, while 5,000,000 gives 150 and is
        // clamped to 99. Requires j ≥ 1, since otherwise coerceIn throws IllegalArgumentException.
        return (frameTime * displayTiming.e / 1000000L).coerceIn(0L, displayTiming.j - 1L)
    }

    /**
     * Kind 0 passes target as z5.d_2 to z; every other kind passes it as m6.s_2 to Q.
     */
    override fun invoke(replyTarget: Any?) {
        when (this.kind) {
            0 -> {
                val value = target as z5.d_2?
                (replyTarget as n1_2).z(value)
            }
            else -> {
                val value = target as m6.s_2?
                (replyTarget as n1_2).Q(value)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            10 -> {
                // task.result is read only on success, because reading it from a failed task
                // throws. The report counts as enqueued and returns true even when the file cannot
                // be deleted.
                return if (task.isSuccessful) {
                    val result = task.result as r8.a_2
                    val logger = i9.e_2.K
                    logger.w("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                    val reportFile = result.c
                    if (reportFile.delete()) {
                        logger.w("Deleted report file: " + reportFile.path)
                    } else {
                        logger.R("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }
            11 -> {
                // The task itself is not inspected; completion only releases whoever waits on the
                // latch.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            12 -> {
                val callable = target as Callable<*>
                // Exceptions from call propagate to the caller of then.
                return callable.call() as Task<*>?
            }
            13 -> {
                (target as Runnable).run()
                // The runnable runs synchronously and an already completed Task with a null result
                // is returned.
                return Tasks.forResult(null)
            }
            else -> {
                val token: String
                // getResult rethrows an IOException that made the task fail; other failures
                // surface wrapped by the Tasks API.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle != null) {
                    // registration_id wins over unregistered, and both win over error. For
                    // example, {"error":"RST"} throws IOException("INSTANCE_ID_RESET"),
                    // {"error":"X"} throws IOException("X"), and a bundle with none of the three
                    // keys logs and throws SERVICE_NOT_AVAILABLE.
                    val registrationId = bundle.getString("registration_id")
                    if (registrationId == null) {
                        val unregistered = bundle.getString("unregistered")
                        if (unregistered == null) {
                            val error = bundle.getString("error")
                            if ("RST" == error) {
                                throw IOException("INSTANCE_ID_RESET")
                            } else if (error != null) {
                                throw IOException(error)
                            } else {
                                // The new Throwable is passed only so the log entry carries the
                                // current stack trace.
                                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                        token = unregistered
                    } else {
                        token = registrationId
                    }
                } else {
                    // A null bundle is treated the same way as a bundle with no recognised keys.
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                return token
            }
        }
    }
}
