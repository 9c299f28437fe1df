package de.ixlatro.cor.ccs.semver

/**
 * Build metadata, the identifiers after '+'; it never affects the order of versions.
 */
@JvmInline
value class Build private constructor(private val identifiers: List<String>) {
    override fun toString() = identifiers.joinToString(".")

    companion object {
        // An empty suffix is rejected, since splitting it yields one empty identifier.
        fun build(suffix: String) = Build(identifiers(suffix))

        // Null means no build, so no '+' is written at all.
        fun getSuffix(build: Build?) = if (build == null) "" else "+$build"

        // Appends rather than replaces: "a" plus "b.c" gives "a.b.c".
        fun add(current: Build?, added: Build) =
            Build(current?.identifiers.orEmpty() + added.identifiers)
    }
}

private val identifierRegexp = Regex("[0-9A-Za-z-]+")

/**
 * Splits dot-separated identifiers, each non-empty and of [0-9A-Za-z-] (SemVer 2.0.0 items 9, 10).
 */
internal fun identifiers(string: String): List<String> = string.split('.').onEach {
    require(identifierRegexp.matches(it)) { "invalid identifier '$it' in '$string'" }
}
