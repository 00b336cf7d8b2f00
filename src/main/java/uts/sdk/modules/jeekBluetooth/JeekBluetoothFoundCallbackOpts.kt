/*
 * Holds one discovered device. The found-event listener builds one of these for each entry in a
 * devices batch.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothFoundCallbackOpts(
	@JsonNotNull
	var deviceId: String,
	@JsonNotNull
	var name: String,
	@JsonNotNull
	var advertisData: ArrayBuffer
):UTSObject()
