/*
 * A tappable avatar component: it shows the avatar prop as a circle sized by avatarSize, falling
 * back to a bundled logo, and on tap lets the user pick one album image cropped to 512 by 512. The
 * picked file is uploaded, and the resulting URL is emitted as "change". setup builds the click
 * handler and a watcher, then returns the render function that runs on each re-render. The
 * companion object also holds the stylesheet, prop declarations and the declared event. The image
 * only changes when the parent passes a new avatar value back in.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.*
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniMedia.*

open class GenComponentsAppAvatarSelectorAppAvatarSelector : VueComponent {
  constructor(__ins: ComponentInternalInstance) : super(__ins) {}
  // Delegated to `$props`, so each read returns the current prop value, and the render function
  // reacts to changes from the parent.
  open var avatar: String by `$props`
  open var avatarSize: Number by `$props`
  open var blue: Boolean by `$props`
  open var disabled: Boolean by `$props`
  companion object {
    /**
     * Runs once per component instance; the lambda it returns is the render function that is
     * re-run whenever reactive state it reads changes.
     */
    var setup = fun(__props: GenComponentsAppAvatarSelectorAppAvatarSelector): Any? {
      val __ins = getCurrentInstance()!!
      val __ctx = __ins.proxy as GenComponentsAppAvatarSelectorAppAvatarSelector
      val __cache = __ins.renderCache
      // Forwards to the instance emitter; "change" is the only event listed in emits below.
      fun emit(event: String, vararg args: Any?) {
        __ins.emit(event, *args)
      }
      val isLoading = ref(false);
      val tempAvatar = ref("");
      val handleChoose = fun() {
          // When disabled, a tap does nothing and no picker opens.
          if (__props.disabled) return;
          uni_chooseImage(ChooseImageOptions(
              count = 1,
              sourceType = _uA("album"),
              crop = ChooseImageCropOptions(
                  width = 512,
                  height = 512
              ),
              success = fun(res){
                  // count = 1 limits the picker to one image, so index 0 is the only path.
                  val tempFilePath = res.tempFilePaths[0];
                  // Upload the picked image and report the resulting URL
                  upload(AppUploadOptions(tempFilePath, "image/avatar", success = fun(url){
                      // Only the upload's URL is emitted; the displayed image stays as it is until
                      // the parent updates the avatar prop.
                      emit("change", url);
                  }, fail = fun(err){
                      // Upload failures are only logged and no event is emitted, so the parent is
                      // not told.
                      console.log("uploadImage fail", err);
                  }));
              },
              fail = fun(err){
                  // A cancelled or failed pick is likewise only logged.
                  console.warn("fail", err);
              }
          ));
      };
      // With immediate = true, tempAvatar gets the avatar value once during setup and again on
      // every later change of the prop.
      watch(fun(): String {
        return __props.avatar
      }, fun(){
        tempAvatar.value = __props.avatar;
      }, WatchOptions(immediate = true));
      return fun(): Any? {
        // The inline size overrides the stylesheet's 180rpx. With the default avatarSize of 175,
        // the image is 175rpx square, and its radius is half of that, which makes a circle.
        return _cE("view", _uM(
          "class" to "app-avatar-selector"
        ), _uA(
          _cE("image", _uM(
            "class" to _nC(_uM("avatar" to true, "blue" to __ctx.blue)),
            "mode" to "aspectFill",
            "src" to if (__ctx.avatar != "") {
              // An empty avatar string, the default, selects the static logo instead.
              __ctx.avatar
            } else {
              "/static/logo_white.png"
            },
            "style" to _nS(_uM("width" to (__ctx.avatarSize.toString(10) + "rpx"), "height" to (__ctx.avatarSize.toString(10) + "rpx"), "borderRadius" to ((__ctx.avatarSize / 2).toString(10) + "rpx"))),
            "onClick" to handleChoose
          ), null, 14, _uA(
            "src"
          ))
        ))
      }
    }
    ;
    /**
     * Normalized from styles0 on first access, then reused.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
      _nCS(_uA(styles0))
    }
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        // The avatar rules apply to the image as a direct child of app-avatar-selector. The blue
        // class only swaps the border colour from pink to blue.
        return _uM(
          "text" to _uM(
            "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
            ".mini" to _uM("fontSize" to "24rpx"),
            ".min" to _uM("fontSize" to "20rpx"),
            ".small" to _uM("fontSize" to "26rpx"),
            ".middle" to _uM("fontSize" to "30rpx"),
            ".big" to _uM("fontSize" to "36rpx"),
            ".large" to _uM("fontSize" to "44rpx"),
            ".general" to _uM("color" to "#979797"),
            ".sub" to _uM("color" to "#808080"),
            ".primary" to _uM("color" to "#fa7598"),
            ".success" to _uM("color" to "#3bd4ae"),
            ".warn" to _uM("color" to "#ffb98e"),
            ".danger" to _uM("color" to "#ff5858"),
            ".info" to _uM("color" to "#65b2e8"),
            ".bold" to _uM("fontWeight" to "bold")
          ),
          "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
          "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
          "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
          "app-avatar-selector" to _pS(_uM("width" to "auto", "display" to "flex", "flexDirection" to "column", "alignItems" to "center")),
          "avatar" to _uM(
            ".app-avatar-selector>" to _uM("flexShrink" to 0, "width" to "180rpx", "height" to "180rpx", "borderTopWidth" to 4, "borderRightWidth" to 4, "borderBottomWidth" to 4, "borderLeftWidth" to 4, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e"),
            ".app-avatar-selector>.blue" to _uM("borderTopColor" to "#65b2e8", "borderRightColor" to "#65b2e8", "borderBottomColor" to "#65b2e8", "borderLeftColor" to "#65b2e8")
          ),
          "@FONT-FACE" to _uM(
            "0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"),
            "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")
          )
        )
      }
    var inheritAttrs = true
    var inject: Map<String, Map<String, Any?>> = _uM()
    /**
     * Declares "change" with a null entry, so its payload is not validated.
     */
    var emits: Map<String, Any?> = _uM(
      "change" to null
    )
    /**
     * Defaults: avatar is an empty string (which shows the logo), avatarSize is 175, and blue and
     * disabled are false.
     */
    var props = _nP(_uM(
      "avatar" to _uM(
        "type" to "String",
        "required" to false,
        "default" to ""
      ),
      "avatarSize" to _uM(
        "type" to "Number",
        "required" to false,
        "default" to 175
      ),
      "blue" to _uM(
        "type" to "Boolean",
        "required" to false,
        "default" to false
      ),
      "disabled" to _uM(
        "type" to "Boolean",
        "required" to false,
        "default" to false
      )
    ))
    /**
     * Lists all four declared props for casting.
     */
    var propsNeedCastKeys = _uA(
      "avatar",
      "avatarSize",
      "blue",
      "disabled"
    )
    var components: Map<String, CreateVueComponent> = _uM()
  }
}
