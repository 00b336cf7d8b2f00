// Stand-in glue (io.dcloud.uniapp.framework): the only place where the framework stand-in calls
// the vue stand-in to mount and unmount pages and the root app component.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VueComponent

internal object VueBridge {
    fun mountRoot(app: VueApp): VueComponent? = app.mount().proxy

    fun mountPage(comp: CreateVueComponent, afterSetup: (ComponentInternalInstance) -> Unit): ComponentInternalInstance =
        io.dcloud.uniapp.vue.mountComponent(comp, null, vueAppValue ?: io.dcloud.uniapp.vue.currentApp, afterSetup)

    fun unmountPage(ins: Any) {
        io.dcloud.uniapp.vue.unmountComponent(ins as ComponentInternalInstance)
    }

    fun proxyOf(ins: ComponentInternalInstance): Any? = ins.proxy
}
