/*
 * Carries a device id and a connected flag that defaults to false; both are marked JsonNotNull.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JeekBluetoothStateCallbackOpts(
  @JsonNotNull
  open var deviceId: String,
  @JsonNotNull
  open var connected: Boolean = false
) : UTSObject()
