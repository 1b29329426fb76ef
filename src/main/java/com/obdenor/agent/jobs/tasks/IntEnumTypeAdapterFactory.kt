/*
 * Makes Gson write enums that implement IntEnum as their integer value and read them back from it;
 * for any other type, create returns null so Gson uses its usual adapter.
 */
package com.obdenor.agent.jobs.tasks

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntEnumTypeAdapterFactory : TypeAdapterFactory {
  override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
    if (!Enum::class.java.isAssignableFrom(type.rawType) || !IntEnum::class.java.isAssignableFrom(
        type.rawType
      )
    ) {
      return null
    }
    return object : TypeAdapter<T>() {
      @Suppress("UNCHECKED_CAST")
      override fun read(reader: JsonReader): T {
        val value = reader.nextInt()
        // The first constant with a matching value wins; for example, 0 reads as
        // AutoGuardStatusEnum.ON, and an unknown number throws.
        return type.rawType.enumConstants.first {
          (it as IntEnum).value == value
        } as T
      }

      override fun write(out: JsonWriter, value: T?) {
        if (value == null) {
          out.nullValue()
        } else {
          out.value((value as IntEnum).value)
        }
      }
    }
  }
}
