/*
 * Opens a WebSocket connection to the given URI and logs what happens on it. Open, each incoming
 * text message, close and error each become one LogUtil.log call. The text starts with a prefix
 * taken from StringPool and is followed by the event details.
 */
package app.socket;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import app.log.LogUtil;
import app.strings.StringPool;

public final class LogSocketClient extends WebSocketClient {
    public LogSocketClient(URI uri) {
        super(uri);
    }

    @Override // org.java_websocket.client.WebSocketClient
    public final void onClose(int code, String reason, boolean remote) {
        LogUtil.log(StringPool.get(16) + code + StringPool.get(17) + reason + StringPool.get(18) + remote, null);
    }

    @Override // org.java_websocket.client.WebSocketClient
    public final void onError(Exception exception) {
        // Errors are also printed as a stack trace, so one failure appears both in the log and on
        // standard error.
        LogUtil.log(StringPool.get(19) + exception.getMessage(), null);
        exception.printStackTrace();
    }

    @Override // org.java_websocket.client.WebSocketClient
    public final void onMessage(String message) {
        LogUtil.log(StringPool.get(15) + message, null);
    }

    @Override // org.java_websocket.client.WebSocketClient
    public final void onOpen(ServerHandshake handshake) {
        LogUtil.log(StringPool.get(14), null);
    }
}
