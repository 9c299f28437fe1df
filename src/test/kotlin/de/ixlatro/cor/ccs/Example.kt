/*
 * Prints a walk through parsing, sorting, filtering and bumping versions, then renders a commit
 * body and a breaking-change footer both as text and as JSON.
 */
package de.ixlatro.cor.ccs

import de.ixlatro.cor.ccs.cc.Body
import de.ixlatro.cor.ccs.cc.BreakingChange
import de.ixlatro.cor.ccs.git.BeforeFilter
import de.ixlatro.cor.ccs.semver.ChangeType
import de.ixlatro.cor.ccs.semver.Version.Companion.extractVersion
import de.ixlatro.cor.ccs.semver.Version.Companion.version
import kotlinx.serialization.json.Json

/** What a user of the library does, printed; README runs it. */
fun main() {
    // Sorting uses the versions' compareTo, which puts 1.2.0-rc.1 between 1.1.9+build.5 and 1.2.0.
    val versions = listOf("1.2.0", "1.2.0-rc.1", "1.1.9+build.5").map(::version).sorted()
    println("sorted: $versions")
    println("below 1.2.0: ${versions.filter(BeforeFilter(version("1.2.0")))}")
    // After sorting, versions.last() is 1.2.0, the largest of the three.
    println("after 1.2.0: ${versions.last().next(ChangeType.MINOR)}, ${versions.last().nextPreRelease(ChangeType.MINOR)}")
    println("in a tag: ${extractVersion("tag v2.0.0-beta.2")}")
    val body = Body(listOf("Adds a parser.", "Drops the old one."))
    val footer = BreakingChange("the old parser is gone")
    println("$body\n\n$footer\n${Json.encodeToString(body)} ${Json.encodeToString(footer)}")
}
