/*
 * Serializes an object with Java serialization into a byte array; a write failure, such as a
 * non-serializable object, is printed and gives null.
 */
package com.nearme.game.sdk.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/** Java serialization of a request's params. */
public final class IOUtil {
    public static byte[] ObjectToByte(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes.toByteArray();
    }
}
