/*
 * Decodes every source Coil fetches with BitmapFactoryDecoder, whatever its type, using the
 * request's options.
 */
package app.home

import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

class CoilDecoderFactory : Decoder.Factory {
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder {
        return BitmapFactoryDecoder(result.source, options)
    }

}
