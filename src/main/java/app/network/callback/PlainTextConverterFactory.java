/*
 * Retrofit converter factory that lets String parameters and String return types travel as plain
 * text. Requests are wrapped as text/plain bodies and responses are read whole into a String.
 */
package app.network.callback;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlainTextConverterFactory extends Converter.Factory {
	public static final MediaType TEXT_PLAIN_TYPE = MediaType.parse("text/plain");

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
														  Annotation[] methodAnnotations, Retrofit retrofit) {
		// Returning null for any other type tells Retrofit to try the next registered factory.
		if (String.class.equals(type)) {
			return new Converter<String, RequestBody>() {
				@Override
				public RequestBody convert(String value) {
					return RequestBody.create(TEXT_PLAIN_TYPE, value);
				}
			};
		}
		return null;
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		if (String.class.equals(type)) {
			return new Converter<ResponseBody, String>() {
				@Override public String convert(ResponseBody value) throws IOException {
					// string() buffers the entire body in memory and closes it.
					return value.string();
				}
			};
		}
		return null;
	}


}
