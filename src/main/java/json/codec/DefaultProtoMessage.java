package json.codec;

import androidx.datastore.preferences.protobuf.j_2;

public final class DefaultProtoMessage extends j_2 {
    public static final DefaultProtoMessage INSTANCE;

    static {
        // Field t gets a fresh i5.j_2 before the object is published as INSTANCE.
        DefaultProtoMessage defaultProtoMessage = new DefaultProtoMessage();
        defaultProtoMessage.t = new i5.j_2();
        INSTANCE = defaultProtoMessage;
    }
}
