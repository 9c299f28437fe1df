package de.ixlatro.cor.ccs.semver

/**
 * The pre-release part after the first hyphen, such as "rc.1" in 1.0.0-rc.1.
 */
@JvmInline
value class PreReleaseIndicator private constructor(private val identifiers: List<String>) :
    Comparable<PreReleaseIndicator> {

    /**
     * SemVer 2.0.0 item 11.4: identifier by identifier, digits-only ones as numbers and below the
     * others, the others in ASCII order; when all shared ones are equal, more identifiers win.
     */
    override fun compareTo(other: PreReleaseIndicator): Int =
        identifiers.zip(other.identifiers).fold(0) { result, (mine, theirs) ->
            result then { compareIdentifiers(mine, theirs) }
        } then { identifiers.size.compareTo(other.identifiers.size) }

    /**
     * No new check is needed: both sides already passed identifiers().
     */
    operator fun plus(other: PreReleaseIndicator) = PreReleaseIndicator(identifiers + other.identifiers)

    override fun toString() = identifiers.joinToString(".")

    /** Chooses the first pre-release of a core and the one that follows a given pre-release. */
    interface Strategy {
        fun start(): PreReleaseIndicator
        fun next(current: PreReleaseIndicator): PreReleaseIndicator

        companion object {
            /** Starts at 1; counts up a digits-only last identifier, else appends ".1". */
            fun counter(): Strategy = object : Strategy {
                override fun start() = preRelease("1")

                // last() cannot fail, because identifiers() always returns at least one element.
                // rc.1 gives rc.2, and rc gives rc.1.
                override fun next(current: PreReleaseIndicator) = current.identifiers.last().let {
                    if (it.isNumeric()) PreReleaseIndicator(current.identifiers.dropLast(1) + "${it.toBigInteger().inc()}")
                    else current + start()
                }
            }
        }
    }

    companion object {
        fun preRelease(string: String) = PreReleaseIndicator(identifiers(string))

        /**
         * An empty string would pass, but identifiers() never lets one through.
         */
        private fun String.isNumeric() = all { it in '0'..'9' }

        private fun compareIdentifiers(mine: String, theirs: String): Int = when {
            // BigInteger compares digit runs of any length numerically, so 11 is above 2 and not
            // below it as text.
            mine.isNumeric() && theirs.isNumeric() -> mine.toBigInteger().compareTo(theirs.toBigInteger())
            mine.isNumeric() -> -1
            theirs.isNumeric() -> 1
            else -> mine.compareTo(theirs)
        }
    }
}
