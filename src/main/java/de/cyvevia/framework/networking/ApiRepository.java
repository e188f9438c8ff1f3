/*
 * Builds Retrofit service proxies on top of one configured OkHttp client. A call first passes the
 * mock-endpoint rewrite, then the supplied interceptors (by default logging and the header step),
 * then the response cache. Only when a call reaches the network does it pass the cache-header
 * step, and the headers that step rewrites are what the cache stores. Responses are parsed with
 * the single Gson setup from createGson. Each createRestClient call builds a new client and cache
 * object over the same cache directory.
 */
package de.cyvevia.framework.networking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.networking.adapter.ApiGeometriesTypeAdapter;
import de.cyvevia.framework.networking.model.traffic.ApiGeometries;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRepository {

	private static final int TIMEOUT_IN_SECONDS = 30;
	private static final String CACHE_DIRECTORY = "okHttpCache";
	/**
	 * Seconds; sent as "public, max-age=60" when a response carries no usable caching header.
	 */
	private static final int DEFAULT_CACHE_TIME = 60;
	/**
	 * 1024 * 1024 * 10 = 10,485,760 bytes, the upper bound for the on-disk response cache.
	 */
	private static final int CACHE_SIZE = 1024 * 1024 * 10;

	private ApiRepository() {
	}

	public static <T> T createRestClient(final Context appContext, final Class<T> serviceClass, final String baseUrl) {
		final List<Interceptor> interceptors = new ArrayList<>();
		// Debuggable builds log full request and response bodies, and other builds log nothing.
		// Logging is added before the header step, so logged requests lack the Authorization and
		// cache headers that step adds.
		final boolean debuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
		interceptors.add(loggingInterceptor);
		interceptors.add(new HeaderInterceptor(appContext));
		return createRestClient(appContext, serviceClass, baseUrl, interceptors);
	}

	public static <T> T createRestClient(final Context appContext, final Class<T> serviceClass, final String baseUrl, final Collection<Interceptor> interceptors) {
		final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// Added before the given interceptors, so those interceptors and the logs already see the
		// rewritten mock host.
		clientBuilder.addInterceptor(new MockEndpointInterceptor(appContext));
		Stream.of(interceptors).forEach((Consumer<Interceptor>) clientBuilder::addInterceptor);
		// As a network interceptor it runs only for requests that reach the server, and it sits
		// below the cache layer, so its header changes decide how long the cache keeps a response.
		clientBuilder.addNetworkInterceptor(new CacheHeaderNetworkInterceptor());
		final String cacheLocation = appContext.getApplicationContext().getCacheDir().getAbsolutePath();
		final File cacheDirectory = new File(cacheLocation, CACHE_DIRECTORY);
		// The directory lies under the app's cache dir, which the system may clear, and its size
		// is bounded by CACHE_SIZE.
		clientBuilder.cache(new Cache(cacheDirectory, CACHE_SIZE));
		clientBuilder.connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
		clientBuilder.readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
		final Retrofit.Builder builder =
				new Retrofit.Builder()
						.baseUrl(baseUrl)
						.client(clientBuilder.build())
						.addConverterFactory(GsonConverterFactory.create(createGson()))
						.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
		final Retrofit retrofit = builder.build();
		return retrofit.create(serviceClass);
	}

	/**
	 * Lenient parsing accepts malformed JSON that strict Gson would reject. Pretty printing
	 * affects only serialization, not parsing.
	 */
	private static Gson createGson() {
		final GsonBuilder builder = new GsonBuilder();
		builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
		// ApiGeometries values are read and written by the custom adapter instead of by
		// reflection.
		builder.registerTypeAdapter(ApiGeometries.class, new ApiGeometriesTypeAdapter());
		builder.setPrettyPrinting();
		builder.setLenient();
		return builder.create();
	}

	/**
	 * Adjusts each outgoing request: it forces cached answers while offline and adds Basic
	 * authorization for push-notification paths.
	 */
	private static class HeaderInterceptor implements Interceptor {

		private final Context mContext;

		private HeaderInterceptor(final Context context) {
			// Keeps only the application context, because the interceptor lives as long as the
			// client.
			mContext = context.getApplicationContext();
		}

		private static String getBasicAuth() {
			try {
				// The value is "Basic " plus the Base64 of a fixed credential string. NO_WRAP
				// keeps the encoded text on one header line.
				return "Basic " + new String(Base64.encode("API_USER:API_PASSWORD".getBytes(Charset.defaultCharset()), Base64.NO_WRAP), "US-ASCII");
			} catch (UnsupportedEncodingException e) {
				// won't happen this string supports US-ASCII
				throw new AssertionError(e);
			}
		}

		@Override
		public Response intercept(final Chain chain) throws IOException {
			final Request.Builder builder = chain.request().newBuilder();
			if(!ADataModule.isOnline(mContext)) {
				// Replaces any Cache-Control header the call set. OkHttp then answers from the
				// cache, and if nothing is stored it returns a 504 instead of going to the
				// network.
				builder.cacheControl(CacheControl.FORCE_CACHE);
			}
			//Set basic auth for push notification api
			if (chain.request().url() != null && chain.request().url().pathSegments() != null && chain.request().url().pathSegments().contains("pushnotification")) {
				// Matches whole path segments, so every IApiPushRepository path under
				// pushnotification gets the header, while appcontent/pushmsg does not.
				builder.addHeader("Authorization", getBasicAuth());
			}
			return chain.proceed(builder.build());
		}
	}

	/**
	 * Turns responses that forbid or discourage caching, or that carry no Cache-Control at all,
	 * into responses cacheable for DEFAULT_CACHE_TIME, so the offline force-cache path can serve
	 * them.
	 */
	private static class CacheHeaderNetworkInterceptor implements Interceptor {

		@Override
		public Response intercept(final Chain chain) throws IOException {
			final Request request = chain.request();
			final Response response = chain.proceed(request.newBuilder().build());
			final String cacheHeader = response.header("Cache-Control");

			if (cacheHeader == null || cacheHeader.contains("no-store") || cacheHeader.contains("no-cache")
					|| cacheHeader.contains("must-revalidate") || cacheHeader.contains("max-age=0")) {
				return response.newBuilder()
						.removeHeader("Pragma")
						.header("Cache-Control", "public, max-age=" + DEFAULT_CACHE_TIME)
						.build();
			} else {
				return response;
			}
		}
	}

	/**
	 * Sends the requests to the mock endpoint of the settings (scheme, host and port of
	 * {@link ISettingsModule#getMockEndpointName()}, the path is kept) while {@link ISettingsModule#isMockEndpointEnable()} is on.
	 */
	private static class MockEndpointInterceptor implements Interceptor {

		private final Context mContext;

		@MVPInject
		private ISettingsModule mSettingsModule;

		private MockEndpointInterceptor(final Context context) {
			mContext = context.getApplicationContext();
		}

		private HttpUrl getMockEndpoint() {
			// Injection is retried on every request until it succeeds. A failed injection leaves
			// the request unchanged instead of failing the call.
			if (mSettingsModule == null) {
				try {
					MVPInjector.inject(mContext, this);
				} catch (RuntimeException e) {
					return null;
				}
			}
			// Read on each request, so toggling the setting takes effect without rebuilding the
			// client.
			if (mSettingsModule == null || !mSettingsModule.isMockEndpointEnable()) {
				return null;
			}
			final String name = mSettingsModule.getMockEndpointName();
			// HttpUrl.parse returns null for text that is not an http or https URL, which also
			// turns the rewrite off.
			return name == null ? null : HttpUrl.parse(name.trim());
		}

		@Override
		public Response intercept(final Chain chain) throws IOException {
			Request request = chain.request();
			final HttpUrl endpoint = getMockEndpoint();
			if (endpoint != null) {
				final HttpUrl url = request.url().newBuilder()
						.scheme(endpoint.scheme())
						.host(endpoint.host())
						.port(endpoint.port())
						.build();
				request = request.newBuilder().url(url).build();
			}
			return chain.proceed(request);
		}
	}
}
