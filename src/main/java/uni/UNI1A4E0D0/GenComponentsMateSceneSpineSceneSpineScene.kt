/*
 * Wraps a jeek-spine child component that shows a scene's Spine animation, and is driven by three
 * required props. Setup keeps a ref to the child and passes its progress and load events up as
 * this component's own events. A click plays "touch" on the child, and a watch on speed switches
 * the child's looping animation among slow, normal and high. The render function reads every child
 * attribute from scene.spineData, so scene and spineData must be non-null whenever it runs, or the
 * !! throws.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo

@Suppress("STRICT_WARNING", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsMateSceneSpineSceneSpineScene : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance)

    @Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_PARAMETER")
    open var emotion: String by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_PARAMETER")
    open var scene: Scene? by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_PARAMETER")
    open var speed: Number by `$props`
    companion object {
        var setup: (__props: GenComponentsMateSceneSpineSceneSpineScene) -> Any? = setup@{ __props: GenComponentsMateSceneSpineSceneSpineScene ->
            val _self: GenComponentsMateSceneSpineSceneSpineScene = __props
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsMateSceneSpineSceneSpineScene
            val __renderCache = __ins.renderCache
            val jeekspineRef = ref<GenUniModulesJeekSpineComponentsJeekSpineJeekSpine?>(null);
            // Holds the last mode sent to the child; it starts empty, so the first mode that gets
            // computed always differs and is sent.
            var lastSpeedMode: String? = ""
            val onProgress = fun(percent: Number){
                emitSetupEvent(__ins, "progress", percent);
            }
            val onLoad = fun(status: Boolean){
                emitSetupEvent(__ins, "load", status);
            }
            // Calls updateAnimation with 0, "touch" and false; nothing runs if the child ref or
            // its updateAnimation is still null.
            val onClickSpine = fun(){
                jeekspineRef.value?.updateAnimation?.invoke(0, "touch", false);
            }
            watch(fun(): Number {
                return _self.speed;
            }
            , fun(){
                // Returns early while the child isn't bound to the ref yet, and lastSpeedMode
                // stays unchanged.
                val spine = jeekspineRef.value ?: return;
                val defaultAnim = _self.scene!!.spineData!!.defaultAnimation;
                // Map the current speed to the matching animation mode
                val mode = when {
                        _self.speed < 0.3 -> "slow";
                        _self.speed >= 0.3 && _self.speed < 0.6 -> "normal";
                        else -> "high";
                    };
                // Sends a mode only when the band changes, so speeds 0.4 then 0.5 don't restart
                // the "normal" loop.
                if (lastSpeedMode != mode) {
                    spine.updateAnimation?.invoke(0, mode, true);
                    lastSpeedMode = mode;
                }
            }, WatchOptions(immediate = true));
            return@setup fun(): Any? {
                val _component_jeek_spine = resolveEasyComponent("jeek-spine", GenUniModulesJeekSpineComponentsJeekSpineJeekSpineClass)
                // The flag 8 with the trailing list marks those five attributes as the only ones
                // compared on re-render; the event handlers are treated as fixed.
                return _cV(_component_jeek_spine, _uM(
                    "ref_key" to "jeekspineRef",
                    "ref" to jeekspineRef,
                    "src" to __ctx.scene!!.spineData!!.zip,
                    "scale" to __ctx.scene!!.spineData!!.scale,
                    "offset-x" to __ctx.scene!!.spineData!!.offsetX,
                    "offset-y" to __ctx.scene!!.spineData!!.offsetY,
                    "default-animation" to __ctx.scene!!.spineData!!.defaultAnimation,
                    "onProgress" to onProgress,
                    "onLoad" to onLoad,
                    "onClick" to onClickSpine
                ), null, 8, _uA("src", "scale", "offset-x", "offset-y", "default-animation"))
            }
            ;
        }
        ;
        /**
         * Spreads the varargs, so each value reaches listeners as a separate argument.
         */
        private fun emitSetupEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
            instance.emit(event, *args)
        }
        /**
         * Built on first access from getStyles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA<Map<String, Map<String, Map<String, Any>>>>(getStyles0()))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events that onProgress and onLoad re-emit.
         */
        var emits: Map<String, Any?> = _uM("progress" to null, "load" to null)
        /**
         * Marks all three props as required; scene has no type check, unlike emotion and speed.
         */
        var props = _nP(_uM("emotion" to _uM("type" to "String", "required" to true), "scene" to _uM("required" to true), "speed" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("spine-scene" to _pS(_uM("width" to "100%", "height" to "100%")));
        }
    }
}
