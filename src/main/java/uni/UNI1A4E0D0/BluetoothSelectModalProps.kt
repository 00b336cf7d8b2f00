/*
 * Declares the one property, visible, that a Bluetooth selection modal takes.
 */
package uni.UNI1A4E0D0

interface BluetoothSelectModalProps {
    var visible: Boolean;
}
