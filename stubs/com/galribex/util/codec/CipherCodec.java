// Stand-in for the string codec's cipher stage (com.galribex.util.codec.CipherCodec): adds nothing to StreamCodec, so it decodes nothing.
package com.galribex.util.codec;

final class CipherCodec extends StreamCodec {
}
