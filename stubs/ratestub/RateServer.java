/*
 * Stand-in for the outside rate services that SystemPara names: the rates page (RATE_API) and the
 * currency converter (CURR_RATE_API). A JDK HTTP server on 127.0.0.1 at a free port; every answer
 * is computed from the table of rates per US dollar that it is started with.
 */
package ratestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RateServer {
	private final HttpServer server;

	/** perUsd: currency code to rate per US dollar, in the order the rates page lists them. */
	public RateServer(Map<String, Double> perUsd) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/web/Calc/getusd.aspx", exchange -> {
			List<String> lines = new ArrayList<>();
			for (Map.Entry<String, Double> rate : perUsd.entrySet())
				lines.add("USD" + rate.getKey() + "," + rate.getValue());
			answer(exchange, String.join("<br />", lines));
		});
		server.createContext("/api/v2/convert", exchange -> {
			String pair = "";
			for (String param : exchange.getRequestURI().getQuery().split("&"))
				if (param.startsWith("q="))
					pair = param.substring(2);
			String[] codes = pair.split("_");
			Double from = codes.length == 2 ? perUsd.get(codes[0]) : null;
			Double to = codes.length == 2 ? perUsd.get(codes[1]) : null;
			answer(exchange, from == null || to == null ? "{}"
					: "{\"" + pair + "\":{\"val\":" + (to / from) + "}}");
		});
		server.start();
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The address of a path on this server, for SystemPara's fields. */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}
}
