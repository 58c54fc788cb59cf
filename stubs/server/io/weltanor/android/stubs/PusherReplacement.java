// Test stand-in: replaces the hosted Pusher service for the app's tests. It speaks the part of
// the Pusher WebSocket protocol (version 5) that pusher-java-client 1.8.2 uses. Not production code.
package io.weltanor.android.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Pusher-protocol server on 127.0.0.1; channel subscriptions are checked by HMAC signature only. */
final class PusherReplacement extends WebSocketServer {

    /**
     * Accepts WebSocket connections on a free loopback port only when the path names the
     * configured app key, and gives each connection a socket id kept in a Client attachment. It
     * answers pings and records each connection's channel subscriptions, so that trigger can push
     * an empty-data event to those subscribers. startAndWait blocks until onStart, or a bind error
     * reported through onError, releases the latch.
     */
    private static final class Client {
        final String socketId;
        final Set<String> channels = ConcurrentHashMap.newKeySet();
        Client(String socketId) { this.socketId = socketId; }
    }

    private final String appKey;
    private final String appSecret;
    private final AtomicLong socketCounter = new AtomicLong(1000);
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    PusherReplacement(String appKey, String appSecret) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.appKey = appKey;
        this.appSecret = appSecret;
        setReuseAddr(true);
        setDaemon(true);
        setConnectionLostTimeout(0); // the client's own pusher:ping keeps the connection alive
    }

    /** Starts the server and waits until it listens. */
    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Pusher replacement did not start");
        if (startError != null) throw startError;
    }

    /** "key:hex(HMAC-SHA256(secret, socketId:channel))", as the auth endpoint issues it. */
    String auth(String socketId, String channel) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((socketId + ":" + channel).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(appKey).append(':');
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends an event (data "{}") to every connection subscribed to the channel. */
    void trigger(String channel, String event) {
        String message = message(event, channel, "{}");
        for (WebSocket conn : getConnections()) {
            Client client = conn.getAttachment();
            if (client != null && client.channels.contains(channel) && conn.isOpen()) conn.send(message);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith("/app/" + appKey + "?") && !path.equals("/app/" + appKey)) {
            conn.send(error(4001, "App key not in use"));
            conn.close(4001, "App key not in use");
            return;
        }
        String socketId = socketCounter.incrementAndGet() + "." + ThreadLocalRandom.current().nextInt(100000, 1000000);
        conn.setAttachment(new Client(socketId));
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Client client = conn.getAttachment();
        if (client == null) return;
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(error(4200, "Invalid message"));
            return;
        }
        String event = message.has("event") ? message.get("event").getAsString() : "";
        JsonElement dataElement = message.get("data");
        JsonObject data = dataElement == null || dataElement.isJsonNull() ? new JsonObject()
                : dataElement.isJsonPrimitive() ? JsonParser.parseString(dataElement.getAsString()).getAsJsonObject()
                : dataElement.getAsJsonObject();
        String channel = data.has("channel") ? data.get("channel").getAsString() : "";
        switch (event) {
            case "pusher:ping":
                conn.send(message("pusher:pong", null, "{}"));
                break;
            case "pusher:subscribe":
                String auth = data.has("auth") ? data.get("auth").getAsString() : "";
                // Every channel needs a matching signature here, unlike the Pusher service, where
                // channels without a private- or presence- prefix subscribe without auth. For
                // presence channels this check also ignores channel_data, which the service
                // includes in the signed string.
                if (!channel.isEmpty() && auth.equals(auth(client.socketId, channel))) {
                    client.channels.add(channel);
                    conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
                } else {
                    conn.send(error(4009, "Invalid signature for channel " + channel));
                }
                break;
            case "pusher:unsubscribe":
                client.channels.remove(channel);
                break;
            default: // pusher:pong and client events need no answer
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        conn.setAttachment(null);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // server socket failure, e.g. while binding
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** {"event":..,"channel":..,"data":"<string>"}: data is always a JSON string. */
    private static String message(String event, String channel, String data) {
        JsonObject json = new JsonObject();
        json.addProperty("event", event);
        if (channel != null) json.addProperty("channel", channel);
        json.addProperty("data", data);
        return json.toString();
    }

    private static String error(int code, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("message", text);
        JsonObject json = new JsonObject();
        json.addProperty("event", "pusher:error");
        json.add("data", data);
        return json.toString();
    }
}
