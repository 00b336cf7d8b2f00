// Stand-in for uni-app x's media APIs (io.dcloud.uniapp.extapi chooseImage/chooseVideo/previewImage/
// saveImageToPhotosAlbum/createInnerAudioContext). A picker is a device: it answers with the file a run
// or test has set in pickerFile / pickerVideo (null: the user cancelled).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.AudioPlayer
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniMedia.*
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess
import java.io.File

/** The image the album/camera picker answers with (a local path), or null for "cancel". */
var pickerFile: String? = null
/** The video the picker answers with, and its duration in seconds. */
var pickerVideo: String? = null
var pickerVideoDuration: Number = 0
/** Paths saved with saveImageToPhotosAlbum, and url lists shown with previewImage. */
val savedToAlbum: MutableList<String> = mutableListOf()
val previewed: MutableList<UTSArray<String>> = mutableListOf()

private fun cancelled(api: String) = IMediaError(1101001, "$api:fail cancel")

fun chooseImage(options: ChooseImageOptions) {
    val path = pickerFile
    Feedback.say("chooseImage -> ${path ?: "cancel"}")
    runOnUniMain {
        if (path == null) {
            val e = cancelled("chooseImage")
            options.fail?.invoke(e); options.complete?.invoke(e)
        } else {
            val paths = UTSArray<String>(); paths.add(path)
            val files = UTSArray<ChooseImageTempFile>(); files.add(ChooseImageTempFile(path, File(path.removePrefix("file://")).length()))
            val s = ChooseImageSuccess(paths, files)
            options.success?.invoke(s); options.complete?.invoke(s)
        }
    }
}

val chooseVideo: (ChooseVideoOptions) -> Unit = { options ->
    val path = pickerVideo
    Feedback.say("chooseVideo -> ${path ?: "cancel"}")
    runOnUniMain {
        if (path == null) {
            val e = cancelled("chooseVideo")
            options.fail?.invoke(e); options.complete?.invoke(e)
        } else {
            val s = ChooseVideoSuccess(path, pickerVideoDuration, File(path.removePrefix("file://")).length())
            options.success?.invoke(s); options.complete?.invoke(s)
        }
    }
}

fun previewImage(options: PreviewImageOptions) {
    previewed.add(options.urls)
    Feedback.say("previewImage ${options.current} of ${options.urls.joinToString(",")}")
    runOnUniMain {
        val s = PreviewImageSuccess()
        options.success?.invoke(s); options.complete?.invoke(s)
    }
}

fun saveImageToPhotosAlbum(options: SaveImageToPhotosAlbumOptions) {
    savedToAlbum.add(options.filePath)
    Feedback.say("saveImageToPhotosAlbum ${options.filePath}")
    runOnUniMain {
        val s = SaveImageToPhotosAlbumSuccess(options.filePath)
        options.success?.invoke(s); options.complete?.invoke(s)
    }
}

fun createInnerAudioContext(): InnerAudioContext = AudioPlayer()
