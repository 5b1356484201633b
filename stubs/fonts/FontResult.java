// Stand-in for core's font request result: status 0 carries a value.
package fonts;

public class FontResult {
    public int status;
    public Object value;
}
