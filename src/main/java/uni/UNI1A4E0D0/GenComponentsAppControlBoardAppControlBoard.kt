/*
 * Implements a touch control pad on a canvas: moving a finger leaves fading white glow dots, and
 * while the finger is down the component emits its latest position scaled to the canvas size.
 * After mounting, it gets a canvas context asynchronously and waits two seconds. It then sizes the
 * canvas for the device pixel ratio, records the canvas's screen origin and starts a frame loop
 * limited to 30 fps. The touch handlers and the loop share the points array and the touching flag:
 * moves add points, and the loop draws, fades and removes them and emits "control". Unmounting
 * clears the context, which ends the loop and stops a pending start.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.createCanvasContextAsync as uni_createCanvasContextAsync
import io.dcloud.uniapp.extapi.getDeviceInfo as uni_getDeviceInfo
import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.times
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.Math
import uts.sdk.modules.DCloudUniCanvas.CanvasContext
import uts.sdk.modules.DCloudUniCanvas.CreateCanvasContextAsyncOptions

open class GenComponentsAppControlBoardAppControlBoard(__ins: ComponentInternalInstance): VueComponent(__ins) {

    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenComponentsAppControlBoardAppControlBoard) -> Any? = fun(__props_UNUSED: GenComponentsAppControlBoardAppControlBoard): Any? { 
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsAppControlBoardAppControlBoard
            val _cache = __ins.renderCache;
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Random string such as "4821.37", used as the canvas element id so the async context
            // lookup can find this component's canvas.
            val idRef = ref((Math.random() * 10_000).toFixed(2));
            // Only gates the "control" emission; points already recorded keep fading after the
            // finger lifts.
            var touching = false;
            val fps: Number = 30;
            var originX: Number = 0;
            var originY: Number = 0;
            var context2d: CanvasRenderingContext2D? = null;
            var unmounted = false;
            var bursts: UTSArray<Point> = UTSArray();
            var points: UTSArray<Point> = UTSArray();
            var lastTime = Date.now();
            // Declared first as a no-op so the lambda assigned next can pass itself to
            // requestAnimationFrame.
            var frame: () -> Unit = fun(){};
            frame = fun(){
                val ctx = context2d;
                // A null context means the component is unmounting, so the function returns
                // without rescheduling, which ends the loop.
                if (ctx == null) {
                    return;
                }
                val now = Date.now();
                val interval = 1000 / fps;
                // With fps 30 the interval is about 33.3 ms; an earlier callback only reschedules,
                // so drawing and emitting happen at most about 30 times per second.
                if (now - lastTime < interval) {
                    requestAnimationFrame(frame);
                    return;
                }
                lastTime = now;
                // 清屏
                val canvas = ctx.canvas;
                ctx.clearRect(0, 0, canvas.width, canvas.height);
                // 事件点
                var maxY: Number = 0;
                var minY: Number = 0;
                // Iterates over a copy because expired points are spliced out of the original
                // during the loop; splicing the array being walked would skip the next point.
                points.slice().forEach(fun(point: Point, i: Number){
                    maxY = if (numberEquals(maxY, 0)) {
                        Math.max(maxY, point.y);
                    } else {
                        point.y;
                    }
                    minY = if (numberEquals(minY, 0)) {
                        Math.min(minY, point.y);
                    } else {
                        point.y;
                    }
                    // Each point is a 20 by 20 square filled with a radial gradient of radius 10,
                    // fully transparent at its edge, so it renders as a soft dot.
                    val gradient = ctx.createRadialGradient(point.x, point.y, 0, point.x, point.y, 10);
                    gradient.addColorStop(0, "rgba(255,255,255,${point.a.toString(10)})");
                    gradient.addColorStop(1, "rgba(255,255,255,0)");
                    ctx.fillStyle = gradient;
                    ctx.fillRect(point.x - 10, point.y - 10, 20, 20);
                    // Alpha starts at 1 and drops by 0.1 per drawn frame; once it is 0.2 or lower,
                    // the point is removed instead of drawn again, so each dot lasts well under a
                    // second.
                    if (point.a > 0.2) {
                        point.a -= 0.1;
                    } else {
                        // The position is looked up in the original array, because the index from
                        // the copied array no longer matches after earlier removals.
                        points.splice(points.indexOf(point), 1);
                    }
                });
                // 爆点，透明度渐弱
                bursts.forEach(fun(point: Point, i: Number){
                    val width = (1.2 - point.a) * 100;
                    val gradient = ctx.createRadialGradient(point.x, point.y, 0, point.x, point.y, width / 2);
                    gradient.addColorStop(0, "rgba(255,255,255,${point.a.toString(10)})");
                    gradient.addColorStop(1, "rgba(255,255,255,0)");
                    ctx.fillStyle = gradient;
                    ctx.fillRect(point.x - width / 2, point.y - width / 2, width, width);
                    if (point.a > 0) {
                        point.a -= 0.1;
                    } else {
                        bursts.splice(i, 1);
                    }
                });
                // Emits on every drawn frame while the finger is down, even if it is not moving,
                // as long as at least one point has not yet faded out.
                if (points.length > 0 && touching) {
                    val event = points.get(points.length - 1);
                    // Coordinates are in CSS pixels, because of the scale set in onReady, and are
                    // divided by the CSS size; y is flipped so the bottom is 0. Example: point
                    // (150, 50) on a 300 by 200 canvas gives x 0.5 and y 0.75.
                    emit("control", ControlData(event.x / canvas.offsetWidth, 1 - event.y / canvas.offsetHeight, points.length, points.length));
                }
                requestAnimationFrame(frame);
            }
            ;
            val onTouchMove = fun(e: UniTouchEvent){
                touching = true;
                val touch = e.touches.get(0);
                // Stored relative to the canvas origin; before onReady runs, the origin is 0, so
                // client coordinates are stored unchanged.
                points.push(Point(touch.clientX - originX, touch.clientY - originY, 1));
            }
            ;
            val onTouchEnd = fun(e: UniTouchEvent){
                touching = false;
                // Points already drawn are left to fade out on their own.
                emit("end");
            }
            ;
            val onReady = fun(){
                val ctx = context2d;
                // The context is cleared if unmount happens during the two-second delay, so
                // startup is skipped.
                if (ctx == null) {
                    return;
                }
                val canvas = ctx.canvas;
                // Falls back to 1 when the device reports no ratio.
                val ratio: Number = uni_getDeviceInfo(null).devicePixelRatio ?: 1;
                // The backing store is made ratio times the CSS size, for example 300 CSS px at
                // ratio 3 gives 900 pixels, and the scale below lets drawing code keep using CSS
                // pixels.
                canvas.width = canvas.offsetWidth * ratio;
                canvas.height = canvas.offsetHeight * ratio;
                ctx.scale(ratio, ratio);
                // The origin is read once here, so later moves of the canvas on screen are not
                // reflected in touch coordinates.
                val rect = canvas.getBoundingClientRect();
                originX = rect.left;
                originY = rect.top;
                // The first call draws immediately, since lastTime was set when setup ran, and
                // each later call schedules the next.
                frame();
            }
            ;
            onMounted(fun(){
                uni_createCanvasContextAsync(CreateCanvasContextAsyncOptions(idRef.value, getCurrentInstance()?.proxy, fun(context: CanvasContext){
                    // The canvas lookup finished after unmount, so no context is stored and the
                    // loop never starts.
                    if (unmounted) {
                        return;
                    }
                    // The non-null assertion throws if the canvas returns no 2d context.
                    context2d = context.getContext("2d")!!;
                    // Sizing, origin capture and the frame loop all start only after this fixed
                    // 2000 ms delay.
                    setTimeout(fun(){
                        onReady();
                    }
                    , 2000);
                }
                ));
            }
            );
            onBeforeUnmount(fun(){
                unmounted = true;
                // Clearing the context is what both the frame loop and onReady check in order to
                // stop.
                context2d = null;
            }
            );
            return fun(): Any? {
                return _cE("canvas", _uM("id" to unref(idRef), "class" to "app-control-board", "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd), null, 40, _uA(
                    "id"
                ));
            }
            ;
        }
        ;
        /**
         * Computed once, on first access, from the raw style map below.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-control-board" to _pS(_uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events this component sends: "control" with ControlData and "end" with
         * no arguments.
         */
        var emits: Map<String, Any?> = _uM("control" to null, "end" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
