/*
 * Pairs a required device id with optional callbacks: success gets a nullable UTSJSONObject
 * result, fail gets a Number, complete gets nothing.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class JeekBluetoothServiceOpts(
  @JsonNotNull
  open var deviceId: String,
  open var success: ((result: UTSJSONObject?) -> Unit)? = null,
  open var fail: ((Number) -> Unit)? = null,
  open var complete: (() -> Unit)? = null
) : UTSObject()
