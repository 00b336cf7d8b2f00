/*
 * Creates the one shared BluetoothManager that every JeekBluetooth method forwards to.
 */
package uts.sdk.modules.jeekBluetooth

val bluetoothManager: BluetoothManager = BluetoothManager()
