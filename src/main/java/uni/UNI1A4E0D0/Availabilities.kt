/*
 * Declares two flags that report whether date-time and number formatting are available.
 */
package uni.UNI1A4E0D0

interface Availabilities {
    var dateTimeFormat: Boolean
    var numberFormat: Boolean
}
