// Stands in for the base flatbuffers table type of the library that ships ByteEncoder (obfuscated name).
package com.loc;

import com.google.flatbuffers.Table;

public class o00oOoo extends Table {
}
