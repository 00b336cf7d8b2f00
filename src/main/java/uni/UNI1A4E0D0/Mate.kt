/*
 * Holds a chat partner's profile and keeps it in step with the server. The constructor and
 * updateInfo both fill fields through _updateInfo, which swaps the avatar and background addresses
 * for values from getFile and rebuilds the scene list. updateInfo then calls _emit("update", this)
 * from Callback. edit sends only the non-null editable fields, and after the server accepts them
 * it applies the same options locally through updateInfo. getAlbums loads the albums, picks each
 * album's poster, and creates a default album when none exist.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf

open class Mate(opts: MateOptions? = null) : Callback() {
	var id: Number = 0;
	var name: String = "";
	var avatar: String = "";
	var _avatar: String = "";
	var defaultChatBg: String = "";
	var _defaultChatBg: String = "";
	var userId: Number = 0;
	var sex: Number = 0;
	var lang: String = "zh";
	var audioRole: MateAudioRole? = null;
	var audioRoleId: Number = 0;
	var audioVoiceId: Number = 0;
	var prolog = UTSJSONObject();
	var audioSample: String = "";
	var details: String = "";
	var isPublic: Boolean = false;
	var scenes: UTSArray<Scene> = utsArrayOf();
	var defaultSceneId: Number = 0;

	init {
		if (opts !== null) {
			this._updateInfo(opts);
		}
	}
	/**
	 * A null option field keeps the current value, so partial updates are allowed. A non-empty
	 * prolog string must parse to a JSON object, or the cast throws.
	 */
	open fun _updateInfo(item: MateOptions) {
		this.id = item.id ?: this.id;
		this.name = item.partnerName ?: this.name;
		this.avatar = item.avatar ?: this.avatar;
		this.defaultChatBg = item.defaultChatBg ?: this.defaultChatBg;
		this.userId = item.userId ?: this.userId;
		this.sex = item.sex ?: this.sex;
		this.lang = item.lang ?: this.lang;
		this.audioRoleId = item.audioRoleId ?: this.audioRoleId;
		this.audioVoiceId = item.audioVoiceId ?: this.audioVoiceId;
		this.audioSample = item.audioSample ?: this.audioSample;
		this.details = item.details ?: this.details;
		this.isPublic = item.isPublic ?: this.isPublic;
		this.defaultSceneId = item.defaultSceneId ?: this.defaultSceneId;
		var prolog = item.prolog ?: "";
		if (prolog != "") {
			this.prolog = JSON.parse(prolog) as UTSJSONObject;
		}
		if (this.avatar != "") {
			// Keep the original address, show the cached file once available
			this._avatar = this.avatar;
			// The value getFile returns is stored at once, and the callback may later overwrite
			// avatar with s.
			this.avatar = getFile(this._avatar, { s ->
				this.avatar = s
			})
		}
		// An empty background, given or kept, picks the avatar fallback. A null field takes this
		// branch with the current value when one is set.
		if (this.defaultChatBg != "") {
			this._defaultChatBg = this.defaultChatBg;
			this.defaultChatBg = getFile(this._defaultChatBg, { s ->
				this.defaultChatBg = s
			})
		} else {
			if (this.avatar != "") {
				// This uses _avatar, the original address, because avatar may already hold the
				// value returned by getFile.
				this._defaultChatBg = this._avatar;
				this.defaultChatBg = getFile(this._defaultChatBg, { s ->
					this.defaultChatBg = s
				})
			}
		}
		// 场景
		val sceneList = item.sceneList;
		// A missing sceneList leaves scenes untouched, while an empty list clears them.
		if (null != sceneList) {
			var sceneArray = utsArrayOf<Scene>();
			sceneList.forEach(fun(el: UTSJSONObject) {
				// Missing keys default to 0 or an empty string, except type, which defaults to 3.
				var scene = Scene(SceneOptions(id = el.getNumber("id") ?: 0, name = el.getString("name") ?: "", poster = el.getString("poster") ?: "", description = el.getString("description") ?: "", resourceData = el.getString("resourceData") ?: "", mateId = el.getNumber("mateId") ?: 0, type = el.getNumber("type") ?: 3, level = el.getNumber("level") ?: 0, price = el.getNumber("price") ?: 0, bluetoothFlag = el.getNumber("bluetoothFlag") ?: 0));
				sceneArray.push(scene);
			});
			this.scenes = sceneArray;
		}
	}
	open fun updateInfo(item: MateOptions) {
		this._updateInfo(item);
		// The event fires only after every field is updated, so listeners read the new values.
		this._emit("update", this);
	}
	open fun edit(info: MateOptions): UTSPromise<Unit> {
		return UTSPromise<Unit>(fun(resolve, reject) {
			// Only id and the non-null fields below are sent. Other fields in info, such as name,
			// still change locally through updateInfo.
			var postData = _uO("id" to this.id);
			if (null != info.avatar) {
				postData.set("avatar", info.avatar);
			}
			if (null != info.defaultChatBg) {
				postData.set("defaultChatBg", info.defaultChatBg);
			}
			if (null != info.audioRoleId) {
				postData.set("audioRoleId", info.audioRoleId);
			}
			if (null != info.audioVoiceId) {
				postData.set("audioVoiceId", info.audioVoiceId);
			}
			if (null != info.details) {
				postData.set("details", info.details);
			}
			updateMate(postData = postData).then(fun() {
				this.updateInfo(info);
				resolve(Unit);
			}
			).`catch`(fun(err: Any?) {
				// The rejection is assumed to be a ReqRes, and only its message is passed to
				// reject.
				var errInfo = err as ReqRes;
				console.warn("editMate", errInfo);
				reject(errInfo.message);
			}
			)
		}
		)
	}
	open fun getAlbums(): UTSPromise<UTSArray<Any>> {
		return UTSPromise<UTSArray<Any>>(fun(resolve, reject) {
			// 获取相册列表
			var albumList = utsArrayOf<Any>();
			getAlbumList(postData = _uO("mateId" to this.id)).then(fun(res: ReqRes) {
				var origin_list = (res.data as UTSArray<UTSJSONObject>);
				if (origin_list.length > 0) {
					// 已有相册
					albumList = origin_list.map(fun(el: UTSJSONObject): Any {
						var item_list = el["fileList"] as UTSArray<UTSJSONObject>;
						var cover = item_list.find(fun(el1: UTSJSONObject): Boolean {
							// The first file with fileType 1 gives the cover URL. With no such
							// file, the poster falls back to the current avatar value.
							return numberEquals(el1["fileType"] as Number, 1);
						})
						if (cover != null) {
							el["poster"] = cover["fileUrl"] as String;
						} else {
							el["poster"] = this.avatar;
						}
						return el;
					}
					);
					resolve(albumList);
				} else {
					// 新建默认相册
					createAlbum(postData = _uO("groupName" to "默认相册", "mateId" to this.id)).then(fun(res: ReqRes) {
						var item = res.data as UTSJSONObject;
						item["poster"] = this.avatar;
						albumList.push(item);
						resolve(albumList);
					}
					).`catch`(fun(err: Any?){
						reject(err);
					})
				}
			}
			).`catch`(fun(err: Any?){
				reject(err);
			})
		})
	}

};
