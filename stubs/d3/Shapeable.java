// Stand-in for Material's Shapeable.
package d3;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
