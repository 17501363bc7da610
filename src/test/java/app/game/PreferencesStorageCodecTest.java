/*
 * Tests the save store's decoding rules directly against stored text. setUp swaps the store's
 * preferences for an in-memory map, so each test writes Base64 strings under the store's keys
 * ("player", "random", "stats", "route") and then calls the matching loader. Two kinds of failure
 * are checked: parse errors surface as RuntimeExceptions whose cause is
 * InvalidProtocolBufferException, and bad Base64 surfaces as an IllegalArgumentException from
 * Base64Coder. The remaining tests cover skipping unknown fields, appending repeated entries and
 * dropping null entries.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import app.proto.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import app.model.ScoreTable;
import app.model.PlayerCounters;
import app.model.ScoreRecord;

/** The save store's codec rules, on an in-memory Preferences. */
public class PreferencesStorageCodecTest {

    /**
     * Both fields are rebuilt before every test, so no test sees strings stored by another.
     */
    private PreferencesStorage store;
    private MemoryPreferences prefs;

    @Before
    public void setUp() {
        prefs = new MemoryPreferences();
        store = new PreferencesStorage();
        // Assigned directly, so the store reads and writes only the map and never device storage.
        store.preferences = prefs;
    }

    @Test
    public void unknownFieldsAreSkipped() {
        byte[] bytes = {
                24, 5,                         // field 3, varint
                34, 2, 'h', 'i',               // field 4, length-delimited
                45, 1, 2, 3, 4,                // field 5, fixed32
                49, 1, 2, 3, 4, 5, 6, 7, 8,    // field 6, fixed64
                59, 8, 1, 60,                  // field 7, group holding field 1 = 1
                8, 7,                          // field 1 = 7
                16, 9                          // field 2 = 9
        };
        // Stored in the same Base64 form the store writes, so loadPlayer has to decode the text
        // before it parses it.
        prefs.putString("player", new String(Base64Coder.encode(bytes)));
        PlayerCounters counters = store.loadPlayer();
        // Only fields 1 and 2 set counters; the other fields before them are skipped without an
        // error.
        assertEquals(7, counters.launches);
        assertEquals(9, counters.plays);
    }

    @Test
    public void repeatedEntriesAppendAndNullEntriesAreSkipped() {
        ScoreTable table = new ScoreTable();
        table.records.add(record(1L, "A", 3L, "t", "l", false, false));
        table.records.add(null);
        table.records.add(record(2L, "B", 2L, "t", "l", false, false));
        store.saveRandom(table);
        // The null row doesn't survive the save and load round trip, so only two records come
        // back.
        assertEquals(2, store.loadRandom().size());

        // Two encoded tables one after the other read as one table with all four rows.
        byte[] once = Base64Coder.decode(prefs.getString("random"));
        byte[] twice = new byte[once.length * 2];
        System.arraycopy(once, 0, twice, 0, once.length);
        System.arraycopy(once, 0, twice, once.length, once.length);
        prefs.putString("random", new String(Base64Coder.encode(twice)));
        ScoreTable merged = store.loadRandom();
        assertEquals(4, merged.size());
        // Index 3 is the second copy's second row, B, which shows that rows keep their order both
        // within and across the two copies.
        assertEquals("B", merged.get(3).displayName);
    }

    @Test
    public void truncatedInputAndBadBase64AreRejected() {
        PlayerCounters counters = new PlayerCounters();
        counters.launches = 1000;
        store.saveObject(counters);
        byte[] whole = Base64Coder.decode(prefs.getString("player"));
        // Pins the exact bytes that saveObject stores for these counters, so any change in the
        // encoding fails this test.
        assertArrayEquals(new byte[] {8, (byte) 0xe8, 7, 16, 0}, whole);

        expectTruncated("player", new byte[] {8, (byte) 0xe8});           // varint cut short
        expectTruncated("stats", new byte[] {10, 5, 8, 1});                // nested message longer than the input
        expectTruncated("route", new byte[] {8});                          // tag without its value

        // Two characters aren't a multiple of four, so the input is rejected before any character
        // is checked.
        expectRejected("AB", "Length of Base64 encoded input string is not a multiple of 4.");
        expectRejected("AB*=", "Illegal character in Base64 encoded data.");
        // A non-ASCII character gets the same message as an illegal ASCII one.
        expectRejected("AB\u00e9=", "Illegal character in Base64 encoded data.");

        // A zero tag is not a field.
        prefs.putString("player", new String(Base64Coder.encode(new byte[] {0, 1})));
        // Only the cause is checked here; the message of this error isn't asserted.
        try {
            store.loadPlayer();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof InvalidProtocolBufferException);
        }
    }

    /**
     * The key picks the loader: "player" and "stats" have their own, and any other key reads
     * through loadRoute.
     */
    private void expectTruncated(String key, byte[] bytes) {
        prefs.putString(key, new String(Base64Coder.encode(bytes)));
        try {
            if (key.equals("player")) store.loadPlayer();
            else if (key.equals("stats")) store.loadStats();
            else store.loadRoute();
            fail("no error for " + key);
        } catch (RuntimeException e) {
            assertEquals("Truncated.", e.getMessage());
            assertTrue(e.getCause() instanceof InvalidProtocolBufferException);
        }
    }

    /**
     * Always uses the "player" key. Only IllegalArgumentException is caught, so a parse error
     * wrapped in another RuntimeException would escape and fail the test.
     */
    private void expectRejected(String stored, String message) {
        prefs.putString("player", stored);
        try {
            store.loadPlayer();
            fail("no error for " + stored);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    private static ScoreRecord record(Long rank, String name, Long score, String time, String label, boolean flagged, boolean own) {
        ScoreRecord r = new ScoreRecord();
        r.rank = rank;
        r.displayName = name;
        r.rawScore = score;
        r.time = time;
        r.label = label;
        r.flagged = flagged;
        r.isCurrentPlayer = own;
        return r;
    }

    /** Preferences kept in a map; getString answers "" for a missing key, as libGDX's do. */
    static final class MemoryPreferences implements Preferences {
        /**
         * Values are stored boxed, and the typed getters cast them, so reading a key as a
         * different type than it was stored with throws ClassCastException.
         */
        final Map<String, Object> values = new HashMap<>();

        public Preferences putString(String key, String val) { values.put(key, val); return this; }
        public String getString(String key) { return getString(key, ""); }
        public String getString(String key, String defValue) { Object v = values.get(key); return v == null ? defValue : (String) v; }
        /**
         * Does nothing, because everything already lives in the map.
         */
        public void flush() { }
        public Preferences putBoolean(String key, boolean val) { values.put(key, val); return this; }
        public Preferences putInteger(String key, int val) { values.put(key, val); return this; }
        public Preferences putLong(String key, long val) { values.put(key, val); return this; }
        public Preferences putFloat(String key, float val) { values.put(key, val); return this; }
        public Preferences put(Map<String, ?> vals) { values.putAll(vals); return this; }
        public boolean getBoolean(String key) { return getBoolean(key, false); }
        public int getInteger(String key) { return getInteger(key, 0); }
        public long getLong(String key) { return getLong(key, 0L); }
        public float getFloat(String key) { return getFloat(key, 0f); }
        public boolean getBoolean(String key, boolean defValue) { Object v = values.get(key); return v == null ? defValue : (Boolean) v; }
        public int getInteger(String key, int defValue) { Object v = values.get(key); return v == null ? defValue : (Integer) v; }
        public long getLong(String key, long defValue) { Object v = values.get(key); return v == null ? defValue : (Long) v; }
        public float getFloat(String key, float defValue) { Object v = values.get(key); return v == null ? defValue : (Float) v; }
        public Map<String, ?> get() { return values; }
        public boolean contains(String key) { return values.containsKey(key); }
        public void clear() { values.clear(); }
        public void remove(String key) { values.remove(key); }
    }
}
