/*
 * Checks that a JSON encoder with DefaultFallbackEncoder as its fallback throws EncodingException,
 * naming the class, when it meets a value with no registered encoder. Here that value sits inside
 * a map.
 */
package com.google.firebase.encoders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.firebase.encoders.EncodingException;

import org.junit.Test;

import java.util.Collections;

public class DefaultFallbackEncoderTest {
    static class Sunrise {
    }

    @Test
    public void fallbackEncoderRefusesATypeWithNoEncoderNamingIt() {
        try {
            new JsonDataEncoderBuilder().registerFallbackEncoder(DefaultFallbackEncoder.INSTANCE).build().encode(Collections.singletonMap("when", new Sunrise()));
            // Reaching fail() means encode returned instead of throwing.
            fail();
        } catch (EncodingException e) {
            // The message uses the canonical name, with a dot before the nested class rather than
            // a dollar sign.
            assertEquals("Couldn't find encoder for type com.google.firebase.encoders.json.DefaultFallbackEncoderTest.Sunrise", e.getMessage());
        }
    }
}
