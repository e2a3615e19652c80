/*
 * Holds a list of RecognitionResultItem. The list starts empty rather than null, but setResult
 * stores whatever list it is given.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

public final class RecognitionResult {
    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public final ArrayList<RecognitionResultItem> getResult() {
        return this.result;
    }

    public final void setResult(ArrayList<RecognitionResultItem> result) {
        this.result = result;
    }
}
