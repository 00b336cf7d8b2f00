// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): connects UTSJSONObject reads/writes to tracking.
package io.dcloud.uniapp.vue

internal fun installJsonHooks() {
}
