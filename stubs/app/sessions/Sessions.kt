// Stands in for Firebase Sessions' SessionData serializer pieces that SwitchLambda's corruption
// handler uses: the session id generator (a new session follows the given one) and SessionData.
package app.sessions

import java.util.UUID

class SessionDetails(
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
)

class SessionIdGenerator {
    fun generate(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "").lowercase()
        return SessionDetails(
            current?.firstSessionId ?: id,
            if (current == null) 0 else current.sessionIndex + 1,
        )
    }
}

class SessionDataProvider(@JvmField val idGenerator: SessionIdGenerator)

class SessionRecord(
    @Suppress("UNUSED_PARAMETER") sessionDetails: SessionDetails,
    @Suppress("UNUSED_PARAMETER") backgroundTime: Long?,
    @Suppress("UNUSED_PARAMETER") processDataMap: Map<String, Any>?,
)
