// Stands in for Firebase Sessions' SessionData serializer pieces that SwitchLambda's corruption
// handler uses: the session id generator (a new session follows the given one) and SessionData.
package app.sessions

import java.util.UUID

class SessionDetails(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val sessionStartTimestampUs: Long,
)

class SessionIdGenerator {
    fun generate(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "").lowercase()
        return SessionDetails(
            id,
            current?.firstSessionId ?: id,
            if (current == null) 0 else current.sessionIndex + 1,
            System.currentTimeMillis() * 1000,
        )
    }
}

class SessionDataProvider(@JvmField val idGenerator: SessionIdGenerator)

class SessionRecord(
    @JvmField val sessionDetails: SessionDetails,
    @JvmField val backgroundTime: Long?,
    @JvmField val processDataMap: Map<String, Any>?,
)
