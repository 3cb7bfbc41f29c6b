// Stand-in for the Crashlytics native component classes of package o8.
package o8

import java.util.concurrent.atomic.AtomicReference

class a_2

class b_2 {
    @JvmField val b = AtomicReference<a_2?>()
}
