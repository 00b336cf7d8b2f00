/*
 * Supplies the app framework with fixed identity values for this app, a compiler version string,
 * and a dark default theme.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig: AppConfig() {
    override var name: String = "Sample App"
    override var appid: String = "__UNI__APPID"
    override var versionName: String = "0.3.9"
    override var versionCode: String = "309"
    override var uniCompilerVersion: String = "4.87"
    override var defaultAppTheme: String = "dark"
}
