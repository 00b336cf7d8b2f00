/*
 * Options for createBLEConnection: a required deviceId, plus optional success, fail (which
 * receives an error code) and complete callbacks.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothConnectOpts(
	@JsonNotNull
	var deviceId: String,
	var success: (() -> Unit)? = null,
	var fail: ((errCode: Number) -> Unit)? = null,
	var complete: (() -> Unit)? = null
):UTSObject()
