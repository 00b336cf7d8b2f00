/*
 * Downloads one URL into the app cache directory and reports state changes to registered
 * listeners. download() reuses an earlier saved path if that file still exists. Otherwise
 * _download() fetches the URL to a temporary file, reads the file's digest and saves it under a
 * cache path named by that digest. The fields type, message, progress, loaded, total and path hold
 * the current state, and emit() passes this task to each callback after a change. When appCache is
 * set, each success is recorded through its _setCacheStorage.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import uts.sdk.modules.DCloudUniFileSystemManager.AccessOptions
import uts.sdk.modules.DCloudUniFileSystemManager.GetFileInfoOptions
import uts.sdk.modules.DCloudUniFileSystemManager.SaveFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class CacheTask (
    opts: CacheTaskOptions

) {
    var appCache: AppCache? = null;

    var url: String = "";

    var type: String = "perparing";

    var path: String = "";

    var message: String = "";

    var progress: Number = 0;

    var loaded: Number = 0;

    var total: Number = 0;

    /**
     * on and off replace this array with a copy before changing it, so an emit already looping
     * over the old array is not disturbed when a callback adds or removes listeners.
     */
    var cbs = UTSArray<Function1<CacheTask, Unit>>();

    var downloadTask: DownloadTask? = null;
    open fun on(cb: Function1<CacheTask, Unit>) {
        this.cbs = this.cbs.slice();
        this.cbs.push(cb);
    }

    open fun off(cb: Function1<CacheTask, Unit>) {
        this.cbs = this.cbs.slice();
        // Only the same function object that was passed to on matches; a new lambda with the same
        // body is not found.
        val index = this.cbs.findIndex(fun(it): Boolean {
            return it == cb;
        });
        // 未注册的回调不移除任何元素
        if (index >= 0) {
            this.cbs.splice(index, 1);
        }
    }

    open fun emit() {
        for(cb in resolveUTSValueIterator(this.cbs)){
            cb(this);
        }
    }

    open fun download() {
        this.type = "perparing";
        if (this.path != "") {
            val _this = this;
            fileManager__1.access(AccessOptions(path = this.path, success = fun(_){
                if (_this.appCache != null) {
                    _this.appCache!!._setCacheStorage(_this);
                }
                // Success is reported 100 ms after the file is found, and nothing is downloaded.
                setTimeout(fun(){
                    _this.type = "success";
                    _this.emit();
                }, 100);
            }, fail = fun(_){
                console.log("本地缓存已过期", _this.url);
                // With path cleared, a failed re-download leaves no stale location, and later
                // download() calls go straight to _download.
                _this.path = "";
                _this._download();
            }));
            return;
        }
        this._download();
    }

    open fun _download() {
        this.message = "";
        this.progress = 0;
        this.total = 0;
        this.loaded = 0;
        val urlSegments = this.url.split("/");
        val fileName = if (urlSegments.length <= 1) {
            "";
        } else urlSegments.pop() ?: "";
        val finalFileNameSegments = fileName.split(".");
        var ext: String = "";
        if (finalFileNameSegments.length > 1) {
            ext = "." + finalFileNameSegments.pop();
        }
        val _this = this;
        // Every failure ends the task alike: no progress, and the error's message.
        val fail = fun(message: String) {
            _this.type = "fail";
            _this.message = message;
            _this.progress = 0;
            _this.total = 0;
            _this.loaded = 0;
            _this.emit();
        };
        this.downloadTask = downloadFile(DownloadFileOptions(url = this.url, success = fun(downloadFileResultOrError){
            // Only 2xx codes continue; a 404 ends the task with the message statusCode: 404.
            if (downloadFileResultOrError.statusCode < 200 || downloadFileResultOrError.statusCode >= 300) {
                fail("statusCode: ${downloadFileResultOrError.statusCode}");
                return;
            }
            val tempFilePath = downloadFileResultOrError.tempFilePath;
            fileManager__1.getFileInfo(GetFileInfoOptions(filePath = tempFilePath, success = fun(fileInfoResultOrError){
                // Because the name comes from the digest, identical content with the same
                // extension maps to one cache file, whichever URL it came from.
                val path = "${env.CACHE_PATH}${fileInfoResultOrError.digest}${ext}";
                fileManager__1.saveFile(SaveFileOptions(tempFilePath = tempFilePath, filePath = path, success = fun(saveFileResultOrError){
                    _this.type = "success";
                    _this.message = "";
                    _this.path = saveFileResultOrError.savedFilePath;
                    if (_this.appCache != null) {
                        _this.appCache!!._setCacheStorage(_this);
                    }
                    _this.emit();
                }, fail = fun(saveFileResultOrError){
                    fail(saveFileResultOrError.errMsg);
                }));
            }, fail = fun(fileInfoResultOrError){
                fail(fileInfoResultOrError.errMsg);
            }));
        }, fail = fun(downloadFileResultOrError){
            fail(downloadFileResultOrError.errMsg);
        }));
        (this.downloadTask as DownloadTask).onProgressUpdate(fun(progress: OnProgressDownloadResult){
            _this.type = "progress";
            _this.message = "";
            _this.progress = progress.progress;
            _this.loaded = progress.totalBytesWritten;
            _this.total = progress.totalBytesExpectedToWrite;
            _this.emit();
        });
    }

    open fun abort() {
        if (this.downloadTask != null) this.downloadTask!!.abort();
    }
    init{
        this.appCache = opts.appCache;
        this.url = opts.url;
        // A missing type becomes none here, replacing the field's default. A missing path becomes
        // an empty string, which download() treats as not cached.
        this.type = opts.type ?: "none";
        this.path = opts.path ?: "";
    }
}
