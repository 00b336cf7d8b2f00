/*
 * Holds the English display texts for the toy control, device network and session screens as
 * mutable string properties with fixed defaults, on a UTSJSONObject base. Most properties are
 * plain text, but two hold nested string groups of their own types. Some texts keep brace
 * placeholders such as {ssid}, and nothing here replaces them, so that happens wherever the text
 * is read.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayStringsEn internal constructor() : UTSJSONObject() {
	var bluetoothToys: String = "Bluetooth Toys"
	var intelligentTerminal: String = "Smart Terminal"
	var jeekStore: String = "Nimbus Store"
	var free: String = "Free Control"
	var mode: String = "Mode Control"
	var connectToy: String = "Connect Toy"
	var searchByBluetooth: String = "Bluetooth Search"
	var ScanToConnect: String = "Scan to Connect"
	/**
	 * A nested group object, built fresh for every instance of this class, rather than a single
	 * string.
	 */
	var pairedDevices: PlayPairedDevicesEn = PlayPairedDevicesEn()
	var bluetoothDeviceSelection: String = "Bluetooth Device Selection"
	var searching: String = "searching"
	var disconnect: String = "Disconnect"
	var doYouWantToDisconnect: String = "Disconnect this device?"
	/**
	 * The backticks are needed because break is a Kotlin keyword. The value is the same text as
	 * disconnect.
	 */
	var `break`: String = "Disconnect"
	var vipPrivilegeExclusive: String = "VIP Privilege Exclusive"
	var buyNow: String = "Buy Now"
	/**
	 * Holds the same text as free, and modeControl below matches mode, so changing one of a pair
	 * leaves the other unchanged.
	 */
	var freeControl: String = "Free Control"
	var modeControl: String = "Mode Control"
	var changeDevice: String = "Other devices"
	var freeControlTip: String = "Swipe to control vibration."
	var stop: String = "Stop"
	/**
	 * Another nested group, created with each instance like pairedDevices.
	 */
	var deviceMode: PlayDeviceMode = PlayDeviceMode()
	var goodDetail: String = "Product Details"
	var robot: String = "Silicone Robot"
	var yuan: String = "Dynamic Pleasure Leaf"
	var order: String = "Order"
	var notBindSession: String = "Not bound to partner session"
	var offline: String = "Offline"
	var standby: String = "Standby"
	var running: String = "Running"
	var configureNetwork: String = "Configure Network"
	var awaken: String = "Awaken"
	var dormancy: String = "Sleep"
	var configureDeviceNetwork: String = "Configure Device Network"
	var deviceDeatils: String = "Device Details"
	var bindSession: String = "Bind Session"
	var changing: String = "Changing"
	var searchingWifi: String = "Searching for WIFI near device"
	/**
	 * {ssid} stays literal here. Replacing it with a network name such as Home would give
	 * "Connected to Home, waiting for device to register and come online".
	 */
	var connectedToSsidAndWaitting: String = "Connected to {ssid}, waiting for device to register and come online"
	var checkWifi: String = "If device cannot connect via WiFi, please check current WiFi network environment"
	var attemptingToConnectDevice: String = "Attempting to connect to device"
	var distributionNetworkMode: String = "Please set device to distribution network mode"
	var connectedTo: String = "Connected to {ssid}"
	var pleaseEnterWifiPassword: String = "Please enter WiFi password"
	/**
	 * The entries from here through otherErrors are short error labels that a caller picks by
	 * outcome.
	 */
	var illegalInstruction: String = "Illegal instruction"
	var lengthExceedsTheLimit: String = "Length exceeds limit"
	var commandRejected: String = "Command rejected"
	var voucherDecodingFailed: String = "Voucher decoding failed"
	var connectionTimedOut: String = "Connection timed out"
	var authenticationError: String = "Authentication error"
	var incorrectPassword: String = "Incorrect password"
	var theNetworkWasNotFound: String = "Network not found"
	var signalLost: String = "Signal lost"
	var otherErrors: String = "Other errors"
	var equipmentOnline: String = "Device online successfully"
	var deviceOfflineTip: String = "Device offline. Check network, or enable pairing mode to reconfigure."
	var emptySessionTip: String = "No mate session bound. Please select a session to bind."
}
