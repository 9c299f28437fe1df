package de.ixlatro.cor.ccs.semver

data class PreRelease(
    override val core: VersionCore,
    val preRelease: PreReleaseIndicator,
    override val build: Build? = null,
) : Version() {

    /**
     * Core first; with equal cores a pre-release sorts below a release, and the indicators
     * decide between pre-releases. Build never counts.
     */
    override fun compareTo(other: Version): Int = core.compareTo(other.core) then {
        // Cores are equal here, so a Release always sorts above: 1.0.0-rc.1 < 1.0.0.
        when (other) {
            is PreRelease -> preRelease.compareTo(other.preRelease)
            is Release -> -1
        }
    }

    override fun toString(): String = "$core-$preRelease" + Build.getSuffix(build)

    /**
     * Appends identifiers: rc plus 1 gives rc.1; core and build stay.
     */
    override fun plus(preRelease: PreReleaseIndicator) = copy(preRelease = this.preRelease + preRelease)

    override fun build(suffix: String) = copy(build = Build.build(suffix))

    override fun plus(build: Build) = copy(build = Build.add(this.build, build))

    /**
     * A pre-release leads up to its core: a change no larger than the core's type releases the
     * core, a larger one bumps it. The build is dropped.
     */
    override fun next(type: ChangeType) = Release(if (type > this.type) core.bump(type) else core)

    /**
     * The build is dropped; only the indicator advances.
     */
    override fun nextPreRelease(strategy: PreReleaseIndicator.Strategy) =
        PreRelease(core, strategy.next(preRelease))

    /**
     * Only a change larger than the core's own type moves to a new core. Otherwise the current
     * indicator advances: 1.2.0-rc.1 with MINOR gives 1.2.0-rc.2.
     */
    override fun nextPreRelease(type: ChangeType, strategy: PreReleaseIndicator.Strategy) =
        if (type > this.type) next(type).nextPreRelease(strategy) else nextPreRelease(strategy)

    /**
     * Keeps the build but drops the indicator.
     */
    override val release: Release
        get() = Release(core, build)
}
