/*
 * Builds an i18n object around one global Composer created inside a detached effect scope. It
 * exposes that composer and its sorted locale keys, and provides a Vue plugin. The scope is kept
 * so that dispose can stop everything created during construction.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.EffectScope
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VuePlugin
import io.dcloud.uniapp.vue.definePlugin
import io.dcloud.uniapp.vue.effectScope
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class UvueI18n(options: UTSJSONObject = UTSJSONObject(), root: Composer? = null) {
    private var __scope: EffectScope
    private var __global: Composer

    init {
        // Passing true detaches the scope from any active parent scope, so only dispose stops it.
        val _scope = effectScope(true)
        val _global = _scope.run({
            // Options are copied into a fresh object before createComposer sees them.
            createComposer(UTSJSONObject.assign(UTSJSONObject(), options), root)
        })!!
        this.__scope = _scope
        this.__global = _global
    }
    open fun getMode(): String {
        return "composition"
    }
    open fun getGlobal(): Composer {
        return this.__global
    }
    // Read as `$i18n`.global by the components; the JVM name keeps clear of getGlobal().
    @get:JvmName("globalComposer")
    val global: Composer
        get() = this.__global
    open fun getAvailableLocales(): UTSArray<String> {
        // Throws if messages.value is not a Map; the key list is sorted before it is returned.
        return getAllKeys(this.getGlobal().messages.value as Map<String, Any?>).sort()
    }
    open fun dispose() {
        this.__scope.stop()
    }
    open fun getInstall(): VuePlugin {
        return definePlugin(VuePlugin({ app: VueApp ->
            val globalProperties: MutableMap<String, Any?> = app.config.globalProperties as MutableMap<String, Any?>
            // The same true value is stored under all six global keys; no composer or translate
            // function is registered here.
            val b: Boolean = true
            globalProperties["\$i18n"] = b// <- Add property
            (app.config.globalProperties as MutableMap<String, Any?>)["\$t"] = b// <- Add property
            (app.config.globalProperties as MutableMap<String, Any?>)["\$tc"] = b// <- Add property
            (app.config.globalProperties as MutableMap<String, Any?>)["\$d"] = b// <- Add property
            (app.config.globalProperties as MutableMap<String, Any?>)["\$n"] = b// <- Add property
            (app.config.globalProperties as MutableMap<String, Any?>)["\$locale"] = b// <- Add property
        }))
    }
}
