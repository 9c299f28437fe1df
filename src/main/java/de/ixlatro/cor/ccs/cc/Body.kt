/*
 * Holds a commit body as non-blank text.
 */
package de.ixlatro.cor.ccs.cc

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Body(private val value: String) {
    init {
        require(value.isNotBlank())
    }

    /**
     * Joins paragraphs with a blank line: ["a","b"] gives "a\n\nb"; an empty list fails init.
     */
    constructor(paragraphs: List<String>) : this(paragraphs.joinToString("\n\n"))

    override fun toString() = value
}
