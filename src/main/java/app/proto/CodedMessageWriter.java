/*
 * Encodes messages as protobuf bytes: each write method emits a varint tag (field number shifted
 * left three, ORed with the wire type), then a varint or a length-prefixed payload. All output
 * goes through writeByte and writeBytes, which fill the tail chunk and move on when it is full,
 * reusing an already linked chunk or appending a new one; each returns the tail, which callers
 * must store back in output. bytesWritten counts every byte, and toByteArray sizes its result from
 * it, so it must match what lies between headStart and the tail's position.
 */
package app.proto;

import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire format into a chain of {@link BufferChunk}s, starting at {@code head}.
 * {@code output} is the chunk written last (the tail of the chain) and {@code bytesWritten} the
 * number of bytes written so far.
 */
public final class CodedMessageWriter implements MessageWriter {

    public static final int CHUNK_SIZE = 512;

    public final BufferChunk head;
    public BufferChunk output;
    public int bytesWritten;
    /** Where this writer's bytes start in {@code head}. */
    private final int headStart;

    /** Writes from {@code head}'s position on (a reset chunk is written from its start). */
    public CodedMessageWriter(BufferChunk head) {
        this.head = head;
        this.output = head;
        this.headStart = head.position;
    }

    public void writeBool(int field, boolean value) {
        // Wire type 0, so the tag is just field << 3; for example field 2 gives tag 16, followed
        // by the single byte 1 or 0.
        output = writeVarint64(field << 3, this, output);
        output = writeVarint64(value ? 1 : 0, this, output);
    }

    public void writeLong(int field, long value) {
        output = writeVarint64(field << 3, this, output);
        output = writeVarint64(value, this, output);
    }

    public void writeString(int field, String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        // Wire type 2: for field 3 the tag is 26, followed by the UTF-8 byte count (not the char
        // count) and then the bytes.
        output = writeVarint64(field << 3 | 2, this, output);
        output = writeVarint64(utf8.length, this, output);
        output = writeBytes(utf8, 0, utf8.length, this, output);
    }

    /**
     * Writes {@code message} as field 1 (the one nested field of both schemas that nest messages):
     * its tag, its length and then its bytes as {@code schema} writes them.
     */
    public void writeMessage(Object message, MessageSchema schema) {
        // The nested message is encoded into its own new chain first, because its length has to be
        // written before its bytes.
        CodedMessageWriter nested = new CodedMessageWriter(new BufferChunk(CHUNK_SIZE));
        schema.write(nested, message);
        byte[] bytes = nested.toByteArray();
        output = writeVarint64(1 << 3 | 2, this, output);
        output = writeVarint64(bytes.length, this, output);
        output = writeBytes(bytes, 0, bytes.length, this, output);
    }

    /**
     * Writes the varint {@code tag}, then {@code value} as a varint (a negative value sign-extended
     * to ten bytes), and returns the new tail, to be stored back in {@code writer.output}.
     */
    public static BufferChunk writeTaggedInt(int tag, int value, CodedMessageWriter writer, BufferChunk tail) {
        // Masking turns a negative tag into an unsigned 32-bit value of at most five bytes, while
        // value is widened with its sign, so -1 takes ten bytes.
        tail = writeVarint64(tag & 0xffffffffL, writer, tail);
        return writeVarint64(value, writer, tail);
    }

    /** All bytes written, from {@code head} to {@code output}. */
    public byte[] toByteArray() {
        byte[] result = new byte[bytesWritten];
        int offset = 0;
        for (BufferChunk chunk = head; chunk != null; chunk = chunk.next) {
            // The head is copied from where this writer started, so bytes already in the shared
            // chunk before construction are left out.
            int from = chunk == head ? headStart : chunk.start;
            int length = chunk.position - from;
            System.arraycopy(chunk.bytes, from, result, offset, length);
            offset += length;
            // Stopping at output skips chunks linked after the tail, which may still hold bytes
            // from an earlier use of a reused chain.
            if (chunk == output) {
                break;
            }
        }
        return result;
    }

    private static BufferChunk writeVarint64(long value, CodedMessageWriter writer, BufferChunk tail) {
        // Emits seven bits per byte, low bits first, with the top bit set on every byte but the
        // last; 300 becomes 0xAC 0x02. The unsigned shift lets the loop end for negative values
        // too.
        while ((value & ~0x7fL) != 0L) {
            tail = writeByte((int) (value & 0x7f) | 0x80, writer, tail);
            value >>>= 7;
        }
        return writeByte((int) value, writer, tail);
    }

    private static BufferChunk writeBytes(byte[] bytes, int offset, int length, CodedMessageWriter writer, BufferChunk tail) {
        while (length > 0) {
            if (tail.position == tail.bytes.length) {
                tail = nextChunk(tail);
            }
            // Copies as much as fits in the tail, so a long array is split across as many chunks
            // as it needs.
            int count = Math.min(length, tail.bytes.length - tail.position);
            System.arraycopy(bytes, offset, tail.bytes, tail.position, count);
            tail.position += count;
            writer.bytesWritten += count;
            offset += count;
            length -= count;
        }
        return tail;
    }

    private static BufferChunk writeByte(int value, CodedMessageWriter writer, BufferChunk tail) {
        if (tail.position == tail.bytes.length) {
            tail = nextChunk(tail);
        }
        tail.bytes[tail.position++] = (byte) value;
        writer.bytesWritten++;
        return tail;
    }

    /** The chunk after a full {@code tail}: the linked one, emptied, or a new one. */
    private static BufferChunk nextChunk(BufferChunk tail) {
        BufferChunk next = tail.next;
        if (next == null) {
            return new BufferChunk(CHUNK_SIZE, tail);
        }
        // A reused chunk is emptied here, so its old bytes are overwritten rather than appended
        // to.
        next.position = next.start;
        return next;
    }
}
