/*
 * VoiceDetector judges a PCM16 chunk as speech only when both its normalized RMS energy and its
 * zero-crossing count exceed their thresholds. Chunks shorter than one frame are rejected. Longer
 * chunks are analysed whole rather than frame by frame. Setters change the thresholds, and the
 * frame-duration setter also recomputes the minimum length.
 */
package uts.sdk.modules.jeekAudioStreamPlayer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

class VoiceDetector(private val sampleRate: Int = 16000) {
    // 参数配置（根据采样率动态调整）
    private var frameDurationMs = 20  // 单帧分析时长（毫秒）
    private var energyThreshold = 0.1  // 能量阈值（需根据实际噪声调整）
    private var zcrThreshold = 30     // 过零率阈值
    
    // 计算当前参数对应的样本数
    private var frameSize = 0
    private var bufferSize = 0
    init {
        updateFrameSize()
    }
    private fun updateFrameSize()
    {
        // At the default 16000 Hz and 20 ms this is 320 samples, so bufferSize is 640 bytes.
        frameSize = (sampleRate * frameDurationMs/1000) // 转换为样本数
        bufferSize = frameSize * 2// PCM16 每个样本占2字节
    }
    
    // 动态配置方法
    fun setFrameDurationMs(duration: Int) {
        frameDurationMs = duration;
        updateFrameSize()
    }
    fun setEnergyThreshold(threshold: Double) {
        energyThreshold = threshold
    }
    fun setZcrThreshold(threshold: Int) {
        zcrThreshold = threshold
    }
    /**
     * 判断音频是否为语音
     * @param pcmData 原始 PCM16 字节数组（Little Endian, 小端序）
     * @return true 表示语音，false 表示噪声/静音
     */
    fun isTalking(pcmData: ByteArray): Boolean {
        // A chunk under bufferSize bytes always counts as not talking.
        if (pcmData.size < bufferSize) return false
        
        // 计算短时能量（RMS）
        val energy = calculateEnergy(pcmData)
        
        // 计算过零率（ZCR）
        val zcr = calculateZeroCrossingRate(pcmData)
        
        // 综合判断（可根据实际场景调整阈值逻辑）
        return energy > energyThreshold && zcr > zcrThreshold
    }

    // 计算 RMS 能量（归一化到 0.0~1.0）
    private fun calculateEnergy(pcmData: ByteArray): Double {
        val shorts= byteArrayToShortArray(pcmData);
        var sumSquares = 0.0
        for (sample in shorts) {
            // sample*sample is computed as Int, at most 32768*32768 = 1073741824, which still
            // fits.
            sumSquares += (sample * sample).toDouble()
        }
        val rms = sqrt(sumSquares / shorts.size)
        // Dividing by 32767 lets a constant -32768 signal score slightly above 1.0.
        return rms / Short.MAX_VALUE // 归一化（16-bit PCM 最大值为 32767）
    }

    // 计算过零率（ZCR）
    private  fun calculateZeroCrossingRate(pcmData: ByteArray): Int {
        val shorts= byteArrayToShortArray(pcmData);
        var crossings = 0
        for (i in 1 until shorts.size) {
            if ((shorts[i] > 0 && shorts[i - 1] <= 0) || (shorts[i] < 0 && shorts[i - 1] >= 0)) {
                crossings++
            }
        }
        // The count is not divided by the length, so longer chunks pass zcrThreshold more easily.
        return crossings
    }
    private fun byteArrayToShortArray(bytes: ByteArray):ShortArray
    {
        // Samples are read in the device's native byte order, and a trailing odd byte is ignored.
        val byteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder())
        val shorts = ShortArray(bytes.size / 2)
        byteBuffer.asShortBuffer().get(shorts)
        return shorts;
    }
}
