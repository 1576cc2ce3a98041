// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animatable.model.CoreGeoBone.
package software.bernie.geckolib.core.animatable.model;

/**
 * GeckoLib's interface also has pivot, parent and child-bone methods, among others.
 */
public interface CoreGeoBone {
    String getName();
    float getPosX();
    float getPosY();
    float getPosZ();
    void setPosX(float v);
    void setPosY(float v);
    void setPosZ(float v);
    float getRotX();
    float getRotY();
    float getRotZ();
    void setRotX(float v);
    void setRotY(float v);
    void setRotZ(float v);
    float getScaleX();
    float getScaleY();
    float getScaleZ();
    void setScaleX(float v);
    void setScaleY(float v);
    void setScaleZ(float v);
    boolean isHidden();
    void setHidden(boolean hidden);
    boolean isHidingChildren();
    void setChildrenHidden(boolean hide);

    default void updateScale(float x, float y, float z) {
        setScaleX(x);
        setScaleY(y);
        setScaleZ(z);
    }
}
