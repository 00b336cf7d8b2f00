// Stand-in for uni-app x's media APIs (io.dcloud.uniapp.extapi chooseImage/chooseVideo/previewImage/
// saveImageToPhotosAlbum/createInnerAudioContext). A picker is a device: it answers with the file a run
// or test has set in pickerFile / pickerVideo (null: the user cancelled).
package io.dcloud.uniapp.extapi

import android.os.Environment
import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.UTSAndroid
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
/** The url lists shown with previewImage. */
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

/** Copies the image into the device's pictures folder; a path with no file fails. */
fun saveImageToPhotosAlbum(options: SaveImageToPhotosAlbumOptions) {
    Feedback.say("saveImageToPhotosAlbum ${options.filePath}")
    val file = File(UTSAndroid.convert2AbsFullPath(options.filePath))
    runOnUniMain {
        if (!file.isFile) {
            val e = IMediaError(1101003, "saveImageToPhotosAlbum:fail file not found")
            options.fail?.invoke(e); options.complete?.invoke(e)
            return@runOnUniMain
        }
        val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val saved = file.copyTo(File(album, "${System.currentTimeMillis()}_${file.name}"), overwrite = true)
        val s = SaveImageToPhotosAlbumSuccess(saved.absolutePath)
        options.success?.invoke(s); options.complete?.invoke(s)
    }
}

fun createInnerAudioContext(): InnerAudioContext = AudioPlayer()
