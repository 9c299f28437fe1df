package de.ixlatro.cor.ccs.semver

/**
 * Declared from the smallest change to the largest, so a larger change compares greater.
 */
enum class ChangeType { NONE, PATCH, MINOR, MAJOR }
