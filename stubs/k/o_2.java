// Stand-in for appcompat's MenuBuilder.
package k;

public class o_2 {
}
