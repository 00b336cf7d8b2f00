/*
 * Builds a scene from options whose resourceData JSON is parsed by type: 1 into ImgScene, 2 into
 * SpriteScene and 3 into SpineScene, with types 1 and 2 also copying music and each entry's desc,
 * audio and wave into actions. State is held in currentAction, currentEmotion and isSpeaking.
 * setResource and setSpeak change that state and then call resetResource, which picks a URL from
 * the parsed data for types 1 and 2 only. Changes go out through the inherited _emit as
 * action-change, resource-change and speaking-change, each sent only when the new value differs
 * from the stored one.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

/**
 * When opts is null, every field keeps the default below and nothing is parsed.
 */
open class Scene(opts: SceneOptions? = null): Callback() {
    open var id: Number = 0;
    open var name: String = "";
    open var poster: String = "";
    open var description: String = "";
    open var voice: String = "";
    open var resourceData: String = "";
    open var mateId: Number = 0;
    /**
     * Chooses the parser in init and the resolver in resetResource: 1 ImgScene, 2 SpriteScene, 3
     * SpineScene; any other value parses nothing.
     */
    open var type: Number = 0;
    open var level: Number = 0;
    open var price: Number = 0;
    open var music: String = "";
    open var actions: UTSArray<SceneAction> = UTSArray<SceneAction>();
    open var imgData: ImgScene? = null;
    open var spriteData: SpriteScene? = null;
    open var spineData: SpineScene? = null;
    /**
     * Set in init to the first entry of actions when there is one, and replaced by
     * selectBaseAction.
     */
    open var currentAction: SceneAction? = null;
    /**
     * Compared only with sad, angry and happy when resolving a URL; any other value, normal
     * included, uses the normal source.
     */
    open var currentEmotion: String = "normal";
    /**
     * Last resource emitted for type 1; a new one is emitted only if its URL differs from this
     * one.
     */
    open var imgActionResource: ImgActionResource? = null;
    open var spriteActionResource: SpriteActionResource? = null;
    /**
     * When true, the chosen source's speakingUrl replaces its url, if that source has one.
     */
    open var isSpeaking: Boolean = false;
    open var bluetoothFlag: Number = 0;

    init {
        if (opts != null) {
            id = opts.id ?: 0;
            name = opts.name ?: "";
            poster = opts.poster ?: "";
            description = opts.description ?: "";
            voice = opts.voice ?: "";
            resourceData = opts.resourceData ?: "";
            mateId = opts.mateId ?: 0;
            type = opts.type ?: 0;
            level = opts.level ?: 0;
            price = opts.price ?: 0;
            bluetoothFlag = opts.bluetoothFlag ?: 0;

            // Parse, then serialize again so the text can be parsed into the typed class below.
            // dataJson is null when resourceData does not parse to a JSON object.
            val dataJson = (JSON.parse(resourceData) as? UTSJSONObject)?.toJSONObject()?.toJSONString();

            if (dataJson == null) {
                // Without data every payload stays null.
            } else if (numberEquals(type, 1)) {
                // The non-null assertion throws if the typed parse returns null, so construction
                // fails instead of leaving imgData null.
                this.imgData = JSON.parse<ImgScene>(dataJson)!!;
                this.music = this.imgData!!.music ?: "";
                // Only desc, audio and wave are copied; the per-emotion sources stay in imgData,
                // and _setImgActionResource reads them there.
                val actions: UTSArray<SceneAction> = UTSArray<SceneAction>();

                for (action in this.imgData!!.actions) {
                    actions.push(
                        SceneAction(
                            desc = action.desc,
                            audio = action.audio,
                            wave = action.wave,
                        )
                    );
                }
                this.actions = actions;
            } else if (numberEquals(type, 2)) {
                this.spriteData = JSON.parse<SpriteScene>(dataJson)!!;
                this.music = this.spriteData!!.music ?: "";

                val actions: UTSArray<SceneAction> = UTSArray<SceneAction>();

                for (action in this.spriteData!!.actions) {
                    actions.push(
                        SceneAction(
                            desc = action.desc,
                            audio = action.audio,
                            wave = action.wave,
                        )
                    );
                }
                this.actions = actions;
            } else if (numberEquals(type, 3)) {
                // Spine data sets neither music nor actions, so a type 3 scene has no
                // currentAction and resetResource ignores it.
                this.spineData = JSON.parse<SpineScene>(dataJson)!!;
            }

            if (this.actions.length > 0) {
                this.currentAction = this.actions[0];
            }
        }
    }

    // 确定基础动作
    open fun selectBaseAction(actionStr: String): Unit {
        // The first entry whose desc matches wins. An unknown actionStr falls back to the first
        // action: "wave" against [idle, talk] selects idle.
        var chosen: SceneAction? = this.actions.find { action ->
            action.desc == actionStr
        };
        if (chosen == null && this.actions.length > 0) {
            chosen = this.actions[0];
        }
        // A choice equal to the current one emits nothing, so repeating the same action is silent.
        if (chosen != null && this.currentAction != chosen) {
            this.currentAction = chosen;
            this._emit("action-change", chosen);
        }
    }

    open fun _setImgActionResource(): Unit {
        if (this.imgData != null) {
            val actions = this.imgData!!.actions;
            // The entry is looked up again by desc because actions holds only the copied fields,
            // not the src variants.
            var action = actions.find { action -> action.desc == this.currentAction?.desc };
            if (action == null && this.actions.length > 0) {
                action = actions[0];
            }

            if (action != null) {
                // An emotion picks its variant only when that variant exists: emotion happy with
                // src.happy null keeps src.normal.
                var src = action.src.normal;
                if (this.currentEmotion == "sad" && action.src.sad != null) {
                    src = action.src.sad!!;
                } else if (this.currentEmotion == "angry" && action.src.angry != null) {
                    src = action.src.angry!!;
                } else if (this.currentEmotion == "happy" && action.src.happy != null) {
                    src = action.src.happy!!;
                }

                val pic = ImgActionResource(
                    url = src.url,
                );
                // Speaking changes the URL only inside the variant already chosen.
                if (this.isSpeaking && src.speakingUrl != null) {
                    pic.url = src.speakingUrl!!;
                }
                // If an action or emotion change resolves to the same URL, nothing is stored or
                // emitted.
                if (this.imgActionResource != null && this.imgActionResource!!.url == pic.url) {
                    return;
                }

                this.imgActionResource = pic
                this._emit("resource-change", pic);
            }
        }

    }

    open fun _setSpriteActionResource(): Unit {
        if (this.spriteData != null) {
            val actions = this.spriteData!!.actions;
            // Uses the same resolution as the image path, but reads spriteData and stores into
            // spriteActionResource.
            var action = actions.find { action -> action.desc == this.currentAction?.desc };

            if (action == null && this.actions.length > 0) {
                action = actions[0];
            }

            if (action != null) {
                var src = action.src.normal;
                if (this.currentEmotion == "sad" && action.src.sad != null) {
                    src = action.src.sad!!;
                } else if (this.currentEmotion == "angry" && action.src.angry != null) {
                    src = action.src.angry!!;
                } else if (this.currentEmotion == "happy" && action.src.happy != null) {
                    src = action.src.happy!!;
                }

                val pic = SpriteActionResource(
                    url = src.url,
                );
                if (this.isSpeaking && src.speakingUrl != null) {
                    pic.url = src.speakingUrl!!;
                }
                if (this.spriteActionResource != null && this.spriteActionResource!!.url == pic.url) {
                    return;
                }

                this.spriteActionResource = pic
                this._emit("resource-change", pic);
            }
        }
    }

    /**
     * Type 3 and unknown types have no effect here.
     */
    open fun resetResource() {
        if (numberEquals(this.type, 1)) {
            this._setImgActionResource();
        } else if (numberEquals(this.type, 2)) {
            this._setSpriteActionResource();
        }
    }

    /**
     * The action is chosen and the emotion stored before resetResource reads both, so any
     * action-change fires before resource-change.
     */
    open fun setResource(actionStr: String, emotionStr: String): Unit {
        this.selectBaseAction(actionStr);
        this.currentEmotion = emotionStr;
        this.resetResource();
    }

    open fun setSpeak(speaking: Boolean): Unit {
        // Returning early keeps a repeated value from re-resolving or emitting.
        if (this.isSpeaking == speaking) {
            return;
        }
        this.isSpeaking = speaking;
        // The resource is resolved first, so any resource-change from the switch is emitted before
        // speaking-change.
        this.resetResource();
        this._emit("speaking-change", speaking);
    }
}
