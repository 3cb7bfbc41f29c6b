/*
 * Two setters write the two public fields; a later call replaces the earlier value.
 */
package app.channel

/** Keeps the values that DispatchAdapter.invoke hands on, where its owner reads them. */
class n1_2 {
    @JvmField var status: z5.d_2? = null
    @JvmField var state: m6.s_2? = null

    fun z(value: z5.d_2?) {
        status = value
    }

    fun Q(value: m6.s_2?) {
        state = value
    }
}
