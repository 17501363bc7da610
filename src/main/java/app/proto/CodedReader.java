/*
 * Decodes protobuf bytes for the schemas, whose read merges fields until readFieldNumber returns
 * 0, calling the matching read method or skipField for each field. position and limit are shared
 * by all reads; readMessage narrows limit to a nested message's length and restores it afterwards,
 * so the same loop works at every depth. Malformed content raises InvalidProtocolBufferException,
 * while running past limit raises ArrayIndexOutOfBoundsException from the raw reads.
 */
package app.proto;

import java.nio.charset.StandardCharsets;

/**
 * Reads protobuf wire format from a byte array. A tag is a varint {@code (field << 3) | wire type};
 * ints, longs and bools are varints (type 0), strings and nested messages are a varint length and
 * that many bytes (type 2). A message ends at the end of its bytes, where
 * {@link #readFieldNumber()} returns 0.
 * <p>
 * Reading past the end of the bytes (or of a nested message) throws
 * {@link ArrayIndexOutOfBoundsException}: the input was truncated.
 */
public final class CodedReader {

    /**
     * These are the low three bits of a tag; skipField accepts only the values 0 to 5 and rejects
     * any other.
     */
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    public final byte[] data;
    public int position;
    /** End of the message being read: the end of the input, or of the nested message. */
    public int limit;
    /** The last tag read; 0 at the end of a message. */
    public int lastTag;

    /**
     * length, not data.length, bounds the message, so only the first length bytes of a larger
     * array are read.
     */
    public CodedReader(byte[] data, int length) {
        this.data = data;
        this.position = 0;
        this.limit = length;
    }

    /**
     * The field number of the next field (its tag is kept in {@link #lastTag}), or 0 at the end of
     * the message.
     */
    public int readFieldNumber() throws InvalidProtocolBufferException {
        // Reaching limit exactly is the only normal end; lastTag becomes 0 here, which readMessage
        // then checks.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        int tag = readRawVarint32();
        // A field number of 0 is never valid, so any tag below 8, including the byte 0x00, is
        // rejected rather than taken for the end of the message.
        if (tag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        lastTag = tag;
        return tag >>> 3;
    }

    /** Requires the last field to be a varint, as an int field is. */
    public void checkWireType() throws InvalidProtocolBufferException {
        // Only the low three bits are compared; the field number held in lastTag is not checked.
        if ((lastTag & 7) != WIRETYPE_VARINT) {
            throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    /** Requires the last tag read to be {@code value} (0 after the end of a message). */
    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public boolean readBool() throws InvalidProtocolBufferException {
        // Any non-zero varint reads as true, not only 1.
        return readRawVarint64() != 0L;
    }

    /** An int32 field; a negative value comes as a ten-byte varint and is cut to 32 bits. */
    public int readInt() throws InvalidProtocolBufferException {
        return (int) readRawVarint64();
    }

    public long readLong() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    public String readString() throws InvalidProtocolBufferException {
        int length = readLength();
        // readLength has already checked that length bytes remain before limit, so the string
        // never takes bytes past the message.
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    /** A nested message: its length, then its bytes, read by {@code schema} into a new message. */
    public Object readMessage(MessageSchema schema) throws InvalidProtocolBufferException {
        int length = readLength();
        // The outer limit is saved for restoring afterwards; a nested length reaching beyond the
        // outer limit has already been rejected by readLength.
        int outerLimit = limit;
        limit = position + length;
        Object message = schema.newInstance();
        schema.read(this, message);
        // lastTag is 0 only after readFieldNumber reached the nested limit, so this fails if the
        // schema stopped before the end of the nested bytes.
        checkLastTagWas(0);
        limit = outerLimit;
        return message;
    }

    /** Skips the field whose tag was read last. */
    public void skipField() throws InvalidProtocolBufferException {
        skipField(lastTag);
    }

    private void skipField(int tag) throws InvalidProtocolBufferException {
        switch (tag & 7) {
            case WIRETYPE_VARINT:
                // Varint values are read and dropped; the fixed widths only move position.
                readRawVarint64();
                break;
            case WIRETYPE_FIXED64:
                skipBytes(8);
                break;
            case WIRETYPE_LENGTH_DELIMITED:
                skipBytes(readLength());
                break;
            case WIRETYPE_START_GROUP: {
                // Fields up to the end-group tag of the same field number.
                int endTag = (tag & ~7) | WIRETYPE_END_GROUP;
                while (true) {
                    if (position == limit) {
                        throw truncated();
                    }
                    int inner = readRawVarint32();
                    if (inner == endTag) {
                        break;
                    }
                    if (inner >>> 3 == 0 || (inner & 7) == WIRETYPE_END_GROUP) {
                        throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                    }
                    skipField(inner);
                }
                break;
            }
            case WIRETYPE_FIXED32:
                skipBytes(4);
                break;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    private void skipBytes(int count) {
        // Fails before moving when fewer than count bytes remain, so position is left unchanged on
        // error.
        if (count > limit - position) {
            throw truncated();
        }
        position += count;
    }

    /** A length prefix that is not negative and fits in what is left of the message. */
    private int readLength() throws InvalidProtocolBufferException {
        // A varint above the int range is cut to 32 bits and can come out negative, which is why
        // the sign is checked.
        int length = readRawVarint32();
        if (length < 0) {
            throw new InvalidProtocolBufferException("CodedInput encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > limit - position) {
            throw truncated();
        }
        return length;
    }

    private byte readRawByte() {
        if (position >= limit) {
            throw truncated();
        }
        return data[position++];
    }

    private int readRawVarint32() throws InvalidProtocolBufferException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0L;
        // At most ten bytes are read (shifts 0 to 63); if the tenth byte still has its top bit
        // set, the varint is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInput encountered a malformed varint.");
    }

    /**
     * Puts the current position and limit into the message; callers throw the returned exception.
     */
    private ArrayIndexOutOfBoundsException truncated() {
        return new ArrayIndexOutOfBoundsException("Read past the end of the message at " + position + " (limit " + limit + ")");
    }
}
