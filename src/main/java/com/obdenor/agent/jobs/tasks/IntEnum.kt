/*
 * Lets enums carry an integer code that IntEnumTypeAdapterFactory reads and writes.
 */
package com.obdenor.agent.jobs.tasks

interface IntEnum {
  val value: Int
}
