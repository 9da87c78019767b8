// Stand-ins for servers that can't be had here: the game's in-house ad hosts (ads.example and
// www.studio.example, served from the files in stubs/adhosts) and Twitter's OAuth and status API.
// One local HttpServer on a free port answers both; start() points the game at it through the
// http.proxyHost/http.proxyPort and twitter4j.* system properties, and stop() takes them back.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class StandIns {
	/**
	 * Paired by index with the values array in start(); stop() removes exactly these keys.
	 */
	private static final String[] PROPERTIES = { "http.proxyHost", "http.proxyPort",
			"twitter4j.oauth.requestTokenURL", "twitter4j.oauth.accessTokenURL",
			"twitter4j.oauth.authenticationURL", "twitter4j.restBaseURL" };

	private final HttpServer server;
	private final File adFiles;
	/** The texts of the statuses posted so far, oldest first. */
	public final List<String> tweets = Collections.synchronizedList(new ArrayList<String>());

	private StandIns(File adFiles) throws IOException {
		this.adFiles = adFiles;
		// Port 0 lets the system pick a free port, which start() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each request goes to the context with the longest matching path prefix, so "/" gets
		// every other path, including proxied ad-host requests.
		server.createContext("/", this::adHosts);
		server.createContext("/oauth/", this::oauth);
		server.createContext("/1.1/statuses/update.json", this::update);
		server.start();
	}

	/** Starts the stand-ins on a free port and points the game's hosts at them. */
	public static StandIns start() throws IOException {
		// The relative path is resolved against the working directory, so tests must run from the
		// folder holding stubs.
		StandIns standIns = new StandIns(new File("stubs/adhosts"));
		String base = "http://127.0.0.1:" + standIns.server.getAddress().getPort();
		String[] values = { "127.0.0.1", "" + standIns.server.getAddress().getPort(),
				base + "/oauth/request_token", base + "/oauth/access_token",
				base + "/oauth/authenticate", base + "/1.1/" };
		for (int i = 0; i < PROPERTIES.length; i++) {
			System.setProperty(PROPERTIES[i], values[i]);
		}
		return standIns;
	}

	public void stop() {
		for (String property : PROPERTIES) {
			System.clearProperty(property);
		}
		server.stop(0);
	}

	/** Serves a file of the ad hosts by the request's path, whichever host was asked for. */
	private void adHosts(HttpExchange exchange) throws IOException {
		File file = new File(adFiles, exchange.getRequestURI().getPath());
		if (file.isFile()) {
			send(exchange, 200, Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Answers the request-token and access-token calls with tokens made here; checks no signature. */
	private void oauth(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith("/request_token") || path.endsWith("/access_token")) {
			// New random values are made on each call, so the access token has no tie to the
			// request token.
			String token = "oauth_token=" + UUID.randomUUID() + "&oauth_token_secret=" + UUID.randomUUID();
			if (path.endsWith("/request_token")) {
				token += "&oauth_callback_confirmed=true";
			} else {
				token += "&user_id=1&screen_name=player";
			}
			send(exchange, 200, token.getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Keeps the posted status and answers with a status that echoes it. */
	private void update(HttpExchange exchange) throws IOException {
		String status = "";
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.startsWith("status=")) {
				status = URLDecoder.decode(pair.substring(7), "UTF-8");
			}
		}
		tweets.add(status);
		// Locale.ENGLISH keeps Twitter's English day and month names whatever the default locale
		// is.
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
		// The id is the list size, so the first status gets 1. Backslashes are doubled before
		// quotes are escaped, so say "hi" becomes say \"hi\".
		String json = "{\"id\":" + tweets.size() + ",\"text\":\"" + status.replace("\\", "\\\\").replace("\"", "\\\"")
				+ "\",\"created_at\":\"" + format.format(new Date()) + "\"}";
		send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		// An empty ad file gives a length of 0, which makes HttpServer answer chunked.
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
