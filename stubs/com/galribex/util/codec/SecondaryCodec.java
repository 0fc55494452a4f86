// Stand-in for the string codec's second stage (com.galribex.util.codec.SecondaryCodec): adds nothing to StreamCodec, so it decodes nothing.
package com.galribex.util.codec;

final class SecondaryCodec extends StreamCodec {
}
