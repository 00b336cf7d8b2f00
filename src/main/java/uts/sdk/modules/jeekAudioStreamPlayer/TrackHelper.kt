/*
 * TrackHelper streams PCM chunks to an AudioTrack through an unbounded queue, which one coroutine
 * drains on the IO dispatcher. init builds the track and launches that coroutine once. play copies
 * each buffer into the queue. The coroutine runs every chunk through VoiceDetector, posts changes
 * in talking state to the main thread, then writes the chunk to the track in slices. isPlaying
 * mirrors whether the track was started, and release resets isInitialized so init can build
 * everything again.
 */
package uts.sdk.modules.jeekAudioStreamPlayer

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack

import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class TrackHelper {
    private var audioTrack: AudioTrack? = null
    private val isPlaying = AtomicBoolean(false)
    private val isInitialized = AtomicBoolean(false)
    private var bufferSizeInBytes: Int = 0
    private val BUFFER_DURATION_MS = 100 // 音频累积时长（可调整）
    private val audioDataQueue = LinkedBlockingQueue<ByteArray>() // 音频数据队列
    private val scope = MainScope()
    private var job: Job? = null
    private var vod: VoiceDetector? = null
    private var isTrackTalking: Boolean = false
    private var callBack: ((isTalking: Boolean) -> Unit)? = null
    /**
     * 初始化播放器（采样率、通道数、采样位宽）
     */
    fun init(sampleRate: Int, channelConfig: Int, audioFormat: Int) {
        // The detector is only built on the first init, so a later init with another sample rate
        // keeps the first rate.
        if (vod == null) {
            vod = VoiceDetector(sampleRate)
        }
        // Repeated init does nothing until release clears the flag.
        if (isInitialized.get()) return

        // 计算缓冲区大小
        bufferSizeInBytes = calculateBufferSize(sampleRate, channelConfig, audioFormat)

        // 初始化 AudioTrack
        audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelConfig)
                    .build()
            )
            .setBufferSizeInBytes(bufferSizeInBytes)
            .build()

        // 启动播放线程
        startPlaybackThread()
        isInitialized.set(true)
        start()
    }


    /**
     * 播放音频数据
     */
    fun play(audioData: ByteBuffer) {
        // Data sent before init or after release is dropped.
        if (!isInitialized.get()) return
        // After stop, pause has cleared isPlaying, so the next chunk restarts the track here.
        if (!isPlaying.get()) {
            start()
        }
        // 将音频数据放入队列
        val byteData=ByteArray(audioData.remaining())
        // get moves the buffer's position to its limit, consuming the caller's data.
        audioData.get(byteData)
        audioDataQueue.offer(byteData)
    }

    /**
     * 开始播放
     */
    fun start() {
        if (!isPlaying.get()) {
            isPlaying.set(true)
            // If the track is already playing, only the flag changes.
            if (audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING) return
            audioTrack?.play()
        }
    }

    /**
     * 暂停播放
     */
    private fun pause() {
        if (isPlaying.get()) {
            isPlaying.set(false)
            audioTrack?.pause()
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        pause()
        // Only chunks not yet taken are dropped; a chunk the coroutine already holds may still be
        // written.
        audioDataQueue.clear()
        audioTrack?.stop()
    }

    /**
     * 释放资源
     */
    fun release() {
        stop()
        audioTrack?.release()
        audioTrack = null
        // Cancelling the job interrupts take() through runInterruptible, so the loop ends even on
        // an empty queue, and its finally block calls pause.
        job?.cancel()
        // cancelChildren leaves the scope itself active, so a later init can launch a new
        // coroutine in it.
        scope.coroutineContext.cancelChildren()
        isInitialized.set(false)
    }

    /**
     * 注册音频状态回调
     */
    fun setVoiceStatusCallBack(callback:(isTalking:Boolean)->Unit) {
        this.callBack = callback
    }

    /**
     * 计算缓冲区大小
     */
    private fun calculateBufferSize(sampleRate: Int, channelConfig: Int, audioFormat: Int): Int {
        val minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val frameSizeInBytes = when (audioFormat) {
            AudioFormat.ENCODING_PCM_16BIT -> 2
            AudioFormat.ENCODING_PCM_8BIT -> 1
            else -> 1
        }
        // Any channel mask other than stereo counts as one channel.
        val channelCount = if (channelConfig == AudioFormat.CHANNEL_OUT_STEREO) 2 else 1
        // At 16000 Hz, 16-bit mono this is 16000*100/1000 = 1600 frames, times 2 bytes times 1
        // channel, giving 3200 bytes, unless getMinBufferSize reports more.
        val desiredBufferSize = (sampleRate * BUFFER_DURATION_MS / 1000) * frameSizeInBytes * channelCount
        return maxOf(desiredBufferSize, minBufferSize)
    }

    /**
     * 启动协程用于后台播放
     */
    private fun startPlaybackThread() {
        job = scope.launch(Dispatchers.IO) {
            try {
                // Slices are half the track buffer, for example 1600 bytes when the buffer is
                // 3200.
                val buffer = ByteArray(bufferSizeInBytes / 2) // 每次写入的最大数据量
                // The loop lives until release() cancels the job; take() blocks on an empty queue.
                while (isActive) {
                    // 从队列中获取音频数据
                    val data = runInterruptible { audioDataQueue.take() }
                    // 调用数据分析方法
                    vod?.let {vod->
                        val isTalking=vod.isTalking(data);
                        // The callback fires only when the verdict changes, not once per chunk,
                        // and the loop waits while it runs on the main thread.
                        if(isTrackTalking!=isTalking){
                            isTrackTalking=isTalking
                            withContext(Dispatchers.Main) {
                                callBack?.invoke(isTalking)
                            }
                        }
                    }
                    // 分块写入音频数据
                    var offset = 0
                    // For example, a 4000-byte chunk with 1600-byte slices is written as 1600,
                    // 1600 and 800 bytes.
                    while (offset < data.size) {
                        val writeSize = minOf(buffer.size, data.size - offset)
                        System.arraycopy(data, offset, buffer, 0, writeSize)
                         audioTrack?.write(buffer, 0, writeSize)
                        offset += writeSize
                    }
                }
            } catch (e: InterruptedException) {
                // 线程中断处理
                Thread.currentThread().interrupt()
            } finally {
                // Runs on every exit from the loop, so isPlaying is false after cancellation.
                pause()
            }
        }
    }
}
