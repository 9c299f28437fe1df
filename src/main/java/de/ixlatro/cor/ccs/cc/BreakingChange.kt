/*
 * Models a breaking-change footer with a non-blank value and one of two allowed keys.
 */
package de.ixlatro.cor.ccs.cc

import kotlinx.serialization.Serializable

@Serializable
data class BreakingChange(override val key: String, override val value: String) : Footer() {
    init {
        require(key in VALID_KEYS)
        require(value.isNotBlank())
    }

    /**
     * Defaults to "BREAKING CHANGE".
     */
    constructor(value: String) : this(DEFAULT_KEY, value)

    override fun toString() = super.toString()
}
