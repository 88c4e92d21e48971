package com.common.support.majlis.uikit

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds the chunk of a nine-patch for a bitmap of [width] x [height]: the x regions added
 * stretch, the rest keeps its size. No y region means the height does not stretch.
 */
class NinePatchBuilder(private val width: Int, private val height: Int) {

    private val xDivs = mutableListOf<Int>()
    private val yDivs = mutableListOf<Int>()

    fun addXRegion(x: Int, width: Int) = apply {
        xDivs += x.coerceIn(0, this.width)
        xDivs += (x + width).coerceIn(0, this.width)
    }

    fun addYRegion(y: Int, height: Int) = apply {
        yDivs += y.coerceIn(0, this.height)
        yDivs += (y + height).coerceIn(0, this.height)
    }

    fun buildChunk(): ByteArray {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.toByte())
        repeat(2) { buffer.putInt(0) } // div offsets, filled in when deserialized
        repeat(4) { buffer.putInt(0) } // padding left, right, top, bottom
        buffer.putInt(0) // colors offset
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    private companion object {
        const val NO_COLOR = 0x00000001
    }
}
