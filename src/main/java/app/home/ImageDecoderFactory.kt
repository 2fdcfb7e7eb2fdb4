/*
 * Coil decoder factory that gives every source result to a BitmapFactoryDecoder with the request
 * options, whatever the image format.
 */
package app.home

import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

class ImageDecoderFactory : Decoder.Factory {

    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return BitmapFactoryDecoder(result.source, options)
    }

}
