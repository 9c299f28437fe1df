/*
 * Holds the three numeric parts of a version and rejects 0.0.0 at construction. Parts are ordered
 * major, then minor, then patch, and bumped copies reset every part below the one raised.
 */
package de.ixlatro.cor.ccs.semver

import de.ixlatro.cor.ccs.semver.NumericIdentifier.Companion.numeric

data class VersionCore private constructor(
    val major: NumericIdentifier,
    val minor: NumericIdentifier,
    val patch: NumericIdentifier,
) : Comparable<VersionCore> {
    init {
        // Every construction path, including the copy calls in bump, goes through this check.
        require(!(major.zero && minor.zero && patch.zero))
    }

    /**
     * Names the lowest non-zero part: 0.0.3 and 2.1.3 are PATCH, 2.0.0 is MAJOR. The error branch
     * cannot be reached once init has passed.
     */
    val type: ChangeType by lazy {
        when {
            patch.nonZero -> ChangeType.PATCH
            minor.nonZero -> ChangeType.MINOR
            major.nonZero -> ChangeType.MAJOR
            else -> error("v0.0.0 is not defined")
        }
    }

    /**
     * then consults the next part only on a tie, so 1.9.9 sorts below 2.0.0.
     */
    override fun compareTo(other: VersionCore): Int =
        major.compareTo(other.major) then {
            minor.compareTo(other.minor)
        } then {
            patch.compareTo(other.patch)
        }

    override fun toString(): String = "$major.$minor.$patch"

    fun bump(type: ChangeType): VersionCore = when (type) {
        ChangeType.NONE -> this
        ChangeType.PATCH -> copy(patch = patch + 1)
        // E.g. 1.2.3 bumped by MINOR gives 1.3.0.
        ChangeType.MINOR -> copy(minor = minor + 1, patch = 0.numeric)
        ChangeType.MAJOR -> copy(major = major + 1, minor = 0.numeric, patch = 0.numeric)
    }

    companion object {
        fun of(major: Int, minor: Int, patch: Int) =
            VersionCore(NumericIdentifier(major), NumericIdentifier(minor), NumericIdentifier(patch))

        fun parse(string: String): VersionCore {
            val (major, minor, patch) = string.split('.')
            return of(major.toInt(), minor.toInt(), patch.toInt())
        }
    }
}
