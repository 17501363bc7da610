// Stand-in for Google Play services' com.google.android.gms.games.AnnotatedData: a loaded value
// (here a ScoreResult) as the score-load task's result.
package com.google.android.gms.games;

public final class AnnotatedData {
    public final Object result;

    public AnnotatedData(Object result) {
        this.result = result;
    }
}
