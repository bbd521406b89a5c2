/*
 * Runs the package's top-level main with the default zone set to Asia/Kolkata and checks the lines
 * it prints. System.out and the zone are restored afterwards.
 */
package com.solnevik.locketprox

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.TimeZone

class DebugTimeInfoTest {
    @Test
    fun mainPrintsTheZoneIdAndItsOffset() {
        val zone = TimeZone.getDefault()
        val out = System.out
        val printed = ByteArrayOutputStream()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            System.setOut(PrintStream(printed, true))
            main(arrayOf())
        } finally {
            System.setOut(out)
            TimeZone.setDefault(zone)
        }
        // 19800000 ms is 5 h 30 min; dropLast removes the empty piece after the final newline.
        assertEquals(listOf("Hello1", " default.id = Asia/Kolkata", " zoneOffset = 19800000", " time = 5"), printed.toString().lines().dropLast(1))
    }
}
