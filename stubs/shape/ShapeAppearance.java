// Stand-in for material's ElevationOverlayProvider.
package shape;

public class ShapeAppearance {
}
