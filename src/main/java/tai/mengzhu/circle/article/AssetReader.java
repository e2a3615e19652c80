/*
 * Loads a text asset through the application context obtained from App and returns its whole
 * contents as one string.
 */
package tai.mengzhu.circle.article;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {

    // Reads an asset file and joins its lines without separators; returns what was read so far on error
    public static String readAsset(String fileName) {
        InputStreamReader isr = null;
        BufferedReader br = null;
        String line = null;
        StringBuffer sb = new StringBuffer();
        try
        {
            isr = new InputStreamReader(App.getContext().getAssets().open(fileName));
            br = new BufferedReader(isr);
            // readLine strips line endings and append adds none back, so a file with lines "a" and
            // "b" yields "ab".
            while((line = br.readLine()) != null)
            {
                sb.append(line);
            }
        }
        catch (Exception e)
        {
            // If opening the asset fails, nothing has been appended yet and the result is an empty
            // string.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Closing the BufferedReader also closes the wrapped reader and asset stream; br
                // is null only when opening or wrapping failed.
                if (br != null) br.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
