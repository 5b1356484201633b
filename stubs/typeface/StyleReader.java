// Stand-in for core's TypefaceCompatBaseImpl.StyleExtractor.
package typeface;

public interface StyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
