// Stand-in for the null check of package android.support.v4.media.
package android.support.v4.media

import java.util.Objects

object d_2 {
    fun u(value: Any?) {
        Objects.requireNonNull(value)
    }
}
