// Stand-in for appcompat's MenuBuilder.
package androidx.appcompat.view.menu;

public class MenuBuilder {
}
