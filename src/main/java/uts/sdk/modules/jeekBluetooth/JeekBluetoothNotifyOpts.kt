/*
 * Options for notifyBLECharacteristicValueChange: the device, service and characteristic ids, a
 * state that defaults to false, and optional callbacks where fail receives an error code.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothNotifyOpts(
	@JsonNotNull
	var deviceId: String,
	@JsonNotNull
	var serviceId: String,
	@JsonNotNull
	var characteristicId: String,
	@JsonNotNull
	var state: Boolean = false,
	var success: (() -> Unit)? = null,
	var fail: ((errCode: Number) -> Unit)? = null,
	var complete: (() -> Unit)? = null
):UTSObject()
