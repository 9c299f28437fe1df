/*
 * Models a version with no pre-release part. Ordering uses only the core, and each builder returns
 * a new value: either a changed copy, or a PreRelease built on this core.
 */
package de.ixlatro.cor.ccs.semver

data class Release(
    override val core: VersionCore,
    override val build: Build? = null,
) : Version() {

    /**
     * Build metadata is ignored, so 1.0.0+a and 1.0.0+b compare as 0. Against a PreRelease, the
     * result is that PreRelease's own comparison, negated.
     */
    override fun compareTo(other: Version): Int = when (other) {
        is PreRelease -> -other.compareTo(this)
        is Release -> core.compareTo(other.core)
    }

    override fun toString(): String = core.toString() + Build.getSuffix(build)

    fun preRelease(suffix: String) = plus(PreReleaseIndicator.preRelease(suffix))

    override fun plus(preRelease: PreReleaseIndicator): PreRelease =
        PreRelease(core, preRelease, build)

    override fun build(suffix: String) = copy(build = Build.build(suffix))

    override fun plus(build: Build): Release = copy(build = Build.add(this.build, build))

    /**
     * Only the bumped core is passed, so any build metadata is dropped.
     */
    override fun next(type: ChangeType) = Release(core.bump(type))

    /**
     * Starts a pre-release on the same core, also without build metadata.
     */
    override fun nextPreRelease(strategy: PreReleaseIndicator.Strategy) =
        PreRelease(core, strategy.start())

    override fun nextPreRelease(type: ChangeType, strategy: PreReleaseIndicator.Strategy) =
        next(type).nextPreRelease(strategy)

    override val release: Release = this
}
