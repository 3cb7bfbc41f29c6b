// Plain stand-in for Firebase Authentication: no sign-in service behind it; a second factor finishes at once.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth(@JvmField val a: d8.h_2) {
    @JvmField var k: String? = null
    @JvmField val e = SecondFactorBackend()

    companion object {
        // Makes a new instance on each call; Firebase returns one shared instance per app.
        fun getInstance(app: d8.h_2) = FirebaseAuth(app)
    }
}

data class SignInResult(@JvmField val uid: String, @JvmField val assertion: j8.u_2)

class SecondFactorBackend {
    fun zza(app: d8.h_2, session: String, assertion: j8.u_2, uid: String, callback: j8.j_2): Task<Any?> =
        Tasks.forResult(SignInResult(uid, assertion))

    fun zza(app: d8.h_2, session: String, assertion: j8.h0_2, uid: String, tenantId: String?, callback: j8.j_2): Task<Any?> =
        zza(app, session, assertion, uid, callback)
}
