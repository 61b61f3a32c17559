/*
 * The HTTP plumbing of the stand-in servers (see README): a plain HTTP server (NanoHTTPD) on this
 * machine's loopback address that answers GET requests with JSON, 404 where the answer is null.
 * NanoHTTPD takes query strings as clients send them, "|" of the directions waypoints included.
 */
package server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

final class StandInServer {
    interface Answer {
        JsonElement answer(String path, Map<String, String> query) throws IOException;
    }

    private StandInServer() {
    }

    /** Serves the answers under context on a free port and returns that context's URL. */
    static String start(String context, Answer answer) throws IOException {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        NanoHTTPD server = new NanoHTTPD(host, 0) {
            @Override
            public Response serve(IHTTPSession session) {
                JsonElement body = null;
                try {
                    if (session.getUri().startsWith(context)) {
                        body = answer.answer(session.getUri().substring(context.length()), session.getParms());
                    }
                } catch (IOException e) {
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
                }
                return newFixedLengthResponse(body == null ? Response.Status.NOT_FOUND : Response.Status.OK,
                        "application/json; charset=utf-8", String.valueOf(body));
            }
        };
        server.start();
        return "http://" + host + ":" + server.getListeningPort() + context;
    }
}
