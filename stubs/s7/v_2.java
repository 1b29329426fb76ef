// Stands in for okio's SocketAsyncTimeout (R8 name s7.v_2; private in okio's JvmOkio): an okio AsyncTimeout
// that closes its socket when the timeout fires and reports a SocketTimeoutException.
package s7;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import okio.AsyncTimeout;

public final class v_2 extends AsyncTimeout {
    private final Socket socket;

    public v_2(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            android.util.Log.w("Okio", "Failed to close timed out socket " + socket, e);
        }
    }
}
