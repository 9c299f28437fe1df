/*
 * Checks that BeforeFilter keeps only versions below its bound; 1.0.0+b is dropped because build
 * metadata does not count in comparison.
 */
package de.ixlatro.cor.ccs.git

import de.ixlatro.cor.ccs.semver.Version.Companion.version
import kotlin.test.Test
import kotlin.test.assertEquals

class BeforeFilterTest {
    @Test
    fun `keeps the versions strictly below the bound`() {
        val versions = listOf("0.9.0", "1.0.0-rc.1", "1.0.0", "1.0.0+b", "1.0.1").map(::version)
        assertEquals(versions.take(2), versions.filter(BeforeFilter(version("1.0.0"))))
    }
}
