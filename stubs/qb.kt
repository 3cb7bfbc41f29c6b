// Stand-in for the view predicate interface of package qb.
package qb

import android.view.View

fun interface b_2 {
    fun b(view: View?): Boolean
}
