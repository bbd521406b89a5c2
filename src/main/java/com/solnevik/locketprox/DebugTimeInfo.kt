/*
 * Prints the default time zone id and its raw offset to the console when main runs.
 */
package com.solnevik.locketprox

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun printTimeZoneInfo() {
    println("Hello1")
    println(" default.id = ${TimeZone.getDefault().id}")
    val zoneOffset =
        Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET)
    println(" zoneOffset = $zoneOffset")
    // Milliseconds to whole hours, truncated: 19800000 gives 5.
    println(" time = ${zoneOffset / 60 / 60 / 1000}")
}

fun main(args: Array<String>) {
    printTimeZoneInfo()
}
