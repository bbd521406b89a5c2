/*
 * Wraps the next Retrofit body converter so that a body with zero length yields null instead of
 * being parsed.
 */
package com.solnevik.locketprox.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Fetches the converter registered after this one, so this factory must be added first.
        final Converter<ResponseBody, Object> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // An unknown length of -1 still goes to the delegate.
                return value == null || value.contentLength() == 0 ? null : delegate.convert(value);
            }
        };
    }
}
