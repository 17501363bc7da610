/*
 * A plain data row with public fields and no behaviour; rank and rawScore are boxed and may be
 * null, while both flags default to false.
 */
package app.model;

/**
 * One row of a score table (ScoreRecordSchema): rank, player name, score, time text ("1'23'45" or
 * "-'--'--"), route label ("ROUTE  3", "     DNF", "N STAGES"), the alternate-art flag and whether
 * the row is the player's own.
 */
public final class ScoreRecord {
    public Long rank;
    public String displayName;
    public Long rawScore;
    public String time;
    public String label;
    public boolean flagged;
    public boolean isCurrentPlayer;
}
