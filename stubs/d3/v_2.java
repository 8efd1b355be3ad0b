// Stand-in for Material's Shapeable.
package d3;

public interface v_2 {
    void setShapeAppearanceModel(k_2 model);
}
