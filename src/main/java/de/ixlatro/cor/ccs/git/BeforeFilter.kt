/*
 * Predicate that accepts only versions ordered strictly before a fixed bound.
 */
package de.ixlatro.cor.ccs.git

import de.ixlatro.cor.ccs.semver.Version

@JvmInline
value class BeforeFilter(val maxExclusive: Version) : (Version) -> Boolean {
    /**
     * A version equal to the bound is rejected.
     */
    override fun invoke(version: Version): Boolean = version < maxExclusive
}
