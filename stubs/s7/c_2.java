// Stands in for okio's InputStreamSource and the source wrapper of AsyncTimeout.source, merged by R8 (name
// s7.c_2): c_2(1, in, timeout) reads from the stream; c_2(0, timeout, source) is timeout.source(source).
package s7;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class c_2 implements Source {
    public final int kind;
    private final InputStream in;
    private final Timeout timeout;
    private final Source delegate;

    public c_2(int kind, InputStream in, v_2 timeout) {
        this.kind = kind;
        this.in = in;
        this.timeout = timeout;
        this.delegate = null;
    }

    public c_2(int kind, v_2 timeout, c_2 source) {
        this.kind = kind;
        this.in = null;
        this.timeout = timeout;
        this.delegate = timeout.source(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (delegate != null) {
            return delegate.read(sink, byteCount);
        }
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        timeout.throwIfReached();
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read = in.read(bytes, 0, bytes.length);
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        return read;
    }

    @Override
    public void close() throws IOException {
        if (delegate != null) {
            delegate.close();
        } else {
            in.close();
        }
    }

    @Override
    public Timeout timeout() {
        return delegate != null ? delegate.timeout() : timeout;
    }

    @Override
    public String toString() {
        return delegate != null ? delegate.toString() : "source(" + in + ")";
    }
}
