/*
 * Exercises versions end to end: parsing, finding a version in text, ordering by SemVer
 * precedence, choosing the next release or pre-release for a change type, and adding pre-release
 * and build parts, mostly by comparing toString output.
 */
package de.ixlatro.cor.ccs.semver

import de.ixlatro.cor.ccs.semver.PreReleaseIndicator.Companion.preRelease
import de.ixlatro.cor.ccs.semver.Version.Companion.extractVersion
import de.ixlatro.cor.ccs.semver.Version.Companion.version
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class VersionTest {
    private fun assertVersion(expected: String, actual: Version) = assertEquals(expected, actual.toString())

    @Test
    fun `parses releases, pre-releases and build metadata`() {
        assertEquals(PreRelease(VersionCore.of(1, 0, 0), preRelease("rc-1")), version("1.0.0-rc-1"))
        assertEquals(Release(VersionCore.of(1, 2, 3), Build.build("b-7")), version("1.2.3+b-7"))
        assertVersion("1.0.0-rc.1+b.7", version("1.0.0-rc.1+b.7"))
        // Each string must fail: a missing core part, the all-zero version, an empty build or
        // pre-release, and an underscore, which the identifier pattern rejects.
        listOf("1.2", "0.0.0", "1.2.3+", "1.2.3-", "1.2.3+b_7").forEach { assertFails(it) { version(it) } }
        assertFailsWith<IllegalArgumentException> { VersionCore.of(1, -1, 0) }
    }

    @Test
    fun `finds a version in text`() {
        assertEquals(version("1.2.3-rc.1"), extractVersion("tag v1.2.3-rc.1"))
        // 0.0.0 is refused here as in parsing, so text holding only that yields null.
        assertNull(extractVersion("tag v0.0.0"))
        assertNull(extractVersion("no version here"))
    }

    @Test
    fun `orders by core, then pre-release, ignoring build`() {
        // Listed in ascending order: numeric identifiers sort by value (2 before 11) and below
        // alphanumeric ones (alpha.1 before alpha.beta), and with equal shared parts the longer
        // indicator wins (alpha before alpha.1).
        val ordered = listOf(
            "0.9.9", "1.0.0-alpha", "1.0.0-alpha.1", "1.0.0-alpha.beta", "1.0.0-beta", "1.0.0-beta.2",
            "1.0.0-beta.11", "1.0.0-rc.1", "1.0.0", "1.0.1-1",
        ).map(::version)
        assertEquals(ordered, ordered.reversed().sorted())
        assertTrue(version("1.0.0-rc.1") < version("1.0.0") && version("1.0.0") > version("1.0.0-rc.1"))
        assertEquals(0, version("1.0.0+a").compareTo(version("1.0.0+b")))
        assertEquals(0, version("1.0.0-1+a").compareTo(version("1.0.0-1")))
    }

    @Test
    fun `next release by change type`() {
        val types = listOf(ChangeType.PATCH, ChangeType.MINOR, ChangeType.MAJOR)
        // The type follows the lowest non-zero core part: 1.2.3 gives PATCH, 1.2.0 MINOR, 2.0.0
        // MAJOR.
        assertEquals(types, listOf("1.2.3", "1.2.0-rc.1", "2.0.0").map { version(it).type })
        val release = version("1.2.3+b")
        assertEquals(listOf("1.2.3", "1.2.4", "1.3.0", "2.0.0"), ChangeType.entries.map { release.next(it).toString() })
        val preRelease = version("1.2.0-rc.1+b")
        // The core 1.2.0 has type MINOR, so NONE, PATCH and MINOR all release 1.2.0 and only MAJOR
        // bumps to 2.0.0; the build is dropped.
        assertEquals(listOf("1.2.0", "1.2.0", "1.2.0", "2.0.0"), ChangeType.entries.map { preRelease.next(it).toString() })
    }

    @Test
    fun `next pre-release with the default counter`() {
        assertVersion("1.2.3-1", version("1.2.3+b").nextPreRelease())
        assertVersion("1.3.0-1", version("1.2.3").nextPreRelease(ChangeType.MINOR))
        assertVersion("1.2.0-rc.2", version("1.2.0-rc.1+b").nextPreRelease())
        assertVersion("1.2.0-rc.2", version("1.2.0-rc.1").nextPreRelease(ChangeType.MINOR))
        assertVersion("2.0.0-1", version("1.2.0-rc.1").nextPreRelease(ChangeType.MAJOR))
        // rc is not digits-only, so the counter appends .1 instead of counting up.
        assertVersion("1.2.0-rc.1", version("1.2.0-rc").nextPreRelease())
    }

    @Test
    fun `adds a pre-release or a build`() {
        val preRelease = (version("1.2.3+a") as Release).preRelease("rc")
        assertVersion("1.2.3-rc+a", preRelease)
        assertVersion("1.2.3-rc.1+a", preRelease + preRelease("1"))
        assertVersion("1.2.3-rc+x", preRelease.build("x"))
        assertVersion("1.2.3-rc+a.b.c", preRelease + Build.build("b.c"))
        assertVersion("1.2.3+a", preRelease.release)
        assertVersion("1.2.3+b", version("1.2.3") + Build.build("b"))
    }
}
