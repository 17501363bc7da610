/*
 * Saves and loads the game's records as Base64 text of encoded messages in one libGDX Preferences
 * store, which is opened lazily on first use. Writes go through one shared static buffer and two
 * registries: serializers gives a message class its schema, and storageKeys gives that schema its
 * key. The random and daily tables use fixed keys instead. Reads decode the Base64 by hand and let
 * a schema fill a message the caller creates. Score tables that come back empty get default
 * entries, which are saved at once.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import app.proto.InvalidProtocolBufferException;

import java.io.IOException;

import app.codec.ScoreTableSchema;
import app.codec.PlayerCountersSchema;
import app.codec2.RankingBoardSchema;
import app.mitenex.CompletedRoutesSchema;
import app.model.CompletedRoutes;
import app.model.ScoreTable;
import app.model.PlayerCounters;
import app.model.RankingBoard;
import com.badlogic.gdx.Preferences;
import app.proto.BufferChunk;
import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import com.badlogic.gdx.utils.Base64Coder;
import app.util.MessageEncoder;

/**
 * {@link SaveStore} that keeps each message as Base64 text of its wire bytes
 * in the game's preferences.
 */
public final class PreferencesStorage implements SaveStore {

    /**
     * Built with kind 0, so it maps each schema class to its preferences key; "random" and "daily"
     * are not in it.
     */
    public static final TypeRegistry storageKeys = new TypeRegistry(0);
    /**
     * A single static buffer for every encode, reset to no next chunk and position 0 before each one.
     */
    public static final BufferChunk buffer   = new BufferChunk(CodedMessageWriter.CHUNK_SIZE);
    /**
     * Built with kind 1, so it maps a message class to a schema instance; only ScoreTable,
     * CompletedRoutes, PlayerCounters and RankingBoard have one.
     */
    public static final TypeRegistry serializers = new TypeRegistry(1);
    /**
     * Null until ensurePreferences runs; every save method and readInto call it first, so the Gdx
     * application must already exist.
     */
    public Preferences preferences;

    public void saveObject(Object data) {
        ensurePreferences();

        // The schema is found by the object's runtime class and the key by that schema's class, so
        // a ScoreTable passed here is always stored under "local", never under "random" or
        // "daily".
        Class type = data.getClass();
        MessageSchema schema = (MessageSchema) serializers.get(type);
        buffer.next = null;
        buffer.position = 0;
        String encoded = new String(Base64Coder.encode(MessageEncoder.encodeMessage(data, schema)));

        preferences.putString((String) storageKeys.get(schema.getClass()), encoded);
        // flush writes the change out now instead of leaving it pending in the Preferences object.
        preferences.flush();
    }

    public ScoreTable loadLocal() {
        ScoreTableSchema schema = new ScoreTableSchema();
        ScoreTable message = new ScoreTable();
        readInto((String) storageKeys.get(ScoreTableSchema.class), schema, message);

        // readInto leaves the table untouched when the key holds no text, so a first run sees size
        // 0; the table then gets default entries, which are saved back so later loads find them.
        if (message.size() == 0) {
            message.fillDefaults();
            saveObject(message);
        }

        return message;
    }

    public CompletedRoutes loadRoute() {
        CompletedRoutesSchema schema = CompletedRoutesSchema.INSTANCE;
        CompletedRoutes message = new CompletedRoutes();
        readInto((String) storageKeys.get(CompletedRoutesSchema.class), schema, message);
        return message;
    }

    public ScoreTable loadRandom() {
        ScoreTableSchema schema = new ScoreTableSchema();
        ScoreTable message = new ScoreTable();
        // This literal key keeps random scores apart from the local table that saveObject writes.
        readInto("random", schema, message);

        if (message.size() == 0) {
            message.fillDefaults();
            saveRandom(message);
        }

        return message;
    }

    public void saveRandom(ScoreTable save) {
        ensurePreferences();

        ScoreTableSchema schema = new ScoreTableSchema();
        buffer.next = null;
        buffer.position = 0;
        String encoded = new String(Base64Coder.encode(MessageEncoder.encodeMessage(save, schema)));

        preferences.putString("random", encoded);
        preferences.flush();
    }

    /**
     * Like loadRoute and loadStats, this returns the fresh message unchanged when nothing is
     * stored, with no defaults filled in.
     */
    public PlayerCounters loadPlayer() {
        PlayerCountersSchema schema = new PlayerCountersSchema();
        PlayerCounters message      = new PlayerCounters();
        readInto((String) storageKeys.get(PlayerCountersSchema.class), schema, message);
        return message;
    }

    public RankingBoard loadStats() {
        RankingBoardSchema schema = new RankingBoardSchema();
        RankingBoard message = new RankingBoard();
        // "stats" is the same key storageKeys gives RankingBoardSchema, so a RankingBoard saved
        // through saveObject is read back here.
        readInto("stats", schema, message);
        return message;
    }

    public void saveDaily(ScoreTable save) {
        ensurePreferences();

        ScoreTableSchema schema = new ScoreTableSchema();
        buffer.next = null;
        buffer.position = 0;
        String encoded = new String(Base64Coder.encode(MessageEncoder.encodeMessage(save, schema)));

        preferences.putString("daily", encoded);
        preferences.flush();
    }

    public ScoreTable loadDaily() {
        ScoreTableSchema schema = new ScoreTableSchema();
        ScoreTable message = new ScoreTable();
        readInto("daily", schema, message);

        // Same first-run handling as loadLocal, but the defaults are written back under "daily".
        if (message.size() == 0) {
            message.fillDefaults();
            saveDaily(message);
        }

        return message;
    }

    public void ensurePreferences() {
        if (preferences == null) {
            preferences = Gdx.app.getPreferences("THUG_RACER");
        }
    }

    /**
     * Parses {@code key}'s stored Base64 bytes into the caller-constructed
     * {@code target} via {@link MessageSchema#read}, leaving it untouched if the
     * key has no saved value.
     */
    public void readInto(String key, MessageSchema schema, Object target) {
        ensurePreferences();
        String encoded = preferences.getString(key);
        // libGDX getString returns an empty string for a missing key, which ends the read with
        // target as constructed.
        if (encoded.isEmpty()) return;

        char[] chars = encoded.toCharArray();
        int length = chars.length;
        byte[] decodeTable = Base64Coder.regularMap.getDecodingMap();
        // This is checked before padding is removed, so whole groups of four are required, padding
        // included.
        if (length % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Trailing '=' padding carries no data.
        while (length > 0 && chars[length - 1] == '=') {
            length--;
        }
        // Each 4 chars hold 3 bytes, and after stripping the floor leaves out the padded ones. For
        // example, 8 chars with one '=' become 7, and 7*3/4 = 5 bytes; a last group with two '='
        // leaves 2 chars and so 1 byte.
        int dataLength = length * 3 / 4;
        byte[] data = new byte[dataLength];
        int in = 0;
        int out = 0;
        while (in < length) {
            char c0 = chars[in++];
            char c1 = chars[in++];
            // A short last group is filled with 'A', which decodes to 0, and the out < dataLength
            // checks below keep its filler bytes from being written.
            char c2 = in < length ? chars[in++] : 'A';
            char c3 = in < length ? chars[in++] : 'A';
            // Characters above 127 are rejected before they can index the decode table.
            if (c0 > '\u007f' || c1 > '\u007f' || c2 > '\u007f' || c3 > '\u007f') {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            // Negative table entries mark characters outside the Base64 alphabet.
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            // The four 6-bit values pack into three bytes: all of b0 with the top 2 bits of b1,
            // then b1's low 4 bits with b2's top 4, then b2's low 2 bits with all of b3.
            data[out++] = (byte) (b0 << 2 | b1 >>> 4);
            if (out < dataLength) {
                data[out++] = (byte) ((b1 & 0xf) << 4 | b2 >>> 2);
            }
            if (out < dataLength) {
                data[out++] = (byte) ((b2 & 3) << 6 | b3);
            }
        }

        try {
            // schema.read fills target in place; checkLastTagWas(0) then requires the last tag
            // read to be 0.
            CodedReader reader = new CodedReader(data, data.length);
            schema.read(reader, target);
            reader.checkLastTagWas(0);
        } catch (ArrayIndexOutOfBoundsException error) {
            throw new RuntimeException("Truncated.", new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either than the input has been truncated or that an embedded message misreported its own length.", error, 1));
        } catch (IOException error) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", error);
        }
    }
}
