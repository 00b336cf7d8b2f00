// Stand-in for the uni-app x module DCloudUniMedia (chooseImage/chooseVideo/saveImageToPhotosAlbum
// option and result types); the pickers themselves are in io.dcloud.uniapp.extapi.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uts.UTSArray

open class IMediaError(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = errMsg
}

open class ChooseImageCropOptions(
    open var width: Number,
    open var height: Number,
    open var quality: Number? = null,
    open var resize: Boolean? = null,
)

open class ChooseImageTempFile(open var path: String, open var size: Number)

open class ChooseImageSuccess(
    open var tempFilePaths: UTSArray<String>,
    open var tempFiles: UTSArray<ChooseImageTempFile>,
    open var errMsg: String = "chooseImage:ok",
)

open class ChooseImageOptions(
    open var count: Number? = 9,
    open var sizeType: UTSArray<String>? = null,
    open var sourceType: UTSArray<String>? = null,
    open var extension: UTSArray<String>? = null,
    open var crop: ChooseImageCropOptions? = null,
    open var success: ((ChooseImageSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class ChooseVideoSuccess(
    open var tempFilePath: String,
    open var duration: Number,
    open var size: Number,
    open var height: Number = 0,
    open var width: Number = 0,
    open var errMsg: String = "chooseVideo:ok",
)

open class ChooseVideoOptions(
    open var sourceType: UTSArray<String>? = null,
    open var compressed: Boolean? = null,
    open var maxDuration: Number? = null,
    open var camera: String? = null,
    open var extension: UTSArray<String>? = null,
    open var success: ((ChooseVideoSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class SaveImageToPhotosAlbumSuccess(open var path: String, open var errMsg: String = "saveImageToPhotosAlbum:ok")

open class SaveImageToPhotosAlbumOptions(
    open var filePath: String,
    open var success: ((SaveImageToPhotosAlbumSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
