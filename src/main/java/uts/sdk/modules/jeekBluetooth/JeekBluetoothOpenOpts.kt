/*
 * Holds optional success, fail and complete callbacks for opening; fail receives a Number.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.UTSObject

open class JeekBluetoothOpenOpts(
  open var success: (() -> Unit)? = null,
  open var fail: ((Number) -> Unit)? = null,
  open var complete: (() -> Unit)? = null
) : UTSObject()
