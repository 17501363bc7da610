/*
 * A growable byte buffer made as a singly linked list of fixed-size arrays. Every chunk starts
 * empty at index 0, and linking happens in the constructor by setting the previous chunk's next,
 * so appending after a chunk that already had a next replaces that link.
 */
package app.proto;

/**
 * One chunk of a chain of byte arrays that a {@link CodedMessageWriter} writes into: bytes
 * {@code start} to {@code position} of {@code bytes} are written, and {@code next} links to the
 * following chunk (null at the end of the chain).
 */
public final class BufferChunk {

    public final byte[] bytes;
    public final int start;
    /**
     * Only grows while bytes are written; CodedMessageWriter sets it back to start when it reuses
     * a chunk.
     */
    public int position;
    public BufferChunk next;

    /** The first chunk of a new chain. */
    public BufferChunk(int size) {
        this(new byte[size], null);
    }

    /** A chunk of {@code size} new bytes, linked after {@code appendTo}. */
    public BufferChunk(int size, BufferChunk appendTo) {
        this(new byte[size], appendTo);
    }

    /** A chunk over {@code bytes}, linked after {@code appendTo} when that is not null. */
    public BufferChunk(byte[] bytes, BufferChunk appendTo) {
        this.bytes = bytes;
        this.start = 0;
        this.position = 0;
        if (appendTo != null) {
            appendTo.next = this;
        }
    }
}
