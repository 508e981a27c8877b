// Stand-in for the RongCloud IM client library's RongIMClient (io.rong.imlib): the callback, listener
// and error types that the app's rongyun.IMManager uses. Written from the app's callers; the state
// behind them lives in io.rong.imkit.RongIM and io.rong.imkit.stub.ImStore (in-memory).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    /** Error codes reported to ResultCallback.onError / ConnectCallback.onError. */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_CONNECTED(30001, "not connected"),
        NOT_IN_GROUP(22406, "not in group");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return name() + "(" + code + ", " + message + ")";
        }
    }

    /** Result of an asynchronous call; always invoked on the main thread. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of RongIM.connect: onSuccess(userId), onTokenIncorrect() for an empty token. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Called for every message delivered to the connected user; left = messages still queued. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Returning true stops a received message before it is stored or shown. */
    public interface MessageInterceptor {
        boolean intercept(Message message);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
