package app.util.collection

/**
 * Identifies the stream an event belongs to; events with equal ids reach the same tasks.
 */
data class EventKey(val id: Long)
