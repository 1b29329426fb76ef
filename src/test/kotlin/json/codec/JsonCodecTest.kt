/*
 * Unit tests for the JSON codec's helpers: the escape tables, the pool size that JsonPoolConfig
 * reads from a system property when its class initialises, the element marker's tracking of unread
 * fields, and the char array pool's reuse of released arrays. The pool-size test loads a fresh
 * copy of JsonPoolConfig for each property value, so a new static initialiser reads each one. The
 * After hook clears the property so that no value leaks into other tests.
 */
package json.codec

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonCodecTest {
    private val property = "kotlinx.serialization.json.pool.size"

    @After
    fun clearProperty() {
        System.clearProperty(property)
    }

    @Test
    fun escapeTablesCoverControlCharsQuoteAndBackslash() {
        assertEquals("\\u0000", JsonEscapes.escapeStrings[0])
        assertEquals("\\u001f", JsonEscapes.escapeStrings[31])
        assertEquals("\\n", JsonEscapes.escapeStrings[10])
        assertEquals("\\t", JsonEscapes.escapeStrings[9])
        assertEquals("\\\"", JsonEscapes.escapeStrings['"'.code])
        assertEquals("\\\\", JsonEscapes.escapeStrings['\\'.code])
        assertNull(JsonEscapes.escapeStrings['A'.code])
        assertEquals(1.toByte(), JsonEscapes.escapeFlags[1])
        // For a short escape the flag is the character written after the backslash: tab gives 't'
        // and quote gives '"'.
        assertEquals('t'.code.toByte(), JsonEscapes.escapeFlags[9])
        assertEquals('"'.code.toByte(), JsonEscapes.escapeFlags['"'.code])
        assertEquals(0.toByte(), JsonEscapes.escapeFlags['A'.code])
        assertEquals('b', JsonEscapes.hexDigit(27))
    }

    @Test
    fun poolSizeComesFromTheProperty() {
        System.setProperty(property, "4096")
        assertEquals(4096, freshPoolSize())
        // A value that is not a number falls back to the same default as an absent property, and
        // the class still initialises.
        System.setProperty(property, "lots")
        assertEquals(2097152, freshPoolSize())
        System.clearProperty(property)
        assertEquals(2097152, freshPoolSize())
    }

    // Runs JsonPoolConfig's static initialiser again, in a class loader of its own.
    private fun freshPoolSize(): Int {
        val name = JsonPoolConfig::class.java.name
        val bytes = JsonPoolConfig::class.java.getResourceAsStream("JsonPoolConfig.class")!!.readBytes()
        // The loader defines JsonPoolConfig itself from the class file bytes instead of asking the
        // parent, so the class and its static state are new. findLoadedClass hands back that copy
        // if the same name is asked for again, and every other name goes to the parent.
        val loader = object : ClassLoader(JsonPoolConfig::class.java.classLoader) {
            override fun loadClass(n: String, resolve: Boolean): Class<*> =
                if (n == name) findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size) else super.loadClass(n, resolve)
        }
        // forName with initialize set to true runs the copy's static initialiser, which reads the
        // property; getInt(null) then reads the static field poolSize.
        return Class.forName(name, true, loader).getField("poolSize").getInt(null)
    }

    @Test
    fun unreadRequiredNullableElementIsAbsentAndThePoolHandsBackAReleasedArray() {
        val descriptor = buildClassSerialDescriptor("Car") {
            element("vin", serializer<String>().descriptor)
            element("name", serializer<String?>().descriptor)
        }
        val reader = JsonElementMarker(descriptor)
        // Marking vin (index 0) leaves name (index 1) as the next unmarked element. Because name's
        // descriptor is nullable, the test expects the marker to report an unmarked null for it.
        reader.origin.mark(0)
        assertEquals(1, reader.origin.nextUnmarkedIndex())
        assertTrue(reader.isUnmarkedNull)

        val array = CharArrayPool.INSTANCE.take(128)
        CharArrayPool.INSTANCE.release(array)
        // Here a request for 64 chars gets back the 128-char array released just before.
        assertSame(array, CharArrayPool.INSTANCE.take(64))
    }
}
