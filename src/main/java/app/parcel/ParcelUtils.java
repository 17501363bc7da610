/*
 * Reads and writes a field-tagged Parcel layout in which each field starts with an int header: a
 * field id ORed with either the payload size in the high 16 bits, or 0xffff there with the size in
 * the next int. Writers for variable-size values reserve that size int with beginObjectHeader,
 * write the payload, then patch the size in with finishObjectHeader. Readers get the size through
 * readSize and then jump to start + size, so each payload is bounded the same way whichever reader
 * handles it. A second group UTF-8 encodes strings into a chain of BufferChunk buffers, keeping
 * CodedMessageWriter.bytesWritten in step with each chunk's saved position and optionally writing
 * a varint length before the text. The rest are small guards, logging helpers, zigzag decoding,
 * billing record building, back-buffer scaling for GL scissor calls and a per-context cache of the
 * instant-app flag.
 */
package app.parcel;

import app.util.SharedState;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ApiException;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import safeparcel.SafeParcelParseException;

import app.ipc.LooperHandler;

import billing.BillingResult;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.a2_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.d2_2;
import com.google.android.gms.internal.play_billing.x1_2;

import java.util.ArrayList;
import java.util.List;

import common.StringUtil;

import app.proto.BufferChunk;
import app.proto.CodedMessageWriter;

/**
 * Holds only static members; appContext and instantAppCache are mutable static state that
 * isInstantApp reads and replaces under the class lock.
 */
public abstract class ParcelUtils {
    /**
     * Application context the cached instant-app flag belongs to; isInstantApp compares it by
     * reference.
     */
    public static Context appContext;
    /**
     * Cached flag for appContext, or null when nothing has been computed yet or the last lookup
     * did not complete.
     */
    public static Boolean instantAppCache;
    public static SharedState sharedState;

    /**
     * Scales a y coordinate or height from logical to back-buffer pixels and truncates: with a
     * 2160-pixel back buffer and a 1080-pixel logical height, y = 100 gives 2160 * 100 / 1080 =
     * 200.
     */
    public static int toBackBufferY(int y) {
        return (int) (((float) (Gdx.graphics.getBackBufferHeight() * y)) / ((float) Gdx.graphics.getHeight()));
    }

    /**
     * Reads and checks the header of a whole object and returns the parcel position where its
     * fields end. The size is read before the check, so for a header with 0xffff in the high half
     * the following size int is consumed first.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Only the low 16 bits, taken by the char cast, must equal 20293; the high half is the
        // size marker already handled by readSize.
        if (((char) header) != 20293) {
            throw new SafeParcelParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + start;
        // end >= start rejects a negative size read from the extra int, and end <= dataSize keeps
        // the object inside the parcel; for start 8, size 40 and a 44-byte parcel, end is 48 and
        // parsing fails.
        if (end >= start && end <= parcel.dataSize()) {
            return end;
        }
        throw new SafeParcelParseException("Size read is invalid start=" + start + " end=" + end, parcel);
    }

    /**
     * A null bundle writes nothing, not even a header, so the field is simply absent; each write
     * method from here to writeParcelableList treats null the same way.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        // The bundle goes between the reserved size int and the patch, so finishObjectHeader
        // records exactly the bytes Parcel.writeBundle produced.
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, payloadStart);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, payloadStart);
    }

    /**
     * flags are passed unchanged to the item's own writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, payloadStart);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, payloadStart);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, payloadStart);
    }

    /**
     * Payload is the item count, then for each slot either 0 for a null item or an int length
     * followed by the item's bytes; two 12-byte items with a null between them give 4 + (4 + 12) +
     * 4 + (4 + 12) = 40 bytes.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                // A null slot is a lone 0 with no item bytes after it.
                parcel.writeInt(0);
            } else {
                // each item is preceded by its byte length, patched in after writing it
                int lengthPosition = parcel.dataPosition();
                // Placeholder only: it is overwritten with the item's byte length below, so an
                // item that writes no bytes also ends up as 0 here, the same value a null slot
                // gets.
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPosition);
                parcel.writeInt(itemEnd - itemStart);
                // Returning to itemEnd after the patch makes the next item append after this one
                // instead of over it.
                parcel.setDataPosition(itemEnd);
            }
        }
        finishObjectHeader(parcel, payloadStart);
    }

    /**
     * Same layout as writeParcelableArray, except every item is written with flags 0 and each
     * element is cast to Parcelable, which throws ClassCastException for a non-null element of
     * another type.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int lengthPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishObjectHeader(parcel, payloadStart);
    }

    // UTF-8 encodes str[index, end) into the chunk chain, moving on to (or creating) the next chunk when one is full
    public static BufferChunk encodeUtf8Slow(String str, int index, int end, byte[] buffer, int offset, int limit, CodedMessageWriter codedMessageWriter, BufferChunk bufferChunk) {
        BufferChunk next;
        int lastPos;
        int lastCapacity;
        // bytes, pos and capacity describe the chunk in use and are swapped together whenever the
        // chunk changes; chunk.position holds the last position already added to bytesWritten.
        byte[] bytes = buffer;
        int pos = offset;
        int capacity = limit;
        BufferChunk chunk = bufferChunk;
        // Each outer pass copies a run of ASCII, then either finishes, moves to another chunk, or
        // writes one multi-byte char.
        while (true) {
            char ch = 0;
            // Copies chars below 128 one byte each until the text ends, the chunk is full, or a
            // wider char is read; that wider char is already consumed (index advanced) and waits
            // in ch for the branches below.
            while (true) {
                if (index == end) {
                    break;
                }
                if (pos != capacity) {
                    int nextIndex = index + 1;
                    char read = str.charAt(index);
                    if (read >= 128) {
                        index = nextIndex;
                        ch = read;
                        break;
                    }
                    bytes[pos] = (byte) read;
                    pos++;
                    index = nextIndex;
                    ch = read;
                } else {
                    break;
                }
            }
            // Finishes only when the last char read was ASCII; if the text ended on a wider char,
            // that char is still pending in ch and is written first.
            if (index == end && ch < 128) {
                int written = codedMessageWriter.bytesWritten;
                // Adds only the bytes written to this chunk since chunk.position was last saved,
                // so no byte is counted twice; position 10 and pos 30 add 20.
                codedMessageWriter.bytesWritten = (pos - chunk.position) + written;
                chunk.position = pos;
                break;
            }
            // The chunk filled before any char was read, so nothing is pending: take the next
            // linked chunk with its position reset to its start, or make a fresh 512-byte chunk,
            // then copy on.
            if (pos == capacity) {
                int written = codedMessageWriter.bytesWritten;
                codedMessageWriter.bytesWritten = (pos - chunk.position) + written;
                chunk.position = pos;
                next = chunk.next;
                if (next != null) {
                    int nextStart = next.start;
                    next.position = nextStart;
                    byte[] nextBytes = next.bytes;
                    bytes = nextBytes;
                    capacity = nextBytes.length;
                    pos = nextStart;
                    chunk = next;
                } else {
                    capacity = 512;
                    bytes = new byte[512];
                    chunk = new BufferChunk(bytes, chunk);
                    pos = 0;
                }
            } else if (ch < 2048) {
                if (pos == capacity) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - chunk.position) + written;
                    chunk.position = pos;
                    next = chunk.next;
                    if (next == null) {
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        pos = 0;
                        capacity = 512;
                    } else {
                        pos = next.start;
                        next.position = pos;
                        byte[] nextBytes = next.bytes;
                        capacity = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                }
                int secondPos = pos + 1;
                bytes[pos] = (byte) ((ch >> 6) | 192);
                // A chunk filling between the two bytes of one char is handled by switching chunks
                // here, so a char's bytes may span two chunks.
                if (secondPos == capacity) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (secondPos - chunk.position) + written;
                    chunk.position = secondPos;
                    next = chunk.next;
                    if (next == null) {
                        lastCapacity = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        lastPos = 0;
                    } else {
                        lastPos = next.start;
                        next.position = lastPos;
                        byte[] nextBytes = next.bytes;
                        lastCapacity = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                } else {
                    lastPos = secondPos;
                    lastCapacity = capacity;
                }
                pos = lastPos + 1;
                // '?' is 63, so ch & '?' keeps the low six bits for the continuation byte.
                bytes[lastPos] = (byte) ((ch & '?') | 128);
                capacity = lastCapacity;
            } else if (!Character.isHighSurrogate(ch) || index >= end || !Character.isLowSurrogate(str.charAt(index))) {
                if (pos == capacity) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - chunk.position) + written;
                    chunk.position = pos;
                    next = chunk.next;
                    if (next == null) {
                        // The parameter limit is reused from here on as the capacity of the chunk
                        // in use while the three bytes are written; capacity takes its value again
                        // after the last chunk check.
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        pos = 0;
                    } else {
                        pos = next.start;
                        next.position = pos;
                        byte[] nextBytes = next.bytes;
                        limit = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                } else {
                    limit = capacity;
                }
                int secondPos = pos + 1;
                // '\f' is 12, so ch >> 12 gives the top four bits, joined with 224 (0xE0) for the
                // lead byte.
                bytes[pos] = (byte) ((ch >> '\f') | 224);
                if (secondPos == limit) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = secondPos - chunk.position + written;
                    chunk.position = secondPos;
                    next = chunk.next;
                    if (next == null) {
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        secondPos = 0;
                    } else {
                        secondPos = next.start;
                        next.position = secondPos;
                        byte[] nextBytes = next.bytes;
                        limit = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                }
                int thirdPos = secondPos + 1;
                bytes[secondPos] = (byte) (((ch >> 6) & 63) | 128);
                if (thirdPos == limit) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = thirdPos - chunk.position + written;
                    chunk.position = thirdPos;
                    next = chunk.next;
                    if (next == null) {
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        capacity = 512;
                        pos = 0;
                    } else {
                        pos = next.start;
                        next.position = pos;
                        byte[] nextBytes = next.bytes;
                        bytes = nextBytes;
                        capacity = nextBytes.length;
                        chunk = next;
                    }
                } else {
                    pos = thirdPos;
                    capacity = limit;
                }
                bytes[pos] = (byte) ((ch & '?') | 128);
                pos++;
            } else {
                if (pos == capacity) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - chunk.position) + written;
                    chunk.position = pos;
                    next = chunk.next;
                    if (next == null) {
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        pos = 0;
                    } else {
                        pos = next.start;
                        next.position = pos;
                        byte[] nextBytes = next.bytes;
                        bytes = nextBytes;
                        limit = nextBytes.length;
                        chunk = next;
                    }
                } else {
                    limit = capacity;
                }
                // A valid pair becomes one code point written as four bytes; 0xD83D followed by
                // 0xDE00 gives U+1F600, encoded as 0xF0 0x9F 0x98 0x80.
                int codePoint = Character.toCodePoint(ch, str.charAt(index));
                int secondPos = pos + 1;
                bytes[pos] = (byte) ((codePoint >> 18) | 240);
                if (secondPos == limit) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = secondPos - chunk.position + written;
                    chunk.position = secondPos;
                    next = chunk.next;
                    if (next == null) {
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        secondPos = 0;
                    } else {
                        secondPos = next.start;
                        next.position = secondPos;
                        byte[] nextBytes = next.bytes;
                        limit = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                }
                int thirdPos = secondPos + 1;
                bytes[secondPos] = (byte) (((codePoint >> 12) & 63) | 128);
                if (thirdPos == limit) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = thirdPos - chunk.position + written;
                    chunk.position = thirdPos;
                    next = chunk.next;
                    if (next == null) {
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        thirdPos = 0;
                    } else {
                        thirdPos = next.start;
                        next.position = thirdPos;
                        byte[] nextBytes = next.bytes;
                        limit = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                    }
                }
                int fourthPos = thirdPos + 1;
                bytes[thirdPos] = (byte) (((codePoint >> 6) & 63) | 128);
                // Each of the three ways out of this check advances index past the low surrogate,
                // which toCodePoint read through charAt(index) without consuming it.
                if (fourthPos == limit) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = fourthPos - chunk.position + written;
                    chunk.position = fourthPos;
                    next = chunk.next;
                    if (next == null) {
                        limit = 512;
                        bytes = new byte[512];
                        chunk = new BufferChunk(bytes, chunk);
                        capacity = limit;
                        pos = 0;
                        index++;
                    } else {
                        pos = next.start;
                        next.position = pos;
                        byte[] nextBytes = next.bytes;
                        capacity = nextBytes.length;
                        bytes = nextBytes;
                        chunk = next;
                        index++;
                    }
                } else {
                    capacity = limit;
                    pos = fourthPos;
                    index++;
                }
                bytes[pos] = (byte) ((codePoint & 63) | 128);
                pos++;
            }
        }
        // Returns the chunk the text ended in, which differs from the chunk passed in whenever the
        // text spilled over.
        return chunk;
    }

    // UTF-8 encodes str[0, length) into the current chunk, falling back to encodeUtf8Slow once it may not fit
    public static BufferChunk encodeUtf8Fast(String str, int length, CodedMessageWriter codedMessageWriter, BufferChunk bufferChunk) {
        // Starts at the chunk's saved position, so bytesWritten later grows by exactly pos -
        // bufferChunk.position.
        int pos = bufferChunk.position;
        // end position if every char took one byte, raised as wider chars are met
        int projectedEnd = pos + length;
        int index = 0;
        char ch = 0;
        while (true) {
            byte[] bytes = bufferChunk.bytes;
            if (index != length) {
                int nextIndex = index + 1;
                ch = str.charAt(index);
                // ASCII bytes are stored with no bound check, so the chunk must have at least
                // length free bytes past position; only wider chars are checked, against
                // projectedEnd.
                if (ch < 128) {
                    bytes[pos] = (byte) ch;
                    pos++;
                    index = nextIndex;
                    continue;
                }
                index = nextIndex;
            }
            // Returns once every char is done and none is pending: ch is either the last ASCII
            // char or 0 after a wide char, because of the reset at the end of the loop.
            if (index == length && ch < 128) {
                int written = codedMessageWriter.bytesWritten;
                codedMessageWriter.bytesWritten = (pos - bufferChunk.position) + written;
                bufferChunk.position = pos;
                return bufferChunk;
            }
            // A char from 128 to 2047 needs one byte beyond the one already counted for it in
            // projectedEnd.
            if (ch < 2048) {
                projectedEnd++;
                // When the estimate passes the array end, the bytes so far are counted and
                // encodeUtf8Slow resumes at index - 1, the char just read but not yet written, on
                // the same array and position.
                if (projectedEnd > bytes.length) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - bufferChunk.position) + written;
                    bufferChunk.position = pos;
                    return encodeUtf8Slow(str, index - 1, length, bytes, pos, bytes.length, codedMessageWriter, bufferChunk);
                }
                int secondPos = pos + 1;
                bytes[pos] = (byte) ((ch >> 6) | 192);
                pos += 2;
                bytes[secondPos] = (byte) ((ch & '?') | 128);
            } else if (Character.isHighSurrogate(ch) && index < length && Character.isLowSurrogate(str.charAt(index))) {
                // The pair was counted as two one-byte chars in projectedEnd; three more bytes are
                // added to the estimate here.
                projectedEnd += 3;
                if (projectedEnd > bytes.length) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - bufferChunk.position) + written;
                    bufferChunk.position = pos;
                    return encodeUtf8Slow(str, index - 1, length, bytes, pos, bytes.length, codedMessageWriter, bufferChunk);
                }
                int codePoint = Character.toCodePoint(ch, str.charAt(index));
                bytes[pos] = (byte) ((codePoint >> 18) | 240);
                bytes[pos + 1] = (byte) (((codePoint >> 12) & 63) | 128);
                int fourthPos = pos + 3;
                bytes[pos + 2] = (byte) (((codePoint >> 6) & 63) | 128);
                pos += 4;
                bytes[fourthPos] = (byte) ((codePoint & 63) | 128);
                index++;
            } else {
                // Any other char, including a lone surrogate, takes three bytes, two more than
                // were counted for it.
                projectedEnd += 2;
                if (projectedEnd > bytes.length) {
                    int written = codedMessageWriter.bytesWritten;
                    codedMessageWriter.bytesWritten = (pos - bufferChunk.position) + written;
                    bufferChunk.position = pos;
                    return encodeUtf8Slow(str, index - 1, length, bytes, pos, bytes.length, codedMessageWriter, bufferChunk);
                }
                bytes[pos] = (byte) ((ch >> '\f') | 224);
                int thirdPos = pos + 2;
                bytes[pos + 1] = (byte) (((ch >> 6) & 63) | 128);
                pos += 3;
                bytes[thirdPos] = (byte) ((ch & '?') | 128);
            }
            // Clears ch so that, if this char was the last, the next pass sees index == length
            // with ch below 128 and returns rather than writing the char again.
            ch = 0;
        }
    }

    // Writes str behind a varint length prefix of prefixSize bytes; the prefix loses a byte when the text is shorter than shrinkBelow
    public static BufferChunk encodeUtf8Prefixed(String str, int length, int prefixSize, int shrinkBelow, CodedMessageWriter codedMessageWriter, BufferChunk bufferChunk) {
        BufferChunk result;
        // bytesWritten before the text; the difference after encoding is the text's UTF-8 length,
        // measured before the prefix is added.
        int startWritten = codedMessageWriter.bytesWritten;
        int prefixPos = bufferChunk.position;
        int dataStart = prefixPos + prefixSize;
        byte[] bytes = bufferChunk.bytes;
        int headOut = 0;
        // Branch one: not even the prefix fits in the current chunk, so a new chunk is created
        // with max(length + prefixSize, 512) and the prefix goes at its index 0, with the text
        // right after it.
        if (dataStart > bytes.length) {
            BufferChunk newChunk = new BufferChunk(length + prefixSize > 512 ? length + prefixSize : 512, bufferChunk);
            newChunk.position = prefixSize;
            result = encodeUtf8Fast(str, length, codedMessageWriter, newChunk);
            int encodedSize = codedMessageWriter.bytesWritten - startWritten;
            byte[] newBytes = newChunk.bytes;
            // A text shorter than shrinkBelow is slid one byte left over the last prefix slot, and
            // one fewer prefix byte is written; prefixSize 2, shrinkBelow 128 and 5 bytes of text
            // leave a single prefix byte holding 5.
            if (encodedSize < shrinkBelow) {
                System.arraycopy(newBytes, prefixSize, newBytes, prefixSize - 1, newChunk.position - prefixSize);
                prefixSize--;
                newChunk.position--;
            }
            // The prefix bytes are counted only now, after encodedSize has been taken from the
            // text alone.
            codedMessageWriter.bytesWritten += prefixSize;
            // Fixed-width varint: prefixSize - 1 bytes of seven bits each with the high bit set,
            // then a last byte with what remains; 300 with prefixSize 2 gives 172 (44 | 128) then
            // 2.
            int remaining = prefixSize - 1;
            while (remaining > 0) {
                newBytes[headOut] = (byte) ((encodedSize & 127) | 128);
                encodedSize >>>= 7;
                remaining--;
                headOut++;
            }
            newBytes[headOut] = (byte) encodedSize;
        } else if (dataStart + length > bytes.length) {
            bufferChunk.position = dataStart;
            result = encodeUtf8Slow(str, 0, length, bytes, dataStart, bytes.length, codedMessageWriter, bufferChunk);
            int encodedSize = codedMessageWriter.bytesWritten - startWritten;
            if (encodedSize < shrinkBelow) {
                System.arraycopy(bytes, dataStart, bytes, dataStart - 1, bufferChunk.position - dataStart);
                prefixSize--;
                bufferChunk.position--;
            }
            codedMessageWriter.bytesWritten += prefixSize;
            int remaining = prefixSize - 1;
            int out = prefixPos;
            while (remaining > 0) {
                bytes[out] = (byte) ((encodedSize & 127) | 128);
                encodedSize >>>= 7;
                remaining--;
                out++;
            }
            bytes[out] = (byte) encodedSize;
        } else {
            // Branch three: room for the prefix plus length bytes, so the fast encoder runs; it
            // may still hand off to the slow one when wide chars push past the chunk.
            bufferChunk.position = dataStart;
            result = encodeUtf8Fast(str, length, codedMessageWriter, bufferChunk);
            int encodedSize = codedMessageWriter.bytesWritten - startWritten;
            if (encodedSize < shrinkBelow) {
                System.arraycopy(bytes, dataStart, bytes, dataStart - 1, bufferChunk.position - dataStart);
                prefixSize--;
                bufferChunk.position--;
            }
            codedMessageWriter.bytesWritten += prefixSize;
            int remaining = prefixSize - 1;
            int out = prefixPos;
            while (remaining > 0) {
                bytes[out] = (byte) ((encodedSize & 127) | 128);
                encodedSize >>>= 7;
                remaining--;
                out++;
            }
            bytes[out] = (byte) encodedSize;
        }
        return result;
    }

    /**
     * Writes the long-form header (id with 0xffff in the high half) and a 0 placeholder for the
     * size, then returns where the payload begins; that value goes to finishObjectHeader once the
     * payload is written.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Copies the response code and debug message of billingResult, with detail, into the d2_2
     * object built by resultBuilder, then puts that object and type into the x1_2 record that
     * recordBuilder builds and returns.
     */
    public static x1_2 buildRecord(int detail, int type, BillingResult billingResult) {
        c0_2 recordBuilder = x1_2.m();
        c0_2 resultBuilder = d2_2.l();
        int responseCode = billingResult.responseCode;
        resultBuilder.c();
        d2_2.m((d2_2) resultBuilder.b, responseCode);
        String debugMessage = billingResult.debugMessage;
        resultBuilder.c();
        d2_2.n((d2_2) resultBuilder.b, debugMessage);
        resultBuilder.c();
        d2_2.o((d2_2) resultBuilder.b, detail);
        recordBuilder.c();
        x1_2.o((x1_2) recordBuilder.b, (d2_2) resultBuilder.a());
        recordBuilder.c();
        x1_2.l((x1_2) recordBuilder.b, type);
        return (x1_2) recordBuilder.a();
    }

    /**
     * Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2: for 3, -(3 & 1) is -1 (all ones), and
     * -1 ^ (3 >>> 1) = -1 ^ 1 = -2.
     */
    public static int decodeZigZagInt(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static a2_2 wrapIntValue(int value) {
        c0_2 builder = a2_2.l();
        builder.c();
        a2_2.m((a2_2) builder.b, value);
        return (a2_2) builder.a();
    }

    // patches the object's payload size into the int just before payloadStart
    public static void finishObjectHeader(Parcel parcel, int payloadStart) {
        int end = parcel.dataPosition();
        // The size int sits just before payloadStart, where beginObjectHeader wrote its
        // placeholder; for payloadStart 16 and end 56, the int at 12 becomes 40.
        parcel.setDataPosition(payloadStart - 4);
        parcel.writeInt(end - payloadStart);
        // Moving back to end lets further fields append after this payload.
        parcel.setDataPosition(end);
    }

    /**
     * Used by the fixed-size readers; on a mismatch it throws before any of the payload is read.
     */
    public static void enforceSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size == expected) {
            return;
        }
        throw new SafeParcelParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }

    /**
     * Same mapping as decodeZigZagInt for 64-bit values; >>> shifts in zeros so the sign bit is
     * not copied down.
     */
    public static long decodeZigZagLong(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    /**
     * Short form: size in the high 16 bits, id in the low; id 3 with size 4 gives 0x00040003. The
     * size must stay below 0xffff, since that high half marks the long form in readSize.
     */
    public static void writeShortHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Compares the calling thread's Looper with the handler's by reference; a calling thread with
     * no Looper is reported as null current looper in the message.
     */
    public static void checkHandlerThread(LooperHandler looperHandler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != looperHandler.getLooper()) {
            throw new IllegalStateException("Must be called on " + looperHandler.getLooper().getThread().getName() + " thread, but got " + (myLooper != null ? myLooper.getThread().getName() : "null current looper") + ".");
        }
    }

    /**
     * Same test against the main Looper; a thread with no Looper fails it too.
     */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * A size of 0 gives null with nothing read; otherwise the parcel is left at start + size
     * whatever Parcel.readBundle consumed, so the next header is found in place. The object
     * readers below follow the same pattern.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return parcelable;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return list;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return array;
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    public static void logDebug(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        // The message is formatted only when that level is enabled for the prefixed tag.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /**
     * Logs the message with the exception only when error level is enabled for the
     * TRuntime.-prefixed tag.
     */
    public static void logError(String tag, String message, Exception exception) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, exception);
        }
    }

    /**
     * end is an object end such as the one readObjectHeader returns; a position short of it or
     * past it throws.
     */
    public static void enforceEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() == end) {
            return;
        }
        throw new SafeParcelParseException(StringUtil.concat("Overread allowed size end=", end), parcel);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, otherwise
     * first.equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null) {
            return first.equals(second);
        }
        return false;
    }

    /**
     * A status carrying a resolution gives a ResolvableApiException, any other a plain
     * ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.resolution != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * When logical and back-buffer sizes match, the box passes through unchanged; otherwise x and
     * width use the width ratio and y and height the height ratio, so (10, 20, 100, 50) at double
     * density becomes (20, 40, 200, 100).
     */
    public static void setScissor(int x, int y, int width, int height) {
        if (Gdx.graphics.getWidth() == Gdx.graphics.getBackBufferWidth() && Gdx.graphics.getHeight() == Gdx.graphics.getBackBufferHeight()) {
            Gdx.gl.glScissor(x, y, width, height);
            return;
        }
        Gdx.gl.glScissor(toBackBufferX(x), toBackBufferY(y), toBackBufferX(width), toBackBufferY(height));
    }

    /**
     * Asks PackageManager only when nothing is cached or the application context differs by
     * reference from the cached one; the method holds the class lock, so two callers never
     * interleave the check and the update.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext == null || instantAppCache == null || cachedContext != applicationContext) {
            // Clearing the cache first means a failed lookup leaves it null, so the next call
            // tries again instead of returning a flag for the wrong context.
            instantAppCache = null;
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
            appContext = applicationContext;
        }
        return instantAppCache.booleanValue();
    }

    /**
     * Needs exactly 4 bytes; any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Unlike readBoolean, a size of 0 means an absent value and gives null; size 4 is read as in
     * readBoolean, and any other size throws.
     */
    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        if (size == 4) {
            return parcel.readInt() != 0;
        }
        throw new SafeParcelParseException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    /**
     * Both fixed-size readers check the exact width first: 4 bytes for an int here, 8 for a long
     * below.
     */
    public static int readInt(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        enforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    // a header whose upper half is not 0xffff carries the size there; otherwise the size follows as its own int
    public static int readSize(Parcel parcel, int header) {
        // Header 0x00080003 gives size 8 with nothing more read; header 0xffff0003 reads the next
        // int as the size. Masking the shift with 65535 keeps the short-form size non-negative.
        return (header & (-65536)) != -65536 ? (header >> 16) & 65535 : parcel.readInt();
    }

    /**
     * Jumps over the payload without reading it; for a long-form header the size int itself is
     * consumed first.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Width counterpart of toBackBufferY: x times back-buffer width over logical width, truncated;
     * 50 at a 1920-pixel back buffer over 960 logical pixels gives 100.
     */
    public static int toBackBufferX(int x) {
        return (int) (((float) (Gdx.graphics.getBackBufferWidth() * x)) / ((float) Gdx.graphics.getWidth()));
    }
}
