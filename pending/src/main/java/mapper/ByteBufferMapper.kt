/*
 * Wraps a byte array in a ByteBuffer that shares its storage, without copying.
 */
package mapper

import java.nio.ByteBuffer
import options.Options

/** Converts [ByteArray]s to [ByteBuffer]s. */
class ByteBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
