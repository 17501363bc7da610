/*
 * Holds one route's result as three public, nullable boxed fields with no behaviour.
 */
package app.model;

/**
 * One route's result (ScoreEntrySchema): route number (1-16), score, and the time
 * text of the run.
 */
public final class ScoreEntry {
    public Integer route;
    public Long score;
    public String name;
}
