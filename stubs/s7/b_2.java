// Stands in for okio's OutputStreamSink and the sink wrapper of AsyncTimeout.sink, merged by R8 (name s7.b_2):
// b_2(out, timeout) writes to the stream; b_2(timeout, sink) is timeout.sink(sink), as okio's Socket.sink().
package s7;

import java.io.IOException;
import java.io.OutputStream;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class b_2 implements Sink {
    private final OutputStream out;
    private final Timeout timeout;
    private final Sink delegate;

    public b_2(OutputStream out, v_2 timeout) {
        this.out = out;
        this.timeout = timeout;
        this.delegate = null;
    }

    public b_2(v_2 timeout, b_2 sink) {
        this.out = null;
        this.timeout = timeout;
        this.delegate = timeout.sink(sink);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (delegate != null) {
            delegate.write(source, byteCount);
            return;
        }
        if (byteCount < 0 || byteCount > source.size()) {
            throw new IllegalArgumentException("size=" + source.size() + " byteCount=" + byteCount);
        }
        long remaining = byteCount;
        while (remaining > 0) {
            timeout.throwIfReached();
            long toCopy = Math.min(remaining, 8192L);
            source.writeTo(out, toCopy);
            remaining -= toCopy;
        }
    }

    @Override
    public void flush() throws IOException {
        if (delegate != null) {
            delegate.flush();
        } else {
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (delegate != null) {
            delegate.close();
        } else {
            out.close();
        }
    }

    @Override
    public Timeout timeout() {
        return delegate != null ? delegate.timeout() : timeout;
    }

    @Override
    public String toString() {
        return delegate != null ? delegate.toString() : "sink(" + out + ")";
    }
}
