// Stand-in for the Firebase Auth multi-factor types of package j8.
package j8

import com.google.firebase.auth.FirebaseAuth

interface w_2

interface u_2

class a0_2(@JvmField val verificationId: String, @JvmField val code: String) {
    companion object {
        fun o(verificationId: String, code: String) = a0_2(verificationId, code)
    }
}

class e0_2(@JvmField val credential: a0_2) : u_2

class h0_2 : u_2

class j_2(@JvmField val auth: FirebaseAuth)

class Account(@JvmField val b: String)
