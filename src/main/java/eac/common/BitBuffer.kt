/*
 * Queues bytes and reads them back as bit fields of any length, most significant bit first. The
 * add overloads append bytes to the tail, and poll(size, minSize) takes bits from the head. A byte
 * that has only been partly read stays in currentByte, with its read position in sourceBitIndex,
 * so the next poll resumes in the middle of that byte.
 */
package eac.common

import java.nio.ByteBuffer

class BitBuffer(data: ByteArray? = null){
    private val list = ArrayList<Byte>()
    /**
     * This is the head byte, already removed from the list but not yet fully read; sourceBitIndex
     * counts how many of its bits, from the top, have been consumed (0 to 8).
     */
    private var currentByte: Int? = null
    private var sourceBitIndex: Int = 0
    init {
        if(data != null){
            list.addAll(data.toTypedArray())
        }
    }

    constructor(b: Byte): this(byteArrayOf(b))

    fun add(data: Int) : BitBuffer {
        val byteArray = ByteArray(Integer.SIZE / 8)
        // ByteBuffer writes big-endian, so 0x01020304 appends the bytes 01, 02, 03 and 04 in that
        // order.
        val buff = ByteBuffer.allocate(4).putInt(data)
        buff.flip()
        buff.get(byteArray)
        return add(byteArray)
    }

    fun add(data: Byte) : BitBuffer {
        list.add(data)
        return this
    }

    fun add(data: ByteArray) : BitBuffer {
        list.addAll(data.toTypedArray())
        return this
    }

    /**
     * Reads [size] bits into a byte array, right-aligned, with leading zero
     * bytes so that the result is at least [minSize] bytes long.
     */
    fun poll (size: Int, minSize : Int = -1): ByteArray {

        var systemCount = size / 8
        // The first output byte gets only size % 8 bits, placed in its low positions. For example,
        // size 12 gives two bytes: four bits in the first and eight in the second.
        var targetBitIndex = size % 8
        if(targetBitIndex > 0)
            systemCount++
        else targetBitIndex = 8
        var systemIndex = 0

        // Padding bytes at the front stay zero. For example, size 4 with minSize 2 begins writing
        // at index 1.
        if(systemCount < minSize){
            systemIndex += minSize - systemCount
            systemCount = minSize
        }

        val buffer = ByteArray(systemCount)
        var mask: Int
        var sourceMask: Int

        var byte : Int? = currentByte
        var actualIndex = 0

        while (systemIndex < buffer.size){
            while(targetBitIndex > 0 && actualIndex < size){
                // A new byte is fetched when none is held or when all eight of its bits have been
                // consumed.
                if(byte == null || sourceBitIndex == 8) {
                    byte = poll()
                }
                // When the data runs out, the remaining bits of the result stay zero.
                if(byte == null){
                    break
                }

                mask = 1.shl(targetBitIndex - 1)
                sourceMask = 1.shl(7 - sourceBitIndex)
                val bitIsSet = (byte and sourceMask) == sourceMask
                buffer[systemIndex] = (buffer[systemIndex].toInt() or if(bitIsSet) mask else 0).toByte()
                targetBitIndex--
                sourceBitIndex++
                actualIndex++
            }
            systemIndex++
            targetBitIndex = 8
        }

        return buffer
    }

    private fun poll (): Int? {
        sourceBitIndex = 0
        currentByte = null
        if(list.isEmpty()){
            return null
        }
        currentByte = list[0].toInt()
        list.removeAt(0)
        return currentByte;
    }
}
