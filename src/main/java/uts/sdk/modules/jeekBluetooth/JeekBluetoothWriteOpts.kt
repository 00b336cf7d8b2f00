/*
 * Names a target by device, service and characteristic ids and carries an ArrayBuffer payload, all
 * four marked JsonNotNull, plus optional success, fail (given a Number) and complete callbacks.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothWriteOpts(
  @JsonNotNull
  open var deviceId: String,
  @JsonNotNull
  open var serviceId: String,
  @JsonNotNull
  open var characteristicId: String,
  @JsonNotNull
  open var value: ArrayBuffer,
  open var success: (() -> Unit)? = null,
  open var fail: ((Number) -> Unit)? = null,
  open var complete: (() -> Unit)? = null
) : UTSObject()
