package de.ixlatro.cor.ccs.cc

import kotlinx.serialization.Serializable

/**
 * A trailer line at the end of a commit message, written as "key: value".
 */
@Serializable
sealed class Footer {
    abstract val key: String
    abstract val value: String

    /**
     * Trailer text is the key, a colon, one space, then the value.
     */
    override fun toString() = "$key: $value"
}
