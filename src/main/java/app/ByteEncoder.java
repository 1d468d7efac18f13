package app;

import com.google.flatbuffers.Table;

public final class ByteEncoder extends Table {

    private static int sizeOf(TableBuilder tMap) {
        return tMap.endTable();
    }

    private static void writeByte(TableBuilder tMap, byte b) {
        tMap.addByteField(0, b);
    }

    private static void writeInt(TableBuilder tMap, int i) {
        tMap.addIntField(1, i);
    }


    public static int writeRecord(TableBuilder tMap, byte recordType, int index) {
        tMap.startTable(2);
        writeInt(tMap, index);
        writeByte(tMap, recordType);
        return sizeOf(tMap);
    }


    public static int writeBytes(TableBuilder tMap, byte[] bytes) {
        tMap.startVector(1, bytes.length, 1);
        for (int length = bytes.length - 1; length >= 0; length--) {
            tMap.addByte(bytes[length]);
        }
        return tMap.endVector();
    }
}
