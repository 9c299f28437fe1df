/*
 * Defines the sealed base for releases and pre-releases, plus parsing. version splits a string at
 * the first '+' for build metadata, then at the first '-' for the pre-release part. extractVersion
 * finds and parses the first version-like substring.
 */
package de.ixlatro.cor.ccs.semver

sealed class Version : Comparable<Version> {
    abstract val release: Release
    abstract val build: Build?
    internal abstract val core: VersionCore

    /**
     * Derived from the core, e.g. 1.2.0 gives MINOR because patch is zero and minor is not.
     */
    val type: ChangeType
        get() = core.type

    abstract operator fun plus(preRelease: PreReleaseIndicator): PreRelease
    abstract fun build(suffix: String): Version
    abstract operator fun plus(build: Build): Version

    abstract fun next(type: ChangeType): Release

    internal abstract fun nextPreRelease(
        strategy: PreReleaseIndicator.Strategy = PreReleaseIndicator.Strategy.counter()
    ): PreRelease

    abstract fun nextPreRelease(
        type: ChangeType,
        strategy: PreReleaseIndicator.Strategy = PreReleaseIndicator.Strategy.counter()
    ): PreRelease

    companion object {
        val initial = Release(VersionCore.of(0, 0, 1))
        val stable = Release(VersionCore.of(1, 0, 0))

        fun version(string: String): Version {
            // Build is split off first, so a '-' after the '+' (as in 1.0.0+b-1) stays in the
            // build and does not start a pre-release.
            val plusIndex = string.indexOf('+')
            val withoutBuild: String
            val build: Build?
            if (plusIndex == -1) {
                withoutBuild = string
                build = null
            } else {
                withoutBuild = string.substring(0, plusIndex)
                build = Build.build(string.substring(plusIndex + 1))
            }
            // Only the first hyphen splits, so 1.0.0-rc-1 gives the pre-release text rc-1.
            val hyphen = withoutBuild.indexOf('-')
            return if (hyphen == -1) {
                Release(VersionCore.parse(withoutBuild), build)
            } else {
                PreRelease(
                    VersionCore.parse(withoutBuild.substring(0, hyphen)),
                    PreReleaseIndicator.preRelease(withoutBuild.substring(hyphen + 1)),
                    build,
                )
            }
        }

        fun extractVersion(string: String): Version? {
            // Only the first regex match is tried. A failed parse of it, such as 0.0.0 or a number
            // too big for Int, is caught and gives null, as does no match at all.
            return searchRegexp.find(string)?.run { runCatching { version(value) }.getOrNull() }
        }
    }
}

/** Falls back to [compare] only when this comparison result is a tie. */
internal infix fun Int.then(compare: () -> Int) =
    if (this == 0) compare() else this

/**
 * Matches digits.digits.digits with an optional tail of letters, digits, underscores, '.', '-' or
 * '+'. The tail is left for version to validate.
 */
internal val searchRegexp = Regex("""\d+\.\d+\.\d+(?:[-+.\w]+)?""")
