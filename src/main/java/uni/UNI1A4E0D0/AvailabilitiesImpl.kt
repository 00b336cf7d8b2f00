/*
 * Implements Availabilities with both formatting flags starting out false.
 */
package uni.UNI1A4E0D0

open class AvailabilitiesImpl (): Availabilities {
    override var dateTimeFormat: Boolean = false
    override var numberFormat: Boolean = false
}
