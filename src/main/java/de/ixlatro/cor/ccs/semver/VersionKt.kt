@file:JvmName("VersionKt")

package de.ixlatro.cor.ccs.semver

/** Falls back to [compare] only when this comparison result is a tie. */
internal infix fun Int.then(compare: () -> Int) =
    if (this == 0) compare() else this

/**
 * Finds "1.2.3-rc.1" inside "tag v1.2.3-rc.1".
 */
internal val searchRegexp = Regex("""\d+\.\d+\.\d+(?:[-+.\w]+)?""")
