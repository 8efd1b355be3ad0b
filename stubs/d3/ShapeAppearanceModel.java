// Stand-in for Material's ShapeAppearanceModel.
package d3;

/**
 * Holds no corner or edge settings, unlike Material's model, which carries corner sizes and edge
 * treatments.
 */
public final class ShapeAppearanceModel {
}
