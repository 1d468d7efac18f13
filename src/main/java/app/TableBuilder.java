package app;

import com.google.flatbuffers.FlatBufferBuilder;

/** Flatbuffer builder with the field writers ByteEncoder uses (a zero value is left out and reads back as zero). */
public class TableBuilder extends FlatBufferBuilder {

    public void addByteField(int slot, byte value) {
        addByte(slot, value, 0);
    }

    public void addIntField(int slot, int value) {
        addInt(slot, value, 0);
    }
}
