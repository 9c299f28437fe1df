/*
 * Holds one non-negative number of a version core; since plus builds a new instance, the init
 * check also rejects any sum that ends below zero.
 */
package de.ixlatro.cor.ccs.semver

/**
 * One non-negative part of a version core, such as the 2 in 1.2.3.
 */
@JvmInline
value class NumericIdentifier(private val value: Int) : Comparable<NumericIdentifier> {
    init {
        require(value >= 0) { "negative version part: $value" }
    }

    val zero: Boolean get() = value == 0
    val nonZero: Boolean get() = !zero

    override fun compareTo(other: NumericIdentifier): Int = value.compareTo(other.value)

    operator fun plus(increment: Int) = NumericIdentifier(value + increment)

    override fun toString() = value.toString()

    companion object {
        // Lets callers write 3.numeric instead of calling the constructor, wherever the companion
        // is imported.
        val Int.numeric: NumericIdentifier
            get() = NumericIdentifier(this)
    }
}
