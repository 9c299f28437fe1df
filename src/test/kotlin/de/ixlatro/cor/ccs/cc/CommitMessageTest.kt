/*
 * Checks the commit-message parts: a body joins its paragraphs with a blank line and rejects empty
 * or blank input, a breaking-change footer accepts only its two keys and a non-blank value, and
 * both survive a JSON round trip.
 */
package de.ixlatro.cor.ccs.cc

import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CommitMessageTest {
    @Test
    fun `a body joins its paragraphs`() {
        assertEquals("a\n\nb", Body(listOf("a", "b")).toString())
        // An empty list and a list holding one blank paragraph must both throw.
        listOf(listOf(), listOf(" ")).forEach { assertFailsWith<IllegalArgumentException> { Body(it) } }
    }

    @Test
    fun `a breaking-change footer takes either key`() {
        assertEquals("BREAKING CHANGE: x", BreakingChange("x").toString())
        assertEquals("BREAKING-CHANGE: x", BreakingChange("BREAKING-CHANGE", "x").toString())
        assertFailsWith<IllegalArgumentException> { BreakingChange("Refs", "x") }
        assertFailsWith<IllegalArgumentException> { BreakingChange(" ") }
    }

    @Test
    fun `body and footer round-trip through JSON`() {
        assertEquals("\"a\\n\\nb\"", Json.encodeToString(Body(listOf("a", "b"))))
        assertEquals(Body("a"), Json.decodeFromString<Body>("\"a\""))
        val json = """{"key":"BREAKING-CHANGE","value":"x"}"""
        assertEquals(json, Json.encodeToString(BreakingChange("BREAKING-CHANGE", "x")))
        assertEquals(BreakingChange("BREAKING-CHANGE", "x"), Json.decodeFromString<BreakingChange>(json))
        // Replacing "-C" with "C" turns the key into BREAKINGCHANGE, so decoding must fail with
        // the same exception the constructor throws.
        assertFailsWith<IllegalArgumentException> { Json.decodeFromString<BreakingChange>(json.replace("-C", "C")) }
    }
}
