/*
 * Holds one characteristic value event, passed to the callback stored through
 * onBLECharacteristicValueChange, with all four fields always set.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothNotifyCallbackOpts (
	@JsonNotNull
	var deviceId: String,
	@JsonNotNull
	var serviceId: String,
	@JsonNotNull
	var characteristicId: String,
	@JsonNotNull
	var value: ArrayBuffer
):UTSObject()
