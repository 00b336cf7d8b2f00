// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): connects UTSJSONObject reads/writes to tracking.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSReactiveHooks

internal fun installJsonHooks() {
    UTSReactiveHooks.track = { target, key -> track(target, key) }
    UTSReactiveHooks.trigger = { target, key -> trigger(target, key) }
}
