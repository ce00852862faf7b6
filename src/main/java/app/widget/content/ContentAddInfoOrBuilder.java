package app.widget.content;

import com.google.protobuf.o0o0Oo_2;

/**
 * Read side of ContentAddInfo. EventProperties implements it by reading OooO0oo.
 */
public interface ContentAddInfoOrBuilder extends o0o0Oo_2 {
    String getType();
}
