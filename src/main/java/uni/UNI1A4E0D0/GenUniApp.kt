/*
 * Exposes the running app's root view model as GenApp under two names, and holds one GenGlobalData
 * per app.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.appVm

open class GenUniApp : UniAppImpl() {
    open val vm: GenApp
        get(): GenApp {
            return appVm as GenApp
        }
    open val `$vm`: GenApp
        get(): GenApp {
            return appVm as GenApp
        }
    open var globalData: GenGlobalData = GenGlobalData()
}
