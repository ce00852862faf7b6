// Stand-in for Firebase encoders' protobuf encoding context (not served): the output stream and the
// encoders (object encoders by class, value encoders by class, the fallback) an Encoder writes through.
package protobuf;

import encoders.ObjectEncoder;
import java.io.OutputStream;
import java.util.Map;

public final class ProtobufEncoderContext {
    public final OutputStream output;
    public final Map<?, ?> objectEncoders;
    public final Map<?, ?> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufEncoderContext(OutputStream output, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
