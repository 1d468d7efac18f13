/*
 * Writes FlatBuffers data through a TableBuilder: writeRecord builds a two-field table holding a
 * record type and an index, and writeBytes builds a byte vector; both return the builder offset.
 */
package app;

import com.google.flatbuffers.Table;

public final class ByteEncoder extends Table {

    private static int endRecord(TableBuilder builder) {
        return builder.endTable();
    }

    private static void addRecordType(TableBuilder builder, byte recordType) {
        builder.addByteField(0, recordType);
    }

    private static void addIndex(TableBuilder builder, int index) {
        builder.addIntField(1, index);
    }


    public static int writeRecord(TableBuilder builder, byte recordType, int index) {
        // Two field slots are reserved. The slot number, not the add order, fixes each field's
        // position, so adding the index before the type is harmless.
        builder.startTable(2);
        addIndex(builder, index);
        addRecordType(builder, recordType);
        return endRecord(builder);
    }


    public static int writeBytes(TableBuilder builder, byte[] bytes) {
        builder.startVector(1, bytes.length, 1);
        // FlatBuffers builds back to front, so bytes are pushed last to first to keep their order;
        // for {1,2,3} the adds are 3, 2, 1.
        for (int i = bytes.length - 1; i >= 0; i--) {
            builder.addByte(bytes[i]);
        }
        return builder.endVector();
    }
}
