// Stand-in for material's ShapeAppearanceModel.
package app.telegraph.util;

public class ShapeModel {
}
