// Stand-in for core's FontsContractCompat.FontInfo.
package fonts;

public class FontEntry {
    public int weight;
    public boolean italic;
}
