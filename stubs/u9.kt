// Stand-in for the session event classes of package u9.
package u9

import org.json.JSONObject

enum class EventType { SESSION_START }

class j0_2(@JvmField val a: EventType, @JvmField val sessionId: String)

class k0_2 {
    fun l(event: j0_2): String = JSONObject().put("eventType", event.a.name).put("sessionId", event.sessionId).toString()

    companion object {
        @JvmField val b = k0_2()
    }
}
