/*
 * Base for stream transforms: the final native convert moves data from an input stream to an
 * output stream, and subclasses may override the protected transform, which reads from a pushback
 * stream and takes an int argument.
 */
package com.galribex.util.codec;

import com.ali.fixHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamCodec {
    static {
        fixHelper.fixfunc(new int[]{1307, 1308});
    }

    protected native void transform(PushbackInputStream pushbackInputStream, OutputStream outputStream, int i);

    public final native void convert(InputStream inputStream, OutputStream outputStream);
}
