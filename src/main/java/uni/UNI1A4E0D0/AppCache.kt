/*
 * Keeps one CacheTask per URL and persists URL-to-path pairs as JSON under the storage key
 * APP_CACHE_FILE_PATH_MAP. The constructor restores each stored pair as a task created with status
 * "success". saveCache reuses or creates the task, registers the caller's callback and starts a
 * download depending on the task's type.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.resolveUTSValueIterator

open class AppCache {
	open var map = Map<String, CacheTask>()
	open var obj = UTSJSONObject()
	constructor() {
		var _this = this;
		var value = uni_getStorageSync("APP_CACHE_FILE_PATH_MAP") as String;
		// A value that fails to parse falls back to an empty object.
		this.obj = JSON.parse<UTSJSONObject>(value) ?: UTSJSONObject();
		for (key in resolveUTSValueIterator(UTSJSONObject.keys(this.obj))) {
			// Entries whose value is not a string are skipped.
			_this.obj.getString(key)?.let { cachePath ->
				var task = CacheTask(CacheTaskOptions(_this, key, "success", cachePath));
				_this.map.set(key, task);
			}
		}
	}
	/**
	 * The whole map is re-serialized and written on every save.
	 */
	open var _setCacheStorage = fun(cacheTask: CacheTask) {
		this.obj.set(cacheTask.url, cacheTask.path);
		uni_setStorageSync("APP_CACHE_FILE_PATH_MAP", JSON.stringify(this.obj));
	}
	open fun saveCache(url: String, callback: (res: CacheTask) -> Unit): CacheTask {
		var cacheTask = this.map.`get`(url);
		if (cacheTask == null) {
			cacheTask = CacheTask(CacheTaskOptions(this, url));
		}
		this.map.set(url, cacheTask);
		cacheTask.on(callback);
		// A task in any other type only gets the callback added, with no new download started.
		if (cacheTask.type == "none") {
			cacheTask.download();
		}
		else {
			if (cacheTask.type == "success") {
				cacheTask.download();
			}
		}
		return cacheTask;
	}
}
