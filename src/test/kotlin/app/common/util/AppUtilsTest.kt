package app.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/** AppUtils' host canonicalisation and precondition messages. */
class AppUtilsTest {

    @Test
    fun canonicalizeHostLowercasesNamesAndRejectsInvalidOnes() {
        assertEquals("example.com", AppUtils.canonicalizeHost("Example.COM"))
        assertNull(AppUtils.canonicalizeHost("bad host"))
    }

    @Test
    fun canonicalizeHostShortensBracketedIpv6() {
        assertEquals("2001:db8::1", AppUtils.canonicalizeHost("[2001:DB8:0:0:0:0:0:1]"))
        assertEquals("::1", AppUtils.canonicalizeHost("[::1]"))
        assertEquals("1:0:2::", AppUtils.canonicalizeHost("1:0:2:0:0:0:0:0"))
        assertEquals("192.168.0.1", AppUtils.canonicalizeHost("[::ffff:192.168.0.1]"))
        assertNull(AppUtils.canonicalizeHost("[1::2::3]"))
        assertNull(AppUtils.canonicalizeHost("[1:2:3:4:5:6:7:8:9]"))
    }

    private fun message(block: () -> Unit): String {
        try {
            block()
        } catch (e: RuntimeException) {
            return "${e.javaClass.simpleName}: ${e.message}"
        }
        fail("no exception")
        throw AssertionError()
    }

    @Test
    fun preconditionMessages() {
        assertEquals(
            "IndexOutOfBoundsException: index (3) must be less than size (3)",
            message { AppUtils.checkElementIndex(3, 3) },
        )
        assertEquals(
            "IndexOutOfBoundsException: index (-1) must not be negative",
            message { AppUtils.checkElementIndex(-1, -5) },
        )
        assertEquals(
            "IllegalArgumentException: negative size: -2",
            message { AppUtils.checkElementIndex(1, -2) },
        )
        assertEquals(
            "IndexOutOfBoundsException: index (6) must not be greater than size (5)",
            message { AppUtils.checkPositionIndex(6, 5) },
        )
        assertEquals(
            "IndexOutOfBoundsException: end index (1) must not be less than start index (2)",
            message { AppUtils.checkPositionIndexes(2, 1, 5) },
        )
        assertEquals(
            "IndexOutOfBoundsException: start index (-1) must not be negative",
            message { AppUtils.checkPositionIndexes(-1, 2, 5) },
        )
        assertEquals(
            "IllegalArgumentException: fromIndex: 5 > toIndex: 3",
            message { AppUtils.checkFromToIndices(5, 3, 6) },
        )
        assertEquals("IllegalStateException: broken", message { AppUtils.checkState("broken", false) })
        assertEquals("NullPointerException: missing", message { AppUtils.requireNonNull(null, "missing") })
        AppUtils.checkElementIndex(2, 3)
        AppUtils.checkPositionIndexes(0, 5, 5)
    }
}
