/*
 * Renders a transparent canvas that shows device "wave" events as white glows sweeping in from the
 * left and right edges at the same time. On mount it subscribes to the injected mate
 * deviceManager's "wave" event and asynchronously gets a 2d canvas context. Each event pushes a
 * glow width into a bounded queue, and a requestAnimationFrame loop takes widths from that queue
 * and eases toward them. The event handler, the draw loop and the lifecycle hooks share state held
 * in setup's closure: the context, the queue, the current and target widths, and the canvas size.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.createCanvasContextAsync
import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toFixed
import uts.sdk.modules.DCloudUniCanvas.CanvasContext
import uts.sdk.modules.DCloudUniCanvas.CreateCanvasContextAsyncOptions

/**
 * All behaviour lives in the companion's setup closure; the class only carries the component
 * instance.
 */
open class GenComponentsMateDeviceSensorMateDeviceSensor : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenComponentsMateDeviceSensorMateDeviceSensor) -> Any? = setup@{ __props ->
            var __ins = getCurrentInstance()!!;
            var _ctx = __ins.proxy as GenComponentsMateDeviceSensorMateDeviceSensor;
            var _cache = __ins.renderCache;
            val mate = injectWithoutGeneric("\$mate") as MateManager;
            // The random suffix gives each instance its own canvas id, for example a random value
            // of 0.1234 yields "mate-device-sensor1234.00".
            val canvasId = ref("mate-device-sensor" + (Math.random() * 10000).toFixed(2))
            var offsetLeft: Number = 0;
            var offsetTop: Number = 0;
            var context2d: CanvasRenderingContext2D? = null;
            // Guards the asynchronous canvas callback, which can finish after the component has
            // already unmounted.
            var unmounted = false;
            // scrollX is the glow width drawn this frame, in CSS pixels, and targetX is the width
            // it is easing toward.
            var scrollX: Number = 0;
            var targetX: Number = 0;
            var waveData: UTSArray<Number> = UTSArray();
            var canvasWidth: Number = 0;
            var canvasHeight: Number = 0;
            // Each frame closes 30% of the remaining gap, so going from 0 to 50 draws 15, then
            // 25.5, then 32.85, and so on.
            val smoothing = 0.3;
            val maxWaveLength = 10;
            // Eases the edge glow toward the next queued wave width and redraws every frame.
            fun draw() {
                // The context is null before the canvas is ready and after unmount, and returning
                // here without scheduling another frame ends the loop.
                if (context2d == null) {
                    return;
                }
                val ctx = context2d!!;
                ctx.clearRect(0, 0, canvasWidth, canvasHeight);
                // A new target is taken only once the current one is reached, so queued widths
                // play out one after another in arrival order.
                if (Math.abs(scrollX - targetX) <= 0.5 && waveData.length > 0
                ) {
                    targetX = waveData.shift()!!;
                }
                if (Math.abs(scrollX - targetX) > 0.5
                ) {
                    scrollX += (targetX - scrollX) * smoothing;
                } else {
                    // Snapping within 0.5px makes the check above true on the next frame, which
                    // lets the next queued width start.
                    scrollX = targetX;
                }
                ;
                // At width 0 nothing is painted and the canvas stays fully clear.
                if (scrollX > 0) {
                    run {
                        // The left glow is 0.6 opacity at the edge and fades to transparent at x =
                        // scrollX.
                        var gradient = ctx.createLinearGradient(0, 0, scrollX, 0);
                        gradient.addColorStop(0, "rgba(255, 255, 255, 0.6)");
                        gradient.addColorStop(0.5, "rgba(255, 255, 255, 0.3)");
                        gradient.addColorStop(1, "rgba(255, 255, 255, 0)");
                        ctx.fillStyle = gradient;
                        ctx.fillRect(0, 0, scrollX, canvasHeight);
                    }
                    run {
                        // This mirrors the left glow, going from transparent at canvasWidth -
                        // scrollX to 0.6 at the right edge.
                        var gradient = ctx.createLinearGradient(canvasWidth - scrollX, 0, canvasWidth, 0);
                        gradient.addColorStop(0, "rgba(255, 255, 255, 0)");
                        gradient.addColorStop(0.5, "rgba(255, 255, 255, 0.3)");
                        gradient.addColorStop(1, "rgba(255, 255, 255, 0.6)");
                        ctx.fillStyle = gradient;
                        ctx.fillRect(canvasWidth - scrollX, 0, scrollX, canvasHeight);
                    }
                }
                ;
                requestAnimationFrame(::draw);
            }
            ;
            val onWave = fun(o: Any?) {
                var data = o as DeviceWaveStep;
                // Capping each glow at a quarter of the width means the two glows together cover
                // at most half the canvas.
                val max = canvasWidth / 4;
                // speed is mapped linearly so that 255 gives 50 and 102 gives 20; on a canvas 160
                // wide the cap is 40.
                val length = Math.min(data.speed / 255 * 50, max);
                waveData.push(length);
                // Holds at most maxWaveLength pending widths, and the oldest width is dropped
                // first.
                if (waveData.length > maxWaveLength) {
                    waveData.shift();
                }
            }
            ;
            onMounted(fun(){
                // Subscribing before the context exists lets early waves queue up, and draw plays
                // them once it starts.
                mate.deviceManager.on("wave", onWave);
                createCanvasContextAsync(CreateCanvasContextAsyncOptions(canvasId.value, getCurrentInstance()?.proxy, fun(context: CanvasContext){
                    val context = context.getContext("2d")!!;
                    val canvas = context.canvas;
                    // The backing store is sized in device pixels and the context is scaled back,
                    // so all drawing uses CSS pixels; a width of 375 at ratio 3 gives 1125 pixels.
                    val devicePixelRatio = getDeviceInfo(null).devicePixelRatio ?: 1;
                    canvasWidth = canvas.offsetWidth;
                    canvasHeight = canvas.offsetHeight;
                    canvas.width = canvasWidth * devicePixelRatio;
                    canvas.height = canvasHeight * devicePixelRatio;
                    context.scale(devicePixelRatio, devicePixelRatio);
                    val rect = canvas.boundingClientRect;
                    offsetLeft = rect.left;
                    offsetTop = rect.top;
                    // If unmount happened while the context was being created, the context is not
                    // stored and the loop never starts.
                    if (unmounted) {
                        return;
                    }
                    context2d = context;
                    draw();
                }));
            });
            onBeforeUnmount(fun(){
                // Unsubscribing first stops new widths from arriving; clearing the context then
                // ends the draw loop on its next frame.
                mate.deviceManager.off("wave", onWave);
                unmounted = true;
                context2d = null;
                waveData = UTSArray();
            });
            return@setup fun(): Any? {
                // Patch flag 8 with ["id"] marks id as the only dynamic prop on the canvas
                // element.
                return _cE("canvas", _uM("id" to canvasId.value, "class" to "mate-device-sensor"), null, 8, _uA(
                    "id"
                ));
            }
            ;
        }
        ;
        // Normalized once, on first access, from styles0.
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Builds a new map on each access, holding the shared text classes, this
                // component's full-size transparent class and the font faces.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-device-sensor" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0)")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")));
            }
        var inheritAttrs = true;
        // No inject entries are declared because setup reads "$mate" directly through
        // injectWithoutGeneric.
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
