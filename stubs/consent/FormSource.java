// Stand-in for UMP's form source.
package consent;

public final class FormSource {
}
