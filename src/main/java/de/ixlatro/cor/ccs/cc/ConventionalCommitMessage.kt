/*
 * Shares the breaking-change keys; the spaced form is the default.
 */
package de.ixlatro.cor.ccs.cc

internal val VALID_KEYS = listOf("BREAKING CHANGE", "BREAKING-CHANGE")
internal val DEFAULT_KEY = VALID_KEYS.first()
