package app.stage;

import static game.track.SectionLength.LONG;
import static game.track.SectionLength.MEDIUM;

import builder.RailBuilder;
import common.StringUtil;
import builder.TrackBuilder;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import math.MathUtil;
import game.scene.ColorTheme;
import game.track.ColorScheme;
import game.track.SectionLength;
import game.track.TrackRenderer;
import game.value.IntValue;

public final class RandomStage implements Level {

    /////////////
    // CONSTANTS
    /////////////

    public static final Array themes = new Array(new Theme[] {
            new DayLevel(), new DayLevel(), new DayLevel(), new DayLevel(), new DayLevel(),
            new DesertPlainStage(), new DesertPlainStage(),
            new UrbanLevel(), new NightStage(), new NightStage() });

    public static final IntFloatMap offsets = new IntFloatMap();

    static {
        new IntValue(2);
        new IntValue(3);
        // Every value in offsetKeys is a key here, so offsets.get never returns null in
        // tryCreateRails. Key 4 maps to half of key 5's offset.
        offsets.put(3, 0F);
        offsets.put(4, 0.16785F);
        offsets.put(5, 0.3357F);
    }

    // Weighted pool of keys into offsets.
    public static final int[] offsetKeys = { 3, 3, 3, 4, 4, 4, 4, 4, 5 };

    ////////
    // DATA
    ////////

    public int number = 1;

    public final ColorScheme backdrop;
    public final ColorTheme style;

    public RandomStage prev;
    public RandomStage next;

    /**
     * Decremented by tryCreateSegments until it reaches zero or below.
     */
    public int budget = 6250;

    public final Theme theme;

    //////////////////
    // INITIALIZATION
    //////////////////

    public RandomStage() {
        this.theme = (Theme) themes.random();
        style = theme.getStyle();
        backdrop = theme.getBackdrop();
    }

    public RandomStage(int number) {
        // Runs the no-arg constructor first, so the theme is drawn before number is set.
        this();
        this.number = number;
    }

    ///////
    // API
    ///////

    @Override
    public ColorScheme getBackdrop() {
        return backdrop;
    }

    @Override
    public ColorTheme getStyle() {
        return style;
    }

    @Override
    public int getDifficulty() {
        return number;
    }

    @Override
    public Level getNext() {
        return next;
    }

    @Override
    public Level getPrev() {
        return prev;
    }

    @Override
    public String getTitle() {
        return "PICK A STAGE!";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        var trackBuilder = new TrackBuilder(renderer, backdrop);
        theme.applyTiles(trackBuilder);

        Array sections = tryCreateSegments(trackBuilder);
        tryCreateRails(renderer, sections);
        
        // Either fork is the stage after this one: with number 1, prev and next both get 2, and
        // this stage's number, and so its difficulty, stays 1.
        prev = new RandomStage(number + 1);
        next = new RandomStage(number + 1);
    }

    private Array tryCreateSegments(TrackBuilder trackBuilder) {
        boolean dip;
        SectionLength[] lengths = SectionLength.values();
        int heightCode;

        Array sections = new Array();

        while (budget > 0) {
            int length = SectionLength.values().length;
            // The index runs from 1 to length - 3, so the first constant and the last two are
            // never drawn. With five constants, only indices 1 and 2 are possible.
            SectionLength current = lengths[MathUtil.random.nextInt(length - 3) + 1];

            // LONG always takes this branch, and about 60% of other draws do.
            if (MathUtil.random.nextFloat() < 0.6F || current == LONG) {
                // SHORT never dips, so in this branch it always makes a crest.
                dip = MathUtil.random.nextBoolean() && current != SectionLength.SHORT;
                heightCode = StringUtil.ordinals(5)[MathUtil.randomInt(2, StringUtil.ordinals(5).length - 1)];

                if (dip) {
                    trackBuilder.dip(current, heightCode);
                } else {
                    // LONG never makes a crest. It is downgraded here, and the downgraded length is
                    // what gets recorded and charged.
                    if (current == LONG) {
                        current = MEDIUM;
                    }
                    trackBuilder.crest(current, heightCode);
                }
            } else {
                trackBuilder.flat(current);
            }

            sections.add(current);
            // The charge uses the length after any downgrade, matching what was added.
            budget -= current.enterLength + current.holdLength + current.leaveLength;
        }
        return sections;
    }

    private void tryCreateRails(TrackRenderer renderer, Array sectionLengths) {
        boolean first = true;
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);
        final int[] array = offsetKeys;
        final int offsetKey = array[MathUtil.random.nextInt(array.length)];

        int total = 0;
        ArrayIterator iterator = sectionLengths.iterator();
        while (iterator.hasNext()) {
            SectionLength sectionLength = (SectionLength) iterator.next();
            final int base = sectionLength.enterLength;
            boolean shouldbrk = MathUtil.random.nextBoolean();

            // A run is also forced once the accumulated length passes 120. A section taken here adds
            // nothing to total and does not clear first.
            if (shouldbrk || total > 120) {
                total = 0;

                final int curveCode = StringUtil.ordinals(5)[MathUtil.randomInt(2, StringUtil.ordinals(5).length - 1)];
                boolean choice = MathUtil.random.nextBoolean();

                if (choice) {
                    railBuilder.curveLeft(sectionLength, curveCode);
                } else {
                    railBuilder.curveRight(sectionLength, curveCode);
                }

                continue;
            }

            total += base + sectionLength.holdLength + sectionLength.leaveLength;

            if (first) {
                first = false;

                // The first counted section places a symmetric pair at the negative and positive
                // offsets for offsetKey.
                railBuilder.moveRail(sectionLength, 1, -offsets.get(offsetKey));
                railBuilder.moveRail(sectionLength, 2, offsets.get(offsetKey));
            } else {
                railBuilder.straight(sectionLength);
            }
        }
    }
}
