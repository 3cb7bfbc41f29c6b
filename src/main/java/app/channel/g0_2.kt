package app.channel

/** The reference that a candidate is matched against: its type [F] and the name a candidate accepts. */
class g0_2(@JvmField val F: Class<*>, @JvmField val name: String)
