/*
 * Requires implementers to expose mutable mode and textClass strings and a numeric time.
 */
package uni.UNI1A4E0D0

open interface AppTimeProps {
    var mode: String
    var textClass: String
    var time: Number
}
