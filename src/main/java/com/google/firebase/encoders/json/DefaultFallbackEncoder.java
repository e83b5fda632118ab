/*
 * An encoder of last resort. Instead of writing anything, it always fails with an
 * EncodingException that names the object's class.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class DefaultFallbackEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final DefaultFallbackEncoder INSTANCE = new DefaultFallbackEncoder();

    private DefaultFallbackEncoder() {
    }

    /**
     * A null object throws NullPointerException from getClass instead. Anonymous and local classes
     * have no canonical name, so the message then ends in "null".
     */
    @Override
    public final void encode(Object object, Object context) {
        // No encoder is registered for this type, so the object is refused.
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
