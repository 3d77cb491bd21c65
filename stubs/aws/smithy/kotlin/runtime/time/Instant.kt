// Stand-in for the runtime that the imports name: a point in time, on java.time.Instant.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

data class Instant(private val value: java.time.Instant) {
    /** ISO-8601, such as 2020-09-13T12:26:40Z. */
    override fun toString(): String = value.toString()

    companion object {
        /** From seconds since 1970-01-01T00:00:00Z given as text, a fraction allowed. */
        fun fromEpochSeconds(text: String): Instant {
            val seconds = BigDecimal(text)
            val nanos = seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(seconds.toLong(), nanos))
        }
    }
}
